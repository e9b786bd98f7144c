/*
 * Implements the internal promo binding. The constructor receives a thirteen-slot array from
 * mapBindings, assigns the typed fields, clears the lookup tags and creates two click callbacks
 * that route back into this object. A dirty mask kept under a lock records what changed: 0x1 for
 * promoApp and 0x4 for a full invalidation. executeBindings copies and clears the mask, reads the
 * PromoApp strings and pushes them into the image and text views, attaching the click listeners
 * only on a full pass. Clicks call into whichever PromoApp is current at click time.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;

public class LayoutInternalPromoBindingImpl extends LayoutInternalPromoBinding implements com.lw.internalmarkiting.generated.callback.OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views without expressions are found by id and placed in slots 7 to 12; slots 0 to 6 are
        // the tagged bound views, with slot 0 being the CardView root.
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.glBottom, 8);
        sViewsWithIds.put(R.id.glStart, 9);
        sViewsWithIds.put(R.id.glEnd, 10);
        sViewsWithIds.put(R.id.rb, 11);
        sViewsWithIds.put(R.id.ivClose, 12);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * mCallback7 carries source id 2 for ivClick, and mCallback6 carries source id 1 for
     * tvAccountName; _internalCallbackOnClick switches on that id.
     */
    private final View.OnClickListener mCallback7;
    private final View.OnClickListener mCallback6;

    public LayoutInternalPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private LayoutInternalPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order is fixed by the layout's tags, for example slot 5 is tvAccountName and slot 6
        // is ivClick, so the argument order here must match the base constructor's parameters.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.Button) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.ivClick.setTag(null);
        this.ivFeature.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Created after the fields are set and before invalidateAll, so the first full rebind
        // finds them ready to attach.
        mCallback7 = new com.lw.internalmarkiting.generated.callback.OnClickListener(this, 2);
        mCallback6 = new com.lw.internalmarkiting.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidation bit; it passes both the 0x5 test for the PromoApp
                // views and the 0x4 test for the listeners.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.promoApp == variableId) {
            setPromoApp((com.lw.internalmarkiting.data.model.PromoApp) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.lw.internalmarkiting.ui.view.InternalPromoView.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoApp(@Nullable com.lw.internalmarkiting.data.model.PromoApp PromoApp) {
        this.mPromoApp = PromoApp;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoApp);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.lw.internalmarkiting.ui.view.InternalPromoView.ClickHandler ClickHandler) {
        // Only stores the handler: it sets no dirty bit and schedules no rebind.
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
        java.lang.String promoAppImageUrl = null;
        java.lang.String promoAppFeatureUrl = null;
        java.lang.String promoAppAccountName = null;
        java.lang.String promoAppAppName = null;
        java.lang.String promoAppAppDescription = null;

        // 0x5 combines the promoApp bit 0x1 with the full bit 0x4; with a null PromoApp, all five
        // strings stay null, and null is what the views receive.
        if ((dirtyFlags & 0x5L) != 0) {
            if (promoApp != null) {
                // read promoApp.imageUrl
                promoAppImageUrl = promoApp.getImageUrl();
                // read promoApp.featureUrl
                promoAppFeatureUrl = promoApp.getFeatureUrl();
                // read promoApp.accountName
                promoAppAccountName = promoApp.getAccountName();
                // read promoApp.appName
                promoAppAppName = promoApp.getAppName();
                // read promoApp.appDescription
                promoAppAppDescription = promoApp.getAppDescription();
            }
        }
        // The listeners depend on no variable, so they are attached only on a full pass and not on
        // each promoApp change.
        if ((dirtyFlags & 0x4L) != 0) {
            this.ivClick.setOnClickListener(mCallback7);
            this.tvAccountName.setOnClickListener(mCallback6);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivFeature, promoAppFeatureUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivIcon, promoAppImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, promoAppAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, promoAppAppDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, promoAppAppName);
        }
    }
    /**
     * Reads mPromoApp once into a local so the null check and the call use the same object; a
     * click while no PromoApp is set does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
        boolean promoAppJavaLangObjectNull = false;

        switch (sourceId) {
            // Source 1 is tvAccountName's callback, so a tap on the account name reaches
            // onAccountNameClicked.
            case 1: {

                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {
                    promoApp.onAccountNameClicked();
                }
                break;
            }
            // Source 2 is ivClick's callback, which leads to onClick on the current PromoApp.
            case 2: {

                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {
                    promoApp.onClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
