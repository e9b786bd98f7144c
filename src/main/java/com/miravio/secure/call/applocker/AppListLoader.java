/*
 * Adds each installed app that has a launcher activity to the app database, except this app's own
 * package. doInBackground walks the resolved launcher activities and builds a record with label,
 * package, icon id and the lock flag database.isLocked reports. The record is inserted only when
 * no row exists for that package, so stored choices stay as they are. A failure for one app is
 * logged and the loop goes on, while a failure of the whole query cancels the task.
 */
package com.miravio.secure.call.applocker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;

import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.utils.AppInfo;

import java.util.List;

@SuppressLint("NewApi")
public class AppListLoader extends AsyncTask<Void, Void, Boolean> {

    Context context;
    ApplicationDataBase database;

    public AppListLoader(Context context) {
        this.context = context;
        this.database = ApplicationDataBase.getInstance(context);

    }

    @Override
    protected Boolean doInBackground(Void... params) {

        try {

            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> pkgAppsList = context.getPackageManager().queryIntentActivities(intent,
                   PackageManager.GET_META_DATA);

            // An app with several launcher activities shows up once per activity; the
            // findByPackage check stops the second one from adding another row.
            int appCount  = pkgAppsList.size();
            for (int i = 0; i < appCount; ++i) {
                ResolveInfo info = pkgAppsList.get(i);

                String packageName = info.activityInfo.packageName;
                AppInfo yourappInfo = new AppInfo();
                try {




                    yourappInfo.label = String.valueOf(info.loadLabel
                                        (context.getPackageManager()));
                    yourappInfo.packageName = info.activityInfo.packageName;
                    // icon holds the icon resource id from the ResolveInfo.
                    yourappInfo.icon = info.icon;
                    // The lock flag comes from the database's isLocked, though the record is only
                    // written when no row exists yet.
                    yourappInfo.locked = database.isLocked(info.activityInfo.packageName);


                    // Compares against this app's own package, so that package never gets a row
                    // from here.
                    if (!yourappInfo.packageName.equals(context.getPackageName())){
                        List<AppInfo> applicationModelList = database.applicationModelDao().findByPackage(packageName);
                        if(applicationModelList.size() <= 0){
                            database.applicationModelDao().insert(yourappInfo);
                        }
                    }

                }catch (Exception e){
                    e.printStackTrace();
                }



            }
        } catch (Exception e) {

            try {
                // After cancel(true), AsyncTask calls onCancelled instead of onPostExecute.
                cancel(true);
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            e.printStackTrace();

        }

        // Returns true even when the outer catch has run.
        return true;
    }

    @Override
    protected void onPostExecute(Boolean aBoolean) {
        super.onPostExecute(aBoolean);

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
}
