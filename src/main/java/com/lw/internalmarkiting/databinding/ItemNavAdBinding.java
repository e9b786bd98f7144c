/*
 * Abstract data-binding base for the nav-ad item layout. It holds the four views the layout
 * exposes and the bound PromoApp, while ItemNavAdBindingImpl implements setPromoApp and the actual
 * view updates. Every static inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or bind with the item_nav_ad layout id. When the caller supplies
 * no component, the overloads fill in DataBindingUtil's default component.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.ui.view.PopAdView;

public abstract class ItemNavAdBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView appCompatTextView;
    @NonNull
    public final PopAdView popAdView;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView textViewAppName;
    @Bindable
    protected PromoApp mPromoApp;

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ItemNavAdBindingImpl passes 0.
     */
    protected ItemNavAdBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, PopAdView popAdView, ConstraintLayout root, AppCompatTextView textViewAppName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appCompatTextView = appCompatTextView;
        this.popAdView = popAdView;
        this.root = root;
        this.textViewAppName = textViewAppName;
    }

    /**
     * In the implementation shown, this stores the value, sets a dirty bit and requests a rebind;
     * the views change only on the next executeBindings pass.
     */
    public abstract void setPromoApp(@Nullable PromoApp promoApp);

    @Nullable
    public PromoApp getPromoApp() {
        return mPromoApp;
    }

    @NonNull
    public static ItemNavAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemNavAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNavAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload passes a null parent and false, so the inflated view is never attached.
        return ViewDataBinding.<ItemNavAdBinding>inflateInternal(inflater, R.layout.item_nav_ad, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemNavAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNavAdBinding>inflateInternal(inflater, R.layout.item_nav_ad, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNavAdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNavAdBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from item_nav_ad, because that layout id
        // selects the binding class.
        return (ItemNavAdBinding) bind(component, view, R.layout.item_nav_ad);
    }
}
