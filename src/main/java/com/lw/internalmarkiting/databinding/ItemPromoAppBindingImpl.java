/*
 * Concrete binding for the promo-app item: it shows a PromoApp's icon, app name and account name,
 * and wires two click listeners. The install text calls PromoApp.onClick, and the account name
 * calls PromoApp.onAccountNameClicked. setPromoApp sets dirty bit 0x1 and invalidateAll sets 0x2.
 * In executeBindings, the data refreshes when either bit is set, but the listeners are attached
 * only on 0x2. Both listeners are OnClickListener wrappers around this object, told apart by
 * source id in _internalCallbackOnClick.
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.generated.callback.OnClickListener;
import com.lw.internalmarkiting.ui.utils.BindingAdapters;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;

public class ItemPromoAppBindingImpl extends ItemPromoAppBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the rating bar is looked up through this table, at slot 5; slots 0–4 hold the other
        // views, giving the six slots passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ratingBar, 5);
    }
    /**
     * The field names differ from their source ids: mCallback5 is built with id 2 and goes on
     * textViewInstall, and mCallback4 is built with id 1 and goes on tvAccountName.
     */
    @Nullable
    private final View.OnClickListener mCallback5;
    @Nullable
    private final View.OnClickListener mCallback4;

    /**
     * Every bit is set, so pending bindings are reported even before the constructor's
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;


    public ItemPromoAppBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemPromoAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AnimatingAdView) bindings[1]
                , (CardView) bindings[0]
                , (AppCompatRatingBar) bindings[5]
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[4]
                , (AppCompatTextView) bindings[3]
        );
        this.imageViewAd.setTag(null);
        this.parent.setTag(null);
        this.textViewAppName.setTag(null);
        this.textViewInstall.setTag(null);
        this.tvAccountName.setTag(null);
        setRootTag(root);
        // The second argument is the source id that _internalCallbackOnClick switches on; changing
        // it requires changing the matching case.
        mCallback5 = new OnClickListener(this, 2);
        mCallback4 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x2, but executeBindings' 0x3 mask also matches it, so a full invalidation
            // refreshes the icon, both texts and both listeners.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.promoApp returns false and leaves the binding unchanged.
        if (BR.promoApp == variableId) {
            setPromoApp((PromoApp) variable);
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
            // OR keeps a pending 0x2, so a PromoApp set right after construction still gets its
            // listeners attached on the first pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.promoApp);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Source 2 is the install text and source 1 is the account name; any other id matches no
        // case and does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                PromoApp promoApp = mPromoApp;
                // promoApp != null
                boolean promoAppJavaLangObjectNull = false;



                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {

                    promoApp.onClick();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                PromoApp promoApp = mPromoApp;
                // promoApp != null
                boolean promoAppJavaLangObjectNull = false;



                promoAppJavaLangObjectNull = (promoApp) != (null);
                if (promoAppJavaLangObjectNull) {


                    promoApp.onAccountNameClicked();
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setPromoApp that arrives during this
        // pass marks the binding dirty again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoApp promoApp = mPromoApp;
        String promoAppAccountName = null;
        String promoAppAppName = null;
        String promoAppImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null PromoApp, all three strings stay null, so the icon adapter and both
                // setText calls receive null.
                if (promoApp != null) {
                    // read PromoApp.accountName
                    promoAppAccountName = promoApp.getAccountName();
                    // read PromoApp.appName
                    promoAppAppName = promoApp.getAppName();
                    // read PromoApp.imageUrl
                    promoAppImageUrl = promoApp.getImageUrl();
                }
        }
        // Trace: flags 0x1 (only setPromoApp since the last pass) give 0x1 & 0x3 = 1, so the icon
        // and texts update, and 0x1 & 0x2 = 0, so the listeners are skipped; flags 0x2 enter both
        // branches.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setIcon(this.imageViewAd, promoAppImageUrl);
            TextViewBindingAdapter.setText(this.textViewAppName, promoAppAppName);
            TextViewBindingAdapter.setText(this.tvAccountName, promoAppAccountName);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listeners read mPromoApp when clicked, so they need attaching only on a full
            // invalidation, not after each setPromoApp.
            this.textViewInstall.setOnClickListener(mCallback5);
            this.tvAccountName.setOnClickListener(mCallback4);
        }
    }
}
