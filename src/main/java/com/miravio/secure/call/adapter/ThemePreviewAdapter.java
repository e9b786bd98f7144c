/*
 * Shows installed themes as a grid, highlighting the current theme with the primary colour and a
 * check icon. Every bind re-reads the saved theme label and package, so refreshList is enough to
 * move the highlight after a theme is applied. Thumbnails come from one of three sources. Labels
 * containing "Default" use the bundled promo drawable. Other themes use a resource inside the
 * theme's own package, found through the id stored in ThemesDataBase under "themepromo". If that
 * lookup fails, the image is loaded from the theme's address through a shared Picasso instance.
 * Tapping a thumbnail passes the theme to DialogActivity with true, which marks the installed
 * list.
 */
package com.miravio.secure.call.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.BitmapUtils;
import com.miravio.secure.call.ThemeSettings.ResourceEntity;
import com.miravio.secure.call.ThemeSettings.ThemeActivity;
import com.miravio.secure.call.ThemeSettings.ThemeResponse;
import com.miravio.secure.call.ThemeSettings.ThemesDataBase;
import com.miravio.secure.call.activities.DialogActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.squareup.picasso.OkHttp3Downloader;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.List;

public class ThemePreviewAdapter extends RecyclerView.Adapter<ThemePreviewAdapter.ThemePreviewViewHolder> {

    /**
     * Stays empty until setThemes replaces it.
     */
    private ArrayList<ThemeResponse.ThemeApplication> themes = new ArrayList<>();
    Context context;
    // Built once: each image loader starts its own threads, cache and downloader.
    private static Picasso picassoApp;
    /**
     * Fallback label used when no current theme has been saved.
     */
    private String currentTheme = "Default";
    private final AppLockerUtils.ThemeHelper preferences;

    public ThemePreviewAdapter(Context context, ArrayList<ThemeResponse.ThemeApplication> themes) {
        preferences = AppLockerUtils.getThemePrefs(context, Context.MODE_PRIVATE);
        // Initial read; each bind reads the value again.
        currentTheme = preferences.getThemeString(AppLockerUtils.currentThemeKey, currentTheme);
        this.context = context;
        themesDataBase = ThemesDataBase.getInstance(context);
        // Message builder with one Ok button that only dismisses. Because it is not cancelable,
        // that button is the only way to close the dialog.
        messageBuilder = new AlertDialog.Builder(context);
        messageBuilder.setMessage("Theme applied.");
        messageBuilder.setCancelable(false);
        messageBuilder.setNegativeButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
            }
        });
        messageBuilder.create();
        // Used to open the resources of other installed theme packages.
        packageManager = context.getPackageManager();
    }

    /**
     * Redraws every row, which re-reads the saved theme, and updates the installed counter.
     */
    public void refreshList() {
        notifyDataSetChanged();
        ThemeActivity.updateInstalledCounter();
    }

    PackageManager packageManager;
    AlertDialog.Builder messageBuilder;

    class ThemePreviewViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        RelativeLayout frame;
        ImageView checkedIcon;
        TextView titleLabel;

        public ThemePreviewViewHolder(View view) {
            super(view);
            thumbnail = view.findViewById(R.id.image);
            frame = view.findViewById(R.id.frame);
            titleLabel = view.findViewById(R.id.label);
            checkedIcon = view.findViewById(R.id.isChecked);
        }
    }

    @Override
    public void onBindViewHolder(ThemePreviewViewHolder viewHolder, int position) {
        if (position != RecyclerView.NO_POSITION) {
            // The previous value is the default, so a missing key keeps the last known label.
            currentTheme = preferences.getThemeString(AppLockerUtils.currentThemeKey, currentTheme);
            // With no saved package this falls back to the label. For example, "Default" is
            // compared with each url and matches none unless a url is exactly that string.
            String currentPackage = preferences.getThemeString(AppLockerUtils.currentThemePackageKey, currentTheme);
            final ThemeResponse.ThemeApplication theme = themes.get(position);
            try {
                // Reset before the match test so a recycled row loses an earlier highlight.
                viewHolder.checkedIcon.setVisibility(View.GONE);
                viewHolder.frame.setBackgroundColor(Color.WHITE);
                // A match on either the label or the package selects the row. Any exception is
                // swallowed and leaves the unselected look set above.
                if (currentTheme.equals(themes.get(position).getLabel()) || currentPackage.equals(themes.get(position).getUrl())) {
                    viewHolder.frame.setBackgroundResource(R.color.colorPrimary);
                    viewHolder.checkedIcon.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.frame.setBackgroundColor(Color.WHITE);
                }
            } catch (Exception e) {

            }
            viewHolder.titleLabel.setText(theme.getLabel());

            // Any label containing "Default" takes the bundled drawable, decoded at about 100 by
            // 200.
            if (theme.getLabel().contains("Default")) {
                Bitmap bitmap = BitmapUtils.decodeSampledResource(context, R.drawable.theme_promo, 100, 200);
                viewHolder.thumbnail.setImageBitmap(bitmap);
            } else
                try {
                    // Throws when the theme package is not installed, which sends it to the
                    // Picasso fallback.
                    Resources resources = packageManager.getResourcesForApplication(theme.getUrl());
                    List<ResourceEntity> resourcesList = themesDataBase.getThemeDao().findResourcesByPackageAndName(theme.getUrl(), "themepromo");
                    // Only the first stored row is used; an empty result throws here and also
                    // falls back to Picasso.
                    int id = resourcesList.get(0).resId;
                    Bitmap bitmap = BitmapUtils.decodeSampledResourceFromResources(resources, context, id, 200, 200);
                    viewHolder.thumbnail.setImageBitmap(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Created lazily once and shared by all instances of this adapter.
                    if (picassoApp == null) {
                        Picasso.Builder builder = new Picasso.Builder(context);
                        builder.downloader(new OkHttp3Downloader(context));
                        picassoApp = builder.build();
                    }
                    RequestCreator picassoRequest = picassoApp.load(theme.getImage());
                    picassoRequest.resize(100, 150);
                    //picasso image request to update the thumb
                    picassoRequest.into(viewHolder.thumbnail);
                }


            viewHolder.thumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogActivity.theme = theme;
                    // True tells DialogActivity the theme came from the installed list.
                    DialogActivity.start(context, view, true);
                }
            });

        }
    }

    /**
     * Set in the constructor and queried on each bind for the promo resource id.
     */
    ThemesDataBase themesDataBase;

    @Override
    public ThemePreviewViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Uses the same row layout as the download list.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.theme_preview, viewGroup, false);
        return new ThemePreviewViewHolder(itemView);
    }

    public void setThemes(ArrayList<ThemeResponse.ThemeApplication> items) {
        // Keeps the caller's reference without notifying; call refreshList afterwards.
        themes = items;
        ThemeActivity.updateInstalledCounter();
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return themes != null ? themes.size() : 0;
    }
}
