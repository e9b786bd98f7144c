/*
 * Lists the stored apps with their lock state and writes each lock toggle back to the app
 * database. onCreate starts AppListLoader to add installed launcher apps. It then loads all stored
 * rows on a pool thread behind a progress dialog and, when they arrive, attaches a new
 * AppListAdapter with this activity as its listener. Toggles come back through onLockChanged,
 * which puts the changed entry into the list and updates or inserts its row. When no usage stats
 * come back, a dialog offers to open the usage-access settings.
 */
package com.miravio.secure.call.applocker.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.AppListLoader;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.adapter.AppListAdapter;
import com.miravio.secure.call.applocker.listener.LockChangeListener;
import com.miravio.secure.call.applocker.utils.AppInfo;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class OtherApplication extends AppCompatActivity implements LockChangeListener {
    private RecyclerView recyclerView;
    private AppListAdapter adapter;
    private List<AppInfo> apps = new ArrayList<>();
    private ProgressDialog progressDialog;
    ApplicationDataBase database;
    /**
     * Asks for daily usage stats from time 0 up to now; it returns false below Lollipop MR1,
     * because both version checks must pass.
     */
    public boolean hasUsageStats() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 ) {
            UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
            long time = System.currentTimeMillis();
            List<UsageStats> appList = usm.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, 0, time);
            // Usage access is considered granted when any stats are returned
            if (appList.isEmpty()) {
                return false;
            }
            return true;
        }
        return false;
    }


    /**
     * True only when at least one activity resolves the intent and the first match is exported, so
     * the caller starts the settings screen only when another app may launch it.
     */
    public static boolean canHandleIntent(Context context, Intent intent){
        final PackageManager pm = context.getPackageManager();
        List<ResolveInfo> intentActivities = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        if(intentActivities.size()>0){
            Iterator<ResolveInfo> iterator = intentActivities.iterator();
            // Only the first resolved activity is checked; any later matches are ignored.
            if(iterator.hasNext()){
                return iterator.next().activityInfo.exported;
            }
        }
        return false;
    }
    private void showUsagePermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(OtherApplication.this, R.style.MyAlertDialogTheme);
        builder.setTitle("Enable Permission");
        builder.setMessage("Enable Usage Permission in order to secure your apps");
        builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                final Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                boolean canhandle = canHandleIntent(OtherApplication.this, intent);
                if (canhandle) {
                    startActivity(intent);
                } else {
                    Toast.makeText(OtherApplication.this, "Please go to settings and enable usage access",
                            Toast.LENGTH_LONG).show();
                }
            }
        });
        // Cancel dismisses the dialog and also leaves this screen through onBackPressed.
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialogInterface, int which) {
                dialogInterface.dismiss();
                onBackPressed();
            }
        });
        final AlertDialog dialog = builder.create();
        // Back or an outside tap only closes the dialog and keeps the screen open, unlike Cancel.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.show();
    }


        @Override
        public void onLockChanged(AppInfo lockableAppInfo, int position) {
            apps.remove(position);
            apps.add(position, lockableAppInfo);

                List<AppInfo> applicationModelList = database.applicationModelDao().findByPackage(lockableAppInfo.packageName);

                // findByPackage decides between update and insert: an existing row for the package
                // is updated, otherwise a new row is inserted.
                if (applicationModelList.size() > 0){
                    /**
                     * updating an app that is already stored
                     * **/
                    database.applicationModelDao().update(lockableAppInfo);
                }else {
                    /**
                     * storing an app that is not stored yet
                     * **/
                    database.applicationModelDao().insert(lockableAppInfo);
                }



        }

        @SuppressLint("StaticFieldLeak")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Started before the list is read, so installed launcher apps get rows; execute() uses
            // AsyncTask's default serial executor, not the pool used below.
            new AppListLoader(this).execute();
            setContentView(R.layout.other_apps);

            ButterKnife.bind(this);
            database = ApplicationDataBase.getInstance(this);
            AppLockerUtils.getSecurePrefs(this);

            recyclerView = findViewById(R.id.RecyclerView);
            setSupportActionBar(findViewById(R.id.toolbar));
            getSupportActionBar().setDisplayShowTitleEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setTitle("Apps Protection");

            adapter = new AppListAdapter(apps, this);
            adapter.setListener(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            // onPreExecute shows a progress dialog on the UI thread that can't be cancelled;
            // doInBackground reads every stored row on a pool thread; onPostExecute, back on the
            // UI thread, builds the adapter over the loaded list, attaches it and dismisses the
            // dialog.
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {

                    // Replaces the apps field with the DAO's list, so the empty list from the
                    // field initializer is dropped.
                    apps = database.applicationModelDao().getAll();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    adapter = new AppListAdapter(apps, OtherApplication.this);
                    adapter.setListener(OtherApplication.this);
                    recyclerView.setAdapter(adapter);
                    progressDialog.dismiss();
                }

                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    progressDialog = new ProgressDialog(OtherApplication.this);
                    progressDialog.setMessage("Loading Apps.....");
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            // Checked on each creation: when hasUsageStats finds no stats on Lollipop or later,
            // the permission dialog is shown.
            if (!hasUsageStats() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                showUsagePermissionDialog();

            }

        }


        @Override
        protected void onDestroy() {
            // The loading dialog's window goes with this screen; the later dismiss then does nothing.
            progressDialog.dismiss();
            super.onDestroy();
        }

        @Override
        public boolean onOptionsItemSelected(MenuItem item) {
            // The toolbar's up arrow acts like back, and the event is still passed to the
            // superclass afterwards.
            if (item.getItemId() == android.R.id.home) {
                onBackPressed();
            }


            return super.onOptionsItemSelected(item);
        }

        @Override
        public boolean onCreateOptionsMenu(Menu menu) {


            // No menu is inflated; the default handling is kept.
            return super.onCreateOptionsMenu(menu);
        }
}
