/*
 * Implements the start-promo dialog binding. The constructor maps views into a bindings array,
 * builds two click callbacks and requests a full rebind. setStartPromo, or setVariable with
 * BR.startPromo, stores the PromoApp, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the bits, writes the app name, account name and description, and loads the icon
 * through the app's BindingAdapters.setIcon; on a full rebind it also attaches listeners to ok and
 * tvAccountName. Clicks reach _internalCallbackOnClick, which calls the current PromoApp when it
 * is not null. mDirtyFlags is guarded by synchronized(this).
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

public class DialogStartPromoBindingImpl extends DialogStartPromoBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without bound values to their slots in the bindings array. For
     * example, R.id.cancel maps to slot 10, which the constructor passes as cancel.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.glStart, 6);
        sViewsWithIds.put(R.id.glEnd, 7);
        sViewsWithIds.put(R.id.glTop, 8);
        sViewsWithIds.put(R.id.glBottom, 9);
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.rb, 11);
    }
    /**
     * Listener with source id 2, set on ok; a click on it calls PromoApp.onClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Listener with source id 1, set on tvAccountName; a click on it calls
     * PromoApp.onAccountNameClicked.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public DialogStartPromoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private DialogStartPromoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Views are picked by index; for example,
        // bindings[5] becomes ok and bindings[0], the root CardView, becomes mainLayout.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Clears the tags of the six views that receive bound values or listeners.
        this.discription.setTag(null);
        this.icon.setTag(null);
        this.mainLayout.setTag(null);
        this.ok.setTag(null);
        this.title.setTag(null);
        this.tvAccountName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new OnClickListener(this, 2);
        mCallback2 = new OnClickListener(this, 1);
        // Starts with a pending full rebind, so the first pass writes the texts and attaches both
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 instead of OR-ing it in; any bit of 0x3 makes executeBindings reread
                // the PromoApp values.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.startPromo is accepted; any other id returns false. A value that is not a
        // PromoApp throws ClassCastException at the cast.
        if (BR.startPromo == variableId) {
            setStartPromo((com.lw.internalmarkiting.data.model.PromoApp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStartPromo(@Nullable com.lw.internalmarkiting.data.model.PromoApp StartPromo) {
        this.mStartPromo = StartPromo;
        synchronized(this) {
            // 0x1 alone refreshes the texts and icon but leaves the listeners as they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.startPromo);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags together means a set arriving mid-pass stays pending
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.lw.internalmarkiting.data.model.PromoApp startPromo = mStartPromo;
        java.lang.String startPromoAppName = null;
        java.lang.String startPromoAccountName = null;
        java.lang.String startPromoAppDescription = null;
        java.lang.String startPromoImageUrl = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null startPromo, all four strings stay null and are written to the views
                // as null.
                if (startPromo != null) {
                    // read startPromo.appName
                    startPromoAppName = startPromo.getAppName();
                    // read startPromo.accountName
                    startPromoAccountName = startPromo.getAccountName();
                    // read startPromo.appDescription
                    startPromoAppDescription = startPromo.getAppDescription();
                    // read startPromo.imageUrl
                    startPromoImageUrl = startPromo.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.discription, startPromoAppDescription);
            // The icon goes through the app's own BindingAdapters.setIcon rather than the library
            // URI adapter, and receives null when no PromoApp is set.
            com.lw.internalmarkiting.ui.utils.BindingAdapters.setIcon(this.icon, startPromoImageUrl);
            TextViewBindingAdapter.setText(this.title, startPromoAppName);
            TextViewBindingAdapter.setText(this.tvAccountName, startPromoAccountName);
        }
        // Runs only on a full rebind. The listeners read mStartPromo at click time, so a later
        // setStartPromo needs no reattaching.
        if ((dirtyFlags & 0x2L) != 0) {

            this.ok.setOnClickListener(mCallback3);
            this.tvAccountName.setOnClickListener(mCallback2);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // startPromo != null
        boolean startPromoJavaLangObjectNull = false;
        // startPromo
        com.lw.internalmarkiting.data.model.PromoApp startPromo = mStartPromo;
        // startPromo != null
        boolean startPromoJavaLangObjectNull1 = false;



        // Each branch tests startPromo for null just before its call, so a click with no PromoApp
        // set does nothing.
        if(sourceId == 2) {
            // startPromo != null
            startPromoJavaLangObjectNull1 = (startPromo) != (null);
            // startPromo != null
            if (startPromoJavaLangObjectNull1) {


                startPromo.onClick();
            }
        }
        else if(sourceId == 1) {
            // startPromo != null
            startPromoJavaLangObjectNull = (startPromo) != (null);
            // startPromo != null
            if (startPromoJavaLangObjectNull) {


                startPromo.onAccountNameClicked();
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): startPromo
        flag 1 (0x2L): full rebind (listeners)
    flag mapping end*/
}
