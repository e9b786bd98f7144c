/*
 * Fills ThemeActivity's static installed and available theme lists. When online it uses the theme
 * API; when offline it uses themes saved in ThemesDataBase. storeThemes rebuilds both lists with a
 * built-in Default entry first and sorts each theme by whether its package is installed. It also
 * keeps the database in step: installed themes are stored once and uninstalled ones are removed.
 * It then sends a local "Loaded" broadcast. Online, doInBackground only enqueues the request and
 * returns at once, so the lists fill later in the Retrofit callback.
 */
package com.miravio.secure.call.task;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.Toast;

import com.miravio.secure.call.R;
import com.miravio.secure.call.ThemeSettings.ApiClient;
import com.miravio.secure.call.ThemeSettings.ThemeActivity;
import com.miravio.secure.call.ThemeSettings.ThemeApi;
import com.miravio.secure.call.ThemeSettings.ThemeResponse;
import com.miravio.secure.call.ThemeSettings.ThemesDataBase;
import com.lw.internalmarkiting.ui.Common;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Raw AsyncTask: takes no parameters and its result is always null.
 */
public class ThemeLoadTask extends AsyncTask {

    public ThemeLoadTask(Context context) {
        this.context = context;
    }

    Context context;
    /**
     * Obtained lazily in storeThemes or the offline branch.
     */
    private ThemesDataBase themesDataBase;

    private void storeThemes(List<ThemeResponse.ThemeApplication> applications) {
        // Cleared first so repeated loads do not duplicate entries.
        ThemeActivity.installedThemes.clear();
        ThemeActivity.availableThemes.clear();
        themesDataBase = ThemesDataBase.getInstance(context);
        // The built-in theme: its url is this app's package, its image is the drawable id as text,
        // and it always counts as installed.
        ThemeResponse.ThemeApplication theme = new ThemeResponse.ThemeApplication();
        theme.setLabel("Default");
        theme.setUrl(context.getPackageName());
        theme.setImage(String.valueOf(R.drawable.theme_promo));
        theme.setInstalled(true);
        ThemeActivity.installedThemes.add(theme);
        for (ThemeResponse.ThemeApplication themeApplication : applications) {
            try {
                // Overrides any stored installed flag with the state on the device now.
                themeApplication.setInstalled(Common.isAppInstalled(themeApplication.getUrl()));
                if (themeApplication.isInstalled()) {
                    ThemeActivity.installedThemes.add(themeApplication);
                    // Inserts only when no row has this url, so repeated loads keep one row per
                    // theme.
                    if (themesDataBase.getThemeDao().findApplicationsByUrl(themeApplication.getUrl()).size() <= 0)
                        themesDataBase.getThemeDao().insertApplication(themeApplication);
                } else {
                    // Removes the row once the package is gone, so a later offline load no longer
                    // lists it.
                    if (themesDataBase.getThemeDao().findApplicationsByUrl(themeApplication.getUrl()).size() > 0) {
                        themesDataBase.getThemeDao().deleteApplication(themeApplication);
                    }
                    ThemeActivity.availableThemes.add(themeApplication);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The lists are complete: open theme lists redraw from them.
        Intent intent = new Intent("Loaded");
        // Local broadcast, so only receivers in this process get it.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        if (Common.isOnline(context)) {
            // enqueue returns at once. On Android, Retrofit delivers the callbacks on the main
            // thread, where storeThemes and the Toast then run.
            ApiClient.getClient().create(ThemeApi.class).getThemes().enqueue(new Callback<ThemeResponse>() {
                @Override
                public void onResponse(Call<ThemeResponse> call, Response<ThemeResponse> response) {
                    try {
                        // An error status leaves no body: it is reported like a failed call.
                        ThemeResponse themeResponse = response.body();
                        storeThemes(themeResponse.getApplications());
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<ThemeResponse> call, Throwable t) {
                    t.printStackTrace();
                    Toast.makeText(context, "Something went wrong...Please try later!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            try {
                // Still null on an offline run, because only storeThemes sets it.
                if (themesDataBase == null)
                    themesDataBase = ThemesDataBase.getInstance(context);
                List<ThemeResponse.ThemeApplication> applicationList = themesDataBase.getThemeDao().getAllApplications();
                // Offline, saved themes are re-checked against what is installed, and uninstalled
                // ones move to the available list.
                storeThemes(applicationList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Nothing is handed to onPostExecute; results arrive through the static lists and the
        // broadcast.
        return null;
    }
}
