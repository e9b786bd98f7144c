/*
 * Abstract data-binding base for the promo-app item layout. It exposes the icon, card, rating bar
 * and three text views as fields and holds the bound PromoApp, leaving setPromoApp and all view
 * updates to ItemPromoAppBindingImpl. The static inflate and bind overloads resolve to
 * ViewDataBinding.inflateInternal or bind with the item_promo_app layout id. When no component is
 * passed, they substitute DataBindingUtil's default component.
 */
package com.lw.internalmarkiting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lw.internalmarkiting.R;
import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.ui.view.AnimatingAdView;

public abstract class ItemPromoAppBinding extends ViewDataBinding {
    @NonNull
    public final AnimatingAdView imageViewAd;
    @NonNull
    public final CardView parent;
    @NonNull
    public final AppCompatRatingBar ratingBar;
    @NonNull
    public final AppCompatTextView textViewAppName;
    @NonNull
    public final AppCompatTextView textViewInstall;
    @NonNull
    public final AppCompatTextView tvAccountName;
    /**
     * Read through getPromoApp and by the subclass when binding and handling clicks; it is null
     * until setPromoApp is called.
     */
    @Bindable
    protected PromoApp mPromoApp;

    /**
     * The subclass passes views from its bindings array in this parameter order; swapping two of
     * the three AppCompatTextView arguments would still compile but bind the wrong views.
     */
    protected ItemPromoAppBinding(Object _bindingComponent, View _root, int _localFieldCount, AnimatingAdView imageViewAd, CardView parent, AppCompatRatingBar ratingBar, AppCompatTextView textViewAppName, AppCompatTextView textViewInstall, AppCompatTextView tvAccountName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageViewAd = imageViewAd;
        this.parent = parent;
        this.ratingBar = ratingBar;
        this.textViewAppName = textViewAppName;
        this.textViewInstall = textViewInstall;
        this.tvAccountName = tvAccountName;
    }

    /**
     * Setting only records the value, marks it dirty and schedules a rebind; the views update on
     * the next executeBindings pass.
     */
    public abstract void setPromoApp(@Nullable PromoApp promoApp);

    @Nullable
    public PromoApp getPromoApp() {
        return mPromoApp;
    }

    @NonNull
    public static ItemPromoAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemPromoAppBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and never attaches.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPromoAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemPromoAppBinding>inflateInternal(inflater, R.layout.item_promo_app, null, false, component);
    }

    @Deprecated
    @NonNull
    public static ItemPromoAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The other overloads delegate here, so this is the single point where the item_promo_app
        // layout id is applied during inflation.
        return ViewDataBinding.<ItemPromoAppBinding>inflateInternal(inflater, R.layout.item_promo_app, root, attachToRoot, component);
    }

    @NonNull
    public static ItemPromoAppBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemPromoAppBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from item_promo_app.
        return (ItemPromoAppBinding) bind(component, view, R.layout.item_promo_app);
    }
}
