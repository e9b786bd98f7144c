/*
 * Shows downloadable themes as a grid of labelled thumbnails, each loaded from the theme's image
 * address through one Picasso instance shared by all instances of this adapter. setThemes replaces
 * the list without notifying the RecyclerView, so refreshList must follow for rows to redraw; both
 * calls also make ThemeActivity update its count of available themes. Tapping a thumbnail hands
 * the theme to DialogActivity.
 */
package com.miravio.secure.call.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.ThemeSettings.ThemeActivity;
import com.miravio.secure.call.ThemeSettings.ThemeResponse;
import com.miravio.secure.call.activities.DialogActivity;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class ThemeDownloadAdapter extends RecyclerView.Adapter<ThemeDownloadAdapter.ThemeDownloadViewHolder> {

    /**
     * Stays empty until setThemes replaces it.
     */
    private ArrayList<ThemeResponse.ThemeApplication> themes = new ArrayList<>();
    /**
     * Used to build Picasso on the first bind and to start DialogActivity from clicks.
     */
    Context context;
    // Built once: each image loader starts its own threads, cache and downloader.
    private static Picasso picassoApp;

    public ThemeDownloadAdapter(Context context, ArrayList<ThemeResponse.ThemeApplication> themes) {
        this.context = context;

        progressDialog = new Dialog(context);
        progressDialog.setContentView(R.layout.theme_dowanload);
        // The user cannot dismiss this dialog with back or an outside touch.
        progressDialog.setCancelable(false);
    }

    /**
     * Redraws every row and updates the available counter; call it after setThemes.
     */
    public void refreshList() {
        notifyDataSetChanged();
        ThemeActivity.updateAvailableCounter();
    }

    class ThemeDownloadViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RelativeLayout frame;
        ImageView checkedIcon;
        TextView titleLabel;

        public ThemeDownloadViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            frame = view.findViewById(R.id.frame);
            checkedIcon = view.findViewById(R.id.isChecked);
            // Hidden once per holder and never shown by this adapter, so recycled rows also keep
            // it hidden.
            checkedIcon.setVisibility(View.GONE);
            titleLabel = view.findViewById(R.id.label);
        }
    }

    @Override
    public void onBindViewHolder(ThemeDownloadViewHolder viewHolder, int position) {

        // A bind at RecyclerView.NO_POSITION does nothing.
        if (position != RecyclerView.NO_POSITION) {
            // Captured by the click listener below, so each row opens the theme it was last bound
            // to.
            ThemeResponse.ThemeApplication theme = themes.get(position);
            viewHolder.titleLabel.setText(theme.getLabel());
            // Created lazily with the context of whichever adapter binds first, then reused for
            // every later bind.
            if (picassoApp == null)
                picassoApp = new Picasso.Builder(context)
                        .downloader(new OkHttp3Downloader(context))
                        .build();
            RequestCreator picassoRequest = picassoApp.load(theme.getImage());
            // Decodes the image at 100 by 150 pixels rather than full size.
            picassoRequest.resize(100, 150);
            //picasso image request to update the thumb
            picassoRequest.into(viewHolder.thumbnail);

            // Set on each bind so a recycled row always gets the white frame.
            viewHolder.frame.setBackgroundColor(Color.WHITE);
            // Each bind replaces the earlier listener, so a recycled view never opens a stale
            // theme.
            viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The theme goes to DialogActivity through a static field, so it must be set
                    // before start. False marks the downloadable list.
                    DialogActivity.theme = theme;
                    DialogActivity.start(context, view, false);
                }
            });

        }
    }

    @Override
    public ThemeDownloadViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_preview, viewGroup, false);
        return new ThemeDownloadViewHolder(itemView);
    }

    public void setThemes(ArrayList<ThemeResponse.ThemeApplication> items) {
        // Keeps the caller's list reference; later changes to it show after refreshList.
        themes = items;
        ThemeActivity.updateAvailableCounter();
    }

    Dialog progressDialog;

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return themes != null ? themes.size() : 0;
    }
}
