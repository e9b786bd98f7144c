/*
 * Concrete binding for the nav-ad item: it tracks one PromoApp, shows its app name in
 * textViewAppName, and sends clicks on the root layout to PromoApp.onClick. Two dirty bits drive
 * executeBindings: setPromoApp sets 0x1, and invalidateAll sets 0x2, which also installs the click
 * listener. Clicks pass through the OnClickListener wrapper with source id 1 back into
 * _internalCallbackOnClick. That method reads mPromoApp at the moment of the click, not at binding
 * time.
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.generated.callback.OnClickListener;
import com.lw.internalmarkiting.ui.view.PopAdView;

public class ItemNavAdBindingImpl extends ItemNavAdBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only popAdView and appCompatTextView get entries; slots 0 and 1, cast to the root layout
        // and textViewAppName, are not in this table, which gives 4 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.popAdView, 2);
        sViewsWithIds.put(R.id.appCompatTextView, 3);
    }
    /**
     * Created once in the constructor and reused; it is attached to the root only on passes where
     * bit 0x2 is dirty.
     */
    @Nullable
    private final View.OnClickListener mCallback1;

    /**
     * Every bit is set until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemNavAdBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemNavAdBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AppCompatTextView) bindings[3]
                , (PopAdView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , (AppCompatTextView) bindings[1]
        );
        this.root.setTag(null);
        this.textViewAppName.setTag(null);
        setRootTag(root);
        // Source id 1 is what _internalCallbackOnClick receives; since this binding has only one
        // callback, that method does not check the id.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, yet executeBindings' 0x3 mask still matches 0x2, so a full
            // invalidation both refreshes the name and reattaches the listener.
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
        // Any other id returns false and leaves the binding unchanged.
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
        // The field is written outside the lock; only the dirty bit is guarded.
        this.mPromoApp = PromoApp;
        synchronized(this) {
            // OR keeps a pending 0x2, so a full invalidation is not lost; with only 0x1 set, the
            // next pass updates the text but not the listener.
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
        // localize variables for thread safety
        PromoApp promoApp = mPromoApp;
        // promoApp != null
        boolean promoAppJavaLangObjectNull = false;



        // A null PromoApp makes the click a no-op.
        promoAppJavaLangObjectNull = (promoApp) != (null);
        if (promoAppJavaLangObjectNull) {

            promoApp.onClick();
        }
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a setPromoApp during this pass marks the
        // binding dirty again for the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoApp promoApp = mPromoApp;
        String promoAppAppName = null;
        // Trace: after only setPromoApp, the flags are 0x1; 0x1 & 0x3 is non-zero, so the name is
        // read and set, while 0x1 & 0x2 is 0, so the listener is left alone. A null PromoApp
        // yields null text.
        if ((dirtyFlags & 0x3L) != 0) {
            // read PromoApp.appName
            promoAppAppName = (promoApp != null) ? promoApp.getAppName() : null;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener looks up mPromoApp on each click, so a later setPromoApp does not need
            // it reattached.
            this.root.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.textViewAppName, promoAppAppName);
        }
    }
}
