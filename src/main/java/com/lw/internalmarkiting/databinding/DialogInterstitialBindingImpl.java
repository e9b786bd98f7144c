/*
 * Implements the interstitial dialog binding. The constructor maps the layout's views into an
 * array, wires two click callbacks and marks everything dirty. setPromoApp, or setVariable with
 * BR.promoApp, stores a PromoApp, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits and copies the PromoApp's texts and image URLs into the views; on a
 * full rebind it also attaches the click listeners. Clicks on ivClick and tvAccountName reach
 * _internalCallbackOnClick, which forwards them to the current PromoApp. mDirtyFlags is shared
 * between these paths and is only read or written inside synchronized(this).
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.generated.callback.OnClickListener;

public class DialogInterstitialBindingImpl extends DialogInterstitialBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that carry no bound values to their slots in the bindings array. For
     * example, R.id.glTop maps to slot 8, and the constructor passes bindings[8] as glTop.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.layout_root, 7);
        sViewsWithIds.put(R.id.glTop, 8);
        sViewsWithIds.put(R.id.glBottom, 9);
        sViewsWithIds.put(R.id.glStart, 10);
        sViewsWithIds.put(R.id.glEnd, 11);
        sViewsWithIds.put(R.id.rb, 12);
        sViewsWithIds.put(R.id.ivClose, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Listener with source id 2, set on ivClick; a click on it calls PromoApp.onClick through
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Listener with source id 1, set on tvAccountName; a click on it calls
     * PromoApp.onAccountNameClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public DialogInterstitialBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the size of the bindings array, one slot for each index from 0 to 13 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DialogInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked, which is why onFieldChange always returns
        // false. Each view is picked by index; for example, bindings[6] becomes ivClick and
        // bindings[2] becomes tvTitle.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags of the seven views that receive bound values, the root card included.
        this.ivClick.setTag(null);
        this.ivFeature.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 2);
        mCallback8 = new OnClickListener(this, 1);
        // Starts with a pending full rebind, so the first executeBindings attaches the listeners
        // and writes the initial texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns only the full-rebind bit 0x2 rather than OR-ing it in. executeBindings
                // treats any bit of 0x3 as needing the PromoApp values, so texts and images are
                // refreshed as well.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means executeBindings has work left, including the all-ones
            // starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.promoApp is accepted; any other id returns false and changes nothing. The cast
        // throws ClassCastException if variable is not a PromoApp.
        if (BR.promoApp == variableId) {
            setPromoApp((com.lw.internalmarkiting.data.model.PromoApp) variable);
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
            // Setting 0x1 without 0x2 refreshes the texts and images but leaves the listeners
            // untouched.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property listeners that BR.promoApp changed before the rebind is requested.
        notifyPropertyChanged(BR.promoApp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step. A setPromoApp that arrives while this
        // method runs therefore leaves a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String promoAppAppDescription = null;
        // Read once into a local, so every getter below works on the same object.
        com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
        java.lang.String promoAppFeatureUrl = null;
        java.lang.String promoAppAccountName = null;
        java.lang.String promoAppAppName = null;
        java.lang.String promoAppImageUrl = null;

        // 0x3 covers both a new PromoApp and a full rebind. When promoApp is null, all five
        // strings stay null and are written to the views as null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (promoApp != null) {
                    // read promoApp.appDescription
                    promoAppAppDescription = promoApp.getAppDescription();
                    // read promoApp.featureUrl
                    promoAppFeatureUrl = promoApp.getFeatureUrl();
                    // read promoApp.accountName
                    promoAppAccountName = promoApp.getAccountName();
                    // read promoApp.appName
                    promoAppAppName = promoApp.getAppName();
                    // read promoApp.imageUrl
                    promoAppImageUrl = promoApp.getImageUrl();
                }
        }
        // Listeners are attached only on a full rebind. They read mPromoApp at click time, so they
        // still reach a PromoApp that was set later.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ivClick.setOnClickListener(mCallback9);
            this.tvAccountName.setOnClickListener(mCallback8);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The feature and icon URL strings go to ImageViewBindingAdapter.setImageUri; both are
            // null when no PromoApp is set.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivFeature, promoAppFeatureUrl);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.ivIcon, promoAppImageUrl);
            TextViewBindingAdapter.setText(this.tvAccountName, promoAppAccountName);
            TextViewBindingAdapter.setText(this.tvDes, promoAppAppDescription);
            TextViewBindingAdapter.setText(this.tvTitle, promoAppAppName);
        }
    }
    /**
     * sourceId is 2 for ivClick and 1 for tvAccountName, as assigned in the constructor. mPromoApp
     * is read once, and the call is skipped when it is null, so a click before setPromoApp does
     * nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // promoApp
        com.lw.internalmarkiting.data.model.PromoApp promoApp1 = mPromoApp;
        // This flag and promoAppNull below hold the same null test; each branch checks its own.
        boolean promoAppNull5 = false;
        // promoApp != null
        promoAppNull5 = (promoApp1) != (null);
        // promoApp != null
        boolean promoAppNull = false;
        // promoApp != null
        promoAppNull = (promoApp1) != (null);
        if(sourceId == 2) {
            // promoApp != null
            if (promoAppNull) {

                promoApp1.onClick();
            }
        }
        else if(sourceId == 1) {
            // promoApp != null
            if (promoAppNull5) {

                promoApp1.onAccountNameClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): promoApp
        flag 1 (0x2L): full rebind (listeners)
    flag mapping end*/
}
