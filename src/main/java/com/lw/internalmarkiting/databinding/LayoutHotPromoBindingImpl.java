/*
 * Implements the hot promo binding with a dirty bit mask kept under a lock. Bit 0x1 is set when
 * promoCount changes and bit 0x2 when everything is invalidated. Setters only record state and
 * schedule work; executeBindings runs later, consumes the mask and turns the count into text for
 * tvCount.
 */
package com.lw.internalmarkiting.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;

public class LayoutHotPromoBindingImpl extends LayoutHotPromoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // tvHotApps has no binding expression, so it is found by id and stored at index 2 of the
        // three-slot bindings array; index 0 is the root and index 1 is tvCount.
        sViewsWithIds.put(R.id.tvHotApps, 2);
    }

    public LayoutHotPromoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LayoutHotPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clears the tags the library used to find these bound views, leaving the root tagged with
        // the binding instead.
        this.root.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit for all expressions; replacing the mask rather than OR-ing into
                // it is enough, because that bit alone passes the 0x3 test and updates the count
                // text.
                mDirtyFlags = 0x2L;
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
        if (BR.promoCount == variableId) {
            setPromoCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPromoCount(@Nullable java.lang.Integer PromoCount) {
        this.mPromoCount = PromoCount;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged informs observers of this binding; requestRebind schedules
        // executeBindings rather than running it now.
        notifyPropertyChanged(BR.promoCount);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer promoCount = mPromoCount;
        java.lang.String javaLangStringTvCountAndroidStringValueOfPromoCount = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null count into 0, so null shows "0", and a count of 12 shows
                // "12".
                javaLangStringTvCountAndroidStringValueOfPromoCount = java.lang.String.valueOf(androidx.databinding.ViewDataBinding.safeUnbox(promoCount));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCount, javaLangStringTvCountAndroidStringValueOfPromoCount);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
