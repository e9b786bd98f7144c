/*
 * Concrete binding for the hot-apps layout. The constructor maps the view tree into an 11-slot
 * array, passes the slots to the base class and schedules a full first bind. Each setter stores
 * its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later reads and
 * clears those bits and updates only the views whose inputs changed. The adapter drives
 * recyclerViewHowApps, and showVideoAd drives the visibility of ivVideoAd and tvVideoAd.
 */
package com.lw.internalmarkiting.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import com.lw.internalmarkiting.BR;
import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.ui.adapters.PromoAppsAdapter;

public class ActivityHotAppsBindingImpl extends ActivityHotAppsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to array slots for views with no binding expression. Slots 0 to 3 hold the
        // root and the three bound views; mapBindings finds those by their layout tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.linearLayout, 6);
        sViewsWithIds.put(R.id.appCompatTextView2, 7);
        sViewsWithIds.put(R.id.appCompatTextView, 8);
        sViewsWithIds.put(R.id.textViewTips, 9);
        sViewsWithIds.put(R.id.progressBar, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityHotAppsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the slot count (indices 0 to 10), matching the highest index read in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityHotAppsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (com.google.android.material.appbar.AppBarLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Resets the bound views' tags to null once they have been mapped into slots.
        this.ivVideoAd.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerViewHowApps.setTag(null);
        this.tvVideoAd.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the "all" bit and meets both masks used in executeBindings (0x6 and 0x5),
                // so every binding runs. Assigning rather than OR-ing also replaces the all-ones
                // starting value of mDirtyFlags.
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
        // An unknown variable id changes nothing and returns false, telling the caller this layout
        // has no such variable.
        if (BR.adapter == variableId) {
            setAdapter((PromoAppsAdapter) variable);
        }
        else if (BR.showVideoAd == variableId) {
            setShowVideoAd((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAdapter(@Nullable PromoAppsAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // The lock guards mDirtyFlags, which executeBindings reads and clears possibly on
            // another thread.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }
    @Override
    public void setShowVideoAd(@Nullable Boolean ShowVideoAd) {
        this.mShowVideoAd = ShowVideoAd;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.showVideoAd);
        super.requestRebind();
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
            // Snapshot and clear under the lock. A setter called during binding sets its bit again
            // and gets its own pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PromoAppsAdapter adapter = mAdapter;
        java.lang.Boolean showVideoAd = mShowVideoAd;
        int showVideoAdViewVISIBLEViewGONE = 0;
        boolean showVideoAdGetValue = false;

        if ((dirtyFlags & 0x6L) != 0) {



                // read safeUnbox(showVideoAd)
                showVideoAdGetValue = ViewDataBinding.safeUnbox(showVideoAd);


                if((dirtyFlags & 0x6L) != 0) {
                    if(showVideoAdGetValue) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
            // safeUnbox turned null into false above, so an unset showVideoAd gives GONE for both
            // video-ad views.
            showVideoAdViewVISIBLEViewGONE = ((showVideoAdGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Example: after only setAdapter, dirtyFlags is 0x1. 0x1 & 0x6 is 0, so visibility is left
        // alone, while 0x1 & 0x5 is nonzero, so the adapter is applied.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivVideoAd.setVisibility(showVideoAdViewVISIBLEViewGONE);
            this.tvVideoAd.setVisibility(showVideoAdViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            this.recyclerViewHowApps.setAdapter(adapter);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): adapter
        flag 1 (0x2L): showVideoAd
        flag 2 (0x4L): null
        flag 3 (0x8L): safeUnbox(showVideoAd) ? View.VISIBLE : View.GONE
        flag 4 (0x10L): safeUnbox(showVideoAd) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
