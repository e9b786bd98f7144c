/*
 * Feeds a RecyclerView from an internal list that only grows. Each addPromoApp call appends one
 * app and announces one insertion at the end, and binding hands the app at that position to the
 * data-binding layout. The view holder keeps the generated binding, so rebinding needs no view
 * lookups.
 */
package com.lw.internalmarkiting.ui.adapters;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.internalmarkiting.data.model.PromoApp;
import com.lw.internalmarkiting.databinding.ItemPromoAppBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * The hot apps list: one item_promo_app card per promo app.
 */
public class PromoAppsAdapter extends RecyclerView.Adapter<PromoAppsAdapter.ViewHolder> {
    private final List<PromoApp> promoApps = new ArrayList<>();

    public void addPromoApp(PromoApp promoApp) {
        promoApps.add(promoApp);
        // After the add, the new item's index is size() - 1; for example, the third app added is
        // announced at position 2.
        notifyItemInserted(promoApps.size() - 1);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemPromoAppBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.binding.setPromoApp(promoApps.get(position));
        // Applies the new values at once instead of on the next frame, so the card is measured and
        // drawn with this app's data rather than the data of the app it was last bound to.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return promoApps.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemPromoAppBinding binding;

        ViewHolder(ItemPromoAppBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
