/*
 * Keeps the locked-apps database in step with package installs and removals. For an added package
 * that has a launcher entry and no stored record, it opens AddNewApp with the name in the
 * "package" extra. For a removed package it deletes every stored record with that name. Any
 * exception ends handling of the broadcast without rethrowing.
 */
package com.miravio.secure.call.applocker.Recivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.miravio.secure.call.applocker.Activities.AddNewApp;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.utils.AppInfo;

public class NewAppReceiver extends BroadcastReceiver {
    ApplicationDataBase database;
    @Override
    public void onReceive(Context context, Intent intent) {
        database = ApplicationDataBase.getInstance(context);
        String packageName;
        if (intent.getAction().equals(Intent.ACTION_INSTALL_PACKAGE) ||
                intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)) {
            try {
                // strip the "package:" prefix
                packageName = intent.getDataString().substring(8);
                // Packages with no launchable activity are skipped. Returning here also skips the
                // second try block, so AddNewApp is never opened for them.
                if (context.getApplicationContext().getPackageManager().getLaunchIntentForPackage(packageName) == null) {
                    return;
                }
                // A package that already has a record returns early, so an update that sends
                // ACTION_PACKAGE_ADDED again does not prompt a second time.
                if (database.applicationModelDao().findByPackage(packageName).size() > 0) {
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            try {

                Intent addAppIntent = new Intent(context.getApplicationContext(), AddNewApp.class);
                // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver's
                // context, which is not an activity.
                addAppIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                addAppIntent.putExtra("package", packageName);
                if (database.applicationModelDao().findByPackage(packageName).size() <= 0) {
                    context.startActivity(addAppIntent);
                }
            } catch (Exception ignored) {
            }
        } else if (intent.getAction().equals(Intent.ACTION_PACKAGE_REMOVED)) {
            try {
                packageName = intent.getDataString().substring(8);
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            try {
                ApplicationDataBase base = ApplicationDataBase.getInstance(context);
                // Each matching row is deleted one by one. A package with no rows leaves the table
                // unchanged.
                for (AppInfo appInfo : base.applicationModelDao().findByPackage(packageName)) {
                    base.applicationModelDao().delete(appInfo);
                }
            } catch (Exception ignored) {
            }
        }

    }
}
