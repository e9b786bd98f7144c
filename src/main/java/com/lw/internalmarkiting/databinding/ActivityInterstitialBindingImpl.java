/*
 * Concrete binding for the interstitial layout. The constructor maps the tree into a 13-slot
 * array, creates two click listeners tagged with source ids 1 and 2, and schedules a full first
 * bind. setPromoApp marks bit 0x1 and requests a rebind. executeBindings then attaches the
 * listeners on the full pass and fills the icon and texts whenever the item or the full bit is
 * dirty. Clicks come back through _internalCallbackOnClick, which dispatches on the source id to
 * the current PromoApp.
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.generated.callback.OnClickListener;
import com.lw.internalmarkiting.ui.activities.InterstitialActivity;

public class ActivityInterstitialBindingImpl extends ActivityInterstitialBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots for views with no binding expression. Slots 0 to 5 are the CardView root and the
        // five bound views, which mapBindings finds by their layout tags.
        sViewsWithIds.put(R.id.layout_root, 6);
        sViewsWithIds.put(R.id.glTop, 7);
        sViewsWithIds.put(R.id.glBottom, 8);
        sViewsWithIds.put(R.id.glStart, 9);
        sViewsWithIds.put(R.id.glEnd, 10);
        sViewsWithIds.put(R.id.rb, 11);
        sViewsWithIds.put(R.id.ivClose, 12);
    }
    // views
    @NonNull
    private final CardView mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public ActivityInterstitialBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indices 0 to 12, the highest used below being ivClose at 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityInterstitialBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Resets the bound views' tags to null after they have been mapped.
        this.ivClick.setTag(null);
        this.ivIcon.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAccountName.setTag(null);
        this.tvDes.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        mCallback11 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 meets both masks in executeBindings (0x4 and 0x5), so the next pass attaches
                // listeners and fills every view.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id changes nothing and returns false.
        if (BR.promoApp == variableId) {
            setPromoApp((PromoApp) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((InterstitialActivity.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoApp(@Nullable PromoApp PromoApp) {
        this.mPromoApp = PromoApp;
        synchronized(this) {
            // Bit 0x1 makes only the 0x5 block rerun; the listeners are not reattached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoApp);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable InterstitialActivity.ClickHandler ClickHandler) {
        // Only stores the handler; no dirty bit is set, so no rebind follows.
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so a setPromoApp during binding sets its bit
            // again and is bound on the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String promoAppAppDescription = null;
        com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
        java.lang.String promoAppAccountName = null;
        java.lang.String promoAppAppName = null;
        java.lang.String promoAppImageUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null promoApp all four strings stay null, and the block below still
                // passes them on, so the views receive null rather than being skipped.
                if (promoApp != null) {
                    // read promoApp.appDescription
                    promoAppAppDescription = promoApp.getAppDescription();
                    // read promoApp.accountName
                    promoAppAccountName = promoApp.getAccountName();
                    // read promoApp.appName
                    promoAppAppName = promoApp.getAppName();
                    // read promoApp.imageUrl
                    promoAppImageUrl = promoApp.getImageUrl();
                }
        }
        // The listeners depend on no variable, so only the full bit 0x4 attaches them. That
        // happens on the first bind after invalidateAll; later setPromoApp calls leave them in
        // place.
        if ((dirtyFlags & 0x4L) != 0) {

            this.ivClick.setOnClickListener(mCallback11);
            this.tvAccountName.setOnClickListener(mCallback10);
        }
        // Example: setPromoApp alone leaves dirtyFlags at 0x1, and 0x1 & 0x5 is nonzero, so the
        // icon and the three texts refresh.
        if ((dirtyFlags & 0x5L) != 0) {

            com.lw.internalmarkiting.ui.utils.BindingAdapters.setIcon(this.ivIcon, promoAppImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAccountName, promoAppAccountName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDes, promoAppAppDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, promoAppAppName);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // promoApp
        com.lw.internalmarkiting.data.model.PromoApp promoApp = mPromoApp;
        // promoApp != null
        boolean promoAppJavaLangObjectNull = false;



        // Reads mPromoApp at click time, not the value last bound, and does nothing when it is
        // null. Source 1 (account-name text) calls onAccountNameClicked, source 2 (ivClick) calls
        // onClick, and any other id is ignored.
        switch(sourceId) {
            case 1: {
                // promoApp.onAccountNameClicked()
                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {


                    promoApp.onAccountNameClicked();
                }
                break;
            }
            case 2: {
                // promoApp.onClick()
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
    /* flag mapping
        flag 0 (0x1L): promoApp
        flag 1 (0x2L): clickHandler
        flag 2 (0x4L): null
    flag mapping end*/
}
