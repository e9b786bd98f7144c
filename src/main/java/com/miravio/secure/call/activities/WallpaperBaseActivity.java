/*
 * Works out which drawable each of ten wallpaper slots shows: either this app's built-in drawables
 * or ids published by a separate theme package chosen in the theme preferences. onCreate,
 * loadThemes and refreshThemes read the chosen package. For another package they look for cached
 * rows in ThemesDataBase, and when none exist they start loader 1, whose cursor from the theme
 * package's content provider is cached through readThemeCursor and saveTheme. The resulting ids go
 * into the static wallpaperRes fields, which every subclass instance shares, and applyThemes also
 * tells the subclass adapter to redraw.
 */
package com.miravio.secure.call.activities;

import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;
import androidx.recyclerview.widget.RecyclerView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.ThemeSettings.ResourceEntity;
import com.miravio.secure.call.ThemeSettings.ThemesDataBase;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.List;

public abstract class WallpaperBaseActivity extends AppCompatActivity {


    /**
     * Authority of the theme package's content provider, built as the package name plus
     * ".provider"; it is static so loadThemes and the instance path share it.
     */
    public static String providerAuthority = "";
    /**
     * Resources of the chosen theme package, or this app's own resources when the own package is
     * chosen or the lookup fails in onCreate.
     */
    public Resources themeResources;

    /**
     * Drawable ids for the ten wallpaper slots, matched to rows named wallpaper_pre1 to
     * wallpaper_pre10. They are static, so any instance or a loadThemes call overwrites them for
     * every screen.
     */
    public static int wallpaperRes1, wallpaperRes2, wallpaperRes3, wallpaperRes4, wallpaperRes5, wallpaperRes6, wallpaperRes7, wallpaperRes8, wallpaperRes9, wallpaperRes10;
    private static final String COLUMN_NAME = "name";
    private static final String COLUMN_ID = "_id";
    private static final String COLUMN_RES_ID = "Res_ID";
    /**
     * Computed from the authority when the class loads; each place that changes providerAuthority
     * rebuilds this URI right after, because the loaders query this field, not the authority.
     */
    public static Uri resourcesUri = Uri.parse("content://" + providerAuthority + "/Resources");
    /**
     * Package name of the chosen theme; this app's own package when the preference is unset.
     */
    public String themePackage;

    /**
     * Cache of provider rows, looked up by package, so the provider is queried only while no rows
     * are cached for that package.
     */
    ThemesDataBase themesDb;
    AppLockerUtils.ThemeHelper lockerPrefs;

