/*
 * Binds the exit-promo layout's six views to the fields of ExitPromoBinding. The layout has no
 * bound variables, so the only binding state is one dirty bit. The constructor resolves the views
 * through mapBindings and the id-to-slot table, then passes them to the superclass in slot order.
 * It then marks the binding dirty and requests a rebind, and executeBindings just clears that bit
 * again.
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

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;

public class ExitPromoBindingImpl extends ExitPromoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array; slot 0 is not listed here and is
        // cast as the root ConstraintLayout, so slots 0–5 give the count of 6 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.otherApps, 1);
        sViewsWithIds.put(R.id.smallContainer, 2);
        sViewsWithIds.put(R.id.ad1, 3);
        sViewsWithIds.put(R.id.ad2, 4);
        sViewsWithIds.put(R.id.ad3, 5);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll narrows the value to 0x1.
     */
    private long mDirtyFlags = -1L;


    public ExitPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ExitPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (AnimatingAdView) bindings[3]
                , (AnimatingAdView) bindings[4]
                , (AnimatingAdView) bindings[5]
                , (AppCompatTextView) bindings[1]
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.smallRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag this binding uses; any non-zero value makes hasPendingBindings
            // return true.
            mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for any variable id without storing the value, because this binding keeps
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to push into views, so a pass only resets the flags and
        // hasPendingBindings turns false.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
