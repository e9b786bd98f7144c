/*
 * Shows the wallpapers supplied by WallpaperBaseActivity in a two-column grid and saves the tapped
 * one as the background. The ten ids copied into imageResIds drive the adapter. A non-zero id is
 * decoded from the theme package's resources. A slot of 0 instead shows the app's own wallpaper
 * for that position and points the current theme keys back at this app. The tile matching the
 * saved background is highlighted only when that background is a bundled wallpaper.
 */
package com.miravio.secure.call.SecureCall;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.WallpaperBaseActivity;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.applocker.utils.AppLockerUtils.ThemeHelper;

public class Chose_image extends WallpaperBaseActivity {
    ThemeHelper settings;

    int[] imageResIds;
    /**
     * Saved background resource id, or -1 when the background is a color or an image, in which
     * case no tile matches.
     */
    int currentSelection = -1;


    static int lastBoundPosition = -1;
    private ImageAdapter imageAdapter;

    class ImageAdapter extends RecyclerView.Adapter<Chose_image.ImageAdapter.ImageViewHolder> {

        ImageAdapter() {
        }

        @Override
        public Chose_image.ImageAdapter.ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(Chose_image.this).inflate(R.layout.imageview, parent, false);
            return new ImageViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {

            if (position != RecyclerView.NO_POSITION) {
                lastBoundPosition = position;
                // Compares resource ids, not positions: the tile whose id equals the saved
                // background gets the primary-color frame.
                if (currentSelection == imageResIds[position]) {
                    holder.frame.setBackgroundResource(R.color.colorPrimary);
                } else {
                    holder.frame.setBackgroundColor(Color.WHITE);
                }
                try {
                    // The theme package's resources are looked up on every bind. If the package is
                    // not found, the error is printed and themeResources keeps its previous value.
                    themeResources = getPackageManager().getResourcesForApplication(themePackage);
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }

                if (imageResIds[position] != 0) {

                    // The sampled decode takes this id from themeResources rather than from this
                    // app's own resources.
                    holder.imageView.setImageBitmap(BitmapUtils.decodeSampledResourceFromResources(themeResources,Chose_image.this, imageResIds[position], 100, 150));

                } else {

                    // No wallpaper from a theme package: fall back to the app's own one
                    settings.putThemeString(AppLockerUtils.currentThemeKey,"Default");
                    // Binding a 0 slot writes the theme name "Default" and this app's package name
                    // to the settings.
                    settings.putThemeString(AppLockerUtils.currentThemePackageKey, getPackageName());
                    holder.imageView.setImageBitmap(BitmapUtils.decodeSampledResource(Chose_image.this, Chose_image.this.getWallpaperResId(position), 100, 150));
                }

                // The listener is set again on every bind, so a recycled holder uses its new
                // position.
                holder.imageView.setOnClickListener(view -> onImageClicked(holder, position,view));
            }

        }


        private void onImageClicked(ImageViewHolder holder, final int position, View v) {
            holder.frame.setBackgroundResource(R.color.colorPrimary);
            // true marks a bundled wallpaper as the background; Background_Setting stores false
            // for colors and gallery images. A slot of 0 shows the app's own wallpaper, so that
            // one is stored.
            settings.putThemeBoolean(BitmapUtils.defaultTheme,true);
            settings.putThemeInt(BitmapUtils.backgroundKey, imageResIds[position] != 0 ? imageResIds[position] : getWallpaperResId(position));
            // Finishing right after saving returns to the screen that opened the grid.
            Chose_image.this.finish();
        }

        @Override
        public int getItemCount() {
            return imageResIds.length;
        }


        class ImageViewHolder extends RecyclerView.ViewHolder {

            ImageView imageView;
            LinearLayout frame;

            public ImageViewHolder(View itemView) {
                super(itemView);

                imageView = itemView.findViewById(R.id.image);
                frame = itemView.findViewById(R.id.frame);
            }


        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (settings == null)
            settings = AppLockerUtils.getThemePrefs(this, 0);
        // Copies the ten wallpaper ids as they are at this point; slots that are still 0 use the
        // fallback in onBindViewHolder.
        imageResIds = new int[]{wallpaperRes1, wallpaperRes2, wallpaperRes3, wallpaperRes4, wallpaperRes5, wallpaperRes6, wallpaperRes7, wallpaperRes8, wallpaperRes9, wallpaperRes10};
        setContentView(R.layout.activity_chose_image);

        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Only a bundled-wallpaper background is highlighted, with wallpaper_pre1 as the default
        // id when none is stored.
        if (settings.getThemeBoolean(BitmapUtils.defaultTheme, true)) {
            currentSelection = settings.getThemeInt(BitmapUtils.backgroundKey, R.drawable.wallpaper_pre1);
        }
        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        imageAdapter = new ImageAdapter();
        // A 0 first slot triggers refreshThemes in the base class; imageAdapter is already
        // assigned, so getThemeAdapter returns it during that call.
        if (wallpaperRes1 == 0) {
            refreshThemes();
        }
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));


        recyclerView.setAdapter(imageAdapter);

    }


    public void Chose(View view) {
    }

    @Override
    public RecyclerView.Adapter getThemeAdapter() {
        return imageAdapter;
    }
}