    /**
     * Copies each provider row into a ResourceEntity tagged with themePackage, caches it through
     * saveTheme and, when its name is one of the ten wallpaper names, assigns that slot; other
     * names are cached but assign nothing. A null cursor does nothing. Any exception, such as a
     * column that getColumnIndexOrThrow cannot find, stops the loop, and rows handled earlier stay
     * applied. The finally block closes the cursor even after a failure.
     */
    static void readThemeCursor(Cursor cursor, String themePackage, ThemesDataBase themesDb) {
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(cursor.getColumnIndexOrThrow(COLUMN_NAME));
                    int id = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_ID));
                    int resourceId = cursor.getInt(cursor.getColumnIndexOrThrow(COLUMN_RES_ID));

                    ResourceEntity resource = new ResourceEntity();

                    resource.id = id;
                    resource.name = name;
                    resource.resId = resourceId;
                    resource.packageName = themePackage;

                    // Rows whose Res_ID is 0 are neither cached nor assigned, so the slot keeps
                    // its earlier id. Example: row (5, "wallpaper_pre3", 42) is saved and sets
                    // wallpaperRes3 to 42; the same row with Res_ID 0 is skipped.
                    if (resourceId != 0) {
                        saveTheme(resource, themesDb);

                        if ("wallpaper_pre1".equals(name)) {
                            wallpaperRes1 = resourceId;
                        } else if ("wallpaper_pre2".equals(name)) {
                            wallpaperRes2 = resourceId;
                        } else if ("wallpaper_pre3".equals(name)) {
                            wallpaperRes3 = resourceId;
                        } else if ("wallpaper_pre4".equals(name)) {
                            wallpaperRes4 = resourceId;
                        } else if ("wallpaper_pre5".equals(name)) {
                            wallpaperRes5 = resourceId;
                        } else if ("wallpaper_pre6".equals(name)) {
                            wallpaperRes6 = resourceId;
                        } else if ("wallpaper_pre7".equals(name)) {
                            wallpaperRes7 = resourceId;
                        } else if ("wallpaper_pre8".equals(name)) {
                            wallpaperRes8 = resourceId;
                        } else if ("wallpaper_pre9".equals(name)) {
                            wallpaperRes9 = resourceId;
                        } else if ("wallpaper_pre10".equals(name)) {
                            wallpaperRes10 = resourceId;
                        }
                    }
                }
                cursor.close();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }

    }

    /**
     * Upserts by package and name. With no stored row the entity is inserted; with one, the
     * incoming entity is written only when the first stored row has a Res_ID of 0 or less, so a
     * valid cached id wins. Example: stored 17 and incoming 42 keep 17; stored 0 and incoming 42
     * update to 42.
     */
    private static void saveTheme(ResourceEntity resourceEntity, ThemesDataBase themesDb) {
        if (themesDb.getThemeDao().findResourcesByPackageAndName(resourceEntity.packageName, resourceEntity.name).size() > 0) {
            ResourceEntity stored =
                    themesDb.getThemeDao().findResourcesByPackageAndName(resourceEntity.packageName, resourceEntity.name).get(0);
            if (stored.resId <= 0) {
                themesDb.getThemeDao().updateResource(resourceEntity);
            }
        } else {
            themesDb.getThemeDao().insertResource(resourceEntity);
        }
    }

    /**
     * Static version usable from any screen. With the own package chosen it assigns the built-in
     * drawables; otherwise it points the provider URI at the theme package and applies cached
     * rows, or starts loader 1 when none are cached. Failures leave the wallpaper fields as they
     * were, and nothing here notifies an adapter.
     */
    public static void loadThemes(Context context) {
        final String pkg =
                AppLockerUtils.getThemePrefs(context, Context.MODE_PRIVATE).getThemeString(AppLockerUtils.currentThemePackageKey,
                        context.getPackageName());
        if (context.getPackageName().equals(pkg)) {
            wallpaperRes1 = R.drawable.wallpaper_pre1;
            wallpaperRes2 = R.drawable.wallpaper_pre2;
            wallpaperRes3 = R.drawable.wallpaper_pre3;
            wallpaperRes4 = R.drawable.wallpaper_pre4;
            wallpaperRes5 = R.drawable.wallpaper_pre5;
            wallpaperRes6 = R.drawable.wallpaper_pre6;
            wallpaperRes7 = R.drawable.wallpaper_pre7;
            wallpaperRes8 = R.drawable.wallpaper_pre8;
            wallpaperRes9 = R.drawable.wallpaper_pre9;
            wallpaperRes10 = R.drawable.wallpaper_pre10;

        } else {
            ThemesDataBase themesDb;
            LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks;
            try {
                themesDb = ThemesDataBase.getInstance(context);

                // These callbacks capture pkg and themesDb, so rows read later are cached under
                // the package chosen at call time, even if the preference changes in the meantime.
                loaderCallbacks = new LoaderManager.LoaderCallbacks<Cursor>() {
                    @Override
                    public Loader<Cursor> onCreateLoader(int id,
                                                         Bundle args) {
                        // Loader id 1 is the only one handled; it queries the three columns from
                        // resourcesUri as it stands when the loader is created.
                        switch (id) {
                            case 1:
                                try {
                                    return new CursorLoader(context,
                                            resourcesUri, new String[]{
                                            COLUMN_ID, COLUMN_NAME, COLUMN_RES_ID
                                    },
                                            null, null, null);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            default:
                                throw new IllegalArgumentException();
                        }
                    }

                    @Override
                    public void onLoaderReset(Loader<Cursor> loader) {
                        loader.getId();
                    }

                    @Override
                    public void onLoadFinished(Loader<Cursor> loader,
                                               Cursor cursor) {
                        // Results for any other loader id are ignored.
                        switch (loader.getId()) {
                            case 1:
                                try {
                                    readThemeCursor(cursor, pkg, themesDb);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                break;
                        }

                    }

                };
            } catch (IllegalArgumentException e) {
                // the theme cannot be loaded, keep the current wallpapers
                return;
            }
            try {
                // The authority and URI must be set before initLoader, because onCreateLoader
                // reads resourcesUri.
                providerAuthority = pkg + ".provider";
                resourcesUri = Uri.parse(
                        "content://" + providerAuthority + "/Resources");
                List<ResourceEntity> resList =
                        themesDb.getThemeDao().findResourcesByPackage(pkg);
                // An empty cache means this package's provider has not been read yet, so the
                // asynchronous loader fills it and the slots change only after loadThemes returns.
                // The context must be an AppCompatActivity to reach the loader manager; any other
                // context throws, and the catch below leaves the wallpapers unchanged.
                if (resList.size() <= 0) {
                    ((AppCompatActivity) context).getSupportLoaderManager().initLoader(1, null,
                            loaderCallbacks);
                } else {
                    applyThemeList(resList);
                }

            } catch (Exception e) {
                // the theme cannot be loaded, keep the current wallpapers
            }
        }
    }

    /**
     * Assigns each entry whose name is one of the ten wallpaper names to its slot and ignores
     * other names; a later entry with the same name overwrites an earlier one. A null list changes
     * nothing, and no adapter is notified here.
     */
    private static void applyThemeList(List<ResourceEntity> resList) {
        if (resList != null) {
            try {
                for (ResourceEntity res : resList) {
                    String name = res.name;
                    int resourceId = res.resId;


                    if ("wallpaper_pre1".equals(name)) {
                        wallpaperRes1 = resourceId;
                    } else if ("wallpaper_pre2".equals(name)) {
                        wallpaperRes2 = resourceId;
                    } else if ("wallpaper_pre3".equals(name)) {
                        wallpaperRes3 = resourceId;
                    } else if ("wallpaper_pre4".equals(name)) {
                        wallpaperRes4 = resourceId;
                    } else if ("wallpaper_pre5".equals(name)) {
                        wallpaperRes5 = resourceId;
                    } else if ("wallpaper_pre6".equals(name)) {
                        wallpaperRes6 = resourceId;
                    } else if ("wallpaper_pre7".equals(name)) {
                        wallpaperRes7 = resourceId;
                    } else if ("wallpaper_pre8".equals(name)) {
                        wallpaperRes8 = resourceId;
                    } else if ("wallpaper_pre9".equals(name)) {
                        wallpaperRes9 = resourceId;
                    } else if ("wallpaper_pre10".equals(name)) {
                        wallpaperRes10 = resourceId;
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Supplies the subclass's list adapter; applyThemes refreshes it after the slots change and
     * skips the refresh when this returns null.
     */
    public abstract RecyclerView.Adapter getThemeAdapter();

    /**
     * Maps a zero-based position to this app's built-in drawable, whatever theme is chosen: 0
     * gives wallpaper_pre1, 9 gives wallpaper_pre10, and any other position, such as 10 or -1,
     * gives 0.
     */
    public int getWallpaperResId(int position) {
        if (position == 0) {
            return R.drawable.wallpaper_pre1;
        } else if (position == 1) {
            return R.drawable.wallpaper_pre2;
        } else if (position == 2) {
            return R.drawable.wallpaper_pre3;
        } else if (position == 3) {
            return R.drawable.wallpaper_pre4;
        } else if (position == 4) {
            return R.drawable.wallpaper_pre5;
        } else if (position == 5) {
            return R.drawable.wallpaper_pre6;
        } else if (position == 6) {
            return R.drawable.wallpaper_pre7;
        } else if (position == 7) {
            return R.drawable.wallpaper_pre8;
        } else if (position == 8) {
            return R.drawable.wallpaper_pre9;
        } else if (position == 9) {
            return R.drawable.wallpaper_pre10;
        }
        return 0;

    }

    /**
     * Re-reads the chosen theme and applies its cached rows to the slots and the adapter. It
     * neither changes the provider authority nor starts the loader, so a theme with no cached rows
     * changes no slot, and choosing the own package leaves the current slots as they are.
     */
    public void refreshThemes()
    {
        themesDb = ThemesDataBase.getInstance(this);
        lockerPrefs = AppLockerUtils.getThemePrefs(this, Context.MODE_PRIVATE);
        themePackage = lockerPrefs.getThemeString(AppLockerUtils.currentThemePackageKey, this.getPackageName());
        if (!themePackage.equals(this.getPackageName()))
        {
            try {
                // Fetched before the rows, so if the theme package cannot be found this throws and
                // the slots stay untouched.
                themeResources = getPackageManager().getResourcesForApplication(themePackage);
                List<ResourceEntity> resList = themesDb.getThemeDao().findResourcesByPackage(themePackage);
                applyThemes(resList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
        }

    }

    /**
     * Same name-to-slot mapping as applyThemeList, followed by an adapter refresh so visible items
     * reload their wallpapers. A null list neither assigns slots nor notifies the adapter.
     */
    public void applyThemes(List<ResourceEntity> resList) {
        if (resList != null) {
            try {
                for (ResourceEntity res : resList) {
                    String name = res.name;
                    int resourceId = res.resId;


                    if ("wallpaper_pre1".equals(name)) {
                        wallpaperRes1 = resourceId;
                    } else if ("wallpaper_pre2".equals(name)) {
                        wallpaperRes2 = resourceId;
                    } else if ("wallpaper_pre3".equals(name)) {
                        wallpaperRes3 = resourceId;
                    } else if ("wallpaper_pre4".equals(name)) {
                        wallpaperRes4 = resourceId;
                    } else if ("wallpaper_pre5".equals(name)) {
                        wallpaperRes5 = resourceId;
                    } else if ("wallpaper_pre6".equals(name)) {
                        wallpaperRes6 = resourceId;
                    } else if ("wallpaper_pre7".equals(name)) {
                        wallpaperRes7 = resourceId;
                    } else if ("wallpaper_pre8".equals(name)) {
                        wallpaperRes8 = resourceId;
                    } else if ("wallpaper_pre9".equals(name)) {
                        wallpaperRes9 = resourceId;
                    } else if ("wallpaper_pre10".equals(name)) {
                        wallpaperRes10 = resourceId;
                    }

                }
                // A subclass may return null before its adapter exists; then only the static
                // fields change.
                if (getThemeAdapter()!=null)
                    getThemeAdapter().notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Resolves the wallpapers before super.onCreate, so a subclass's onCreate finds the slots
     * already set from the cache or built-ins, or a loader already started that sets them later.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            themesDb = ThemesDataBase.getInstance(this);
            lockerPrefs = AppLockerUtils.getThemePrefs(this, Context.MODE_PRIVATE);
            themePackage = lockerPrefs.getThemeString(AppLockerUtils.currentThemePackageKey, this.getPackageName());
            if (!themePackage.equals(this.getPackageName()))
            {
                try {
                    // If the theme package cannot be resolved, the catch below falls back to this
                    // app's resources and built-in drawables; the authority is changed only after
                    // this lookup succeeds.
                    themeResources = getPackageManager().getResourcesForApplication(themePackage);
                    providerAuthority = themePackage + ".provider";
                    resourcesUri = Uri.parse("content://" + providerAuthority + "/Resources");
                    List<ResourceEntity> resList = themesDb.getThemeDao().findResourcesByPackage(themePackage);
                    if (resList.size() <= 0) {
                        // loaderCallbacks is declared further down, but it was initialised when
                        // the instance was constructed, so it is ready here.
                        getSupportLoaderManager().initLoader(1, null,
                                loaderCallbacks);
                    } else {
                        applyThemeList(resList);
                    }

                } catch (Exception e) {
                    e.printStackTrace();

                    // Fallback: use this app's own resources and built-in drawables.
                    themeResources = getResources();
                    wallpaperRes1 = R.drawable.wallpaper_pre1;
                    wallpaperRes2 = R.drawable.wallpaper_pre2;
                    wallpaperRes3 = R.drawable.wallpaper_pre3;
                    wallpaperRes4 = R.drawable.wallpaper_pre4;
                    wallpaperRes5 = R.drawable.wallpaper_pre5;
                    wallpaperRes6 = R.drawable.wallpaper_pre6;
                    wallpaperRes7 = R.drawable.wallpaper_pre7;
                    wallpaperRes8 = R.drawable.wallpaper_pre8;
                    wallpaperRes9 = R.drawable.wallpaper_pre9;
                    wallpaperRes10 = R.drawable.wallpaper_pre10;

                }
            }
            else {
                // Own package chosen: use this app's resources and built-in drawables.
                themeResources = getResources();
                wallpaperRes1 = R.drawable.wallpaper_pre1;
                wallpaperRes2 = R.drawable.wallpaper_pre2;
                wallpaperRes3 = R.drawable.wallpaper_pre3;
                wallpaperRes4 = R.drawable.wallpaper_pre4;
                wallpaperRes5 = R.drawable.wallpaper_pre5;
                wallpaperRes6 = R.drawable.wallpaper_pre6;
                wallpaperRes7 = R.drawable.wallpaper_pre7;
                wallpaperRes8 = R.drawable.wallpaper_pre8;
                wallpaperRes9 = R.drawable.wallpaper_pre9;
                wallpaperRes10 = R.drawable.wallpaper_pre10;

            }
        } catch (Exception e) {
            // A failure reading the database or preferences is only logged; super.onCreate still
            // runs, since the framework throws if an activity skips it.
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * Instance counterpart of the callbacks in loadThemes. It uses resourcesUri as it stands when
     * the loader is created and caches rows under the current themePackage through this activity's
     * themesDb.
     */
    private LoaderManager.LoaderCallbacks<Cursor> loaderCallbacks =
            new LoaderManager.LoaderCallbacks<Cursor>() {
                @Override
                public Loader<Cursor> onCreateLoader(int id,
                                                     Bundle args) {
                    switch (id) {
                        case 1:
                            try {
                                return new CursorLoader(getApplicationContext(),
                                        resourcesUri, new String[]{
                                        COLUMN_ID, COLUMN_NAME, COLUMN_RES_ID
                                },
                                        null, null, null);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        default:
                            throw new IllegalArgumentException();
                    }
                }

                @Override
                public void onLoaderReset(Loader<Cursor> loader) {
                    loader.getId();
                }

                @Override
                public void onLoadFinished(Loader<Cursor> loader,
                                           Cursor cursor) {
                    // Results for any other loader id are ignored.
                    switch (loader.getId()) {
                        case 1:
                            try {
                                readThemeCursor(cursor, themePackage, themesDb);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            break;
                    }

                }
            };
}
