/*
 * Asks whether to lock one app, named by the "package" intent extra, and saves the answer in the
 * app database. onCreate looks up the package's label and icon through loadAppLabel, shows the
 * question and opens the database. The two button handlers, addApp and noDontAdd, build a record
 * with locked set to true or false. Each inserts that record only when no row for the package
 * exists yet, so a stored choice is left as it is, and then closes the screen.
 */
package com.miravio.secure.call.applocker.Activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.DataBase.ApplicationDataBase;
import com.miravio.secure.call.applocker.utils.AppInfo;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.List;

public class AddNewApp extends AppCompatActivity {
    @BindView(R.id.text_discription)
    TextView textDiscription;
    ApplicationDataBase database;
    private String packageName;
    private String appLabel;
    /**
     * Icon resource id of the looked-up app; it stays 0 when the package is not found.
     */
    int appIcon;
    /**
     * Returns the label the user sees for packageName, or "Unknown" when the package manager can't
     * find it, because ai then stays null; it also stores the icon id in appIcon as a side effect.
     */
    private String loadAppLabel(String packageName) {
        PackageManager packageManager = getPackageManager();
        ApplicationInfo ai = null;
        try {
            ai = packageManager.getApplicationInfo(packageName, 0);
            appIcon = ai.icon;
        } catch (PackageManager.NameNotFoundException ignored) {

        }
        String applicationName = String.valueOf(ai != null ? packageManager.getApplicationLabel(ai) : "Unknown");
        return applicationName;
    }

    public void addApp(View view){
        AppInfo yourappInfo = new AppInfo();
        yourappInfo.label = appLabel;
        yourappInfo.packageName = packageName;
        yourappInfo.locked = true;
        yourappInfo.icon = appIcon;

            // An empty result means the package has no row yet, and only then is the record
            // inserted; the query runs on the calling thread.
            List<AppInfo> applicationModelList = database.applicationModelDao().findByPackage(packageName);
            if(applicationModelList.size() <= 0){
                database.applicationModelDao().insert(yourappInfo);
            }

        finish();
    }
    public void noDontAdd(View view){
        // Same flow as addApp, but the record is stored with locked false, so the package still
        // gets a row without being locked.
        AppInfo yourappInfo = new AppInfo();
        yourappInfo.label = appLabel;
        yourappInfo.packageName = packageName;
        yourappInfo.locked = false;
        yourappInfo.icon = appIcon;

        List<AppInfo> applicationModelList = database.applicationModelDao().findByPackage(packageName);
        if(applicationModelList.size() <= 0){
            database.applicationModelDao().insert(yourappInfo);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_ALLOW_LOCK_WHILE_SCREEN_ON);
        setContentView(R.layout.activity_add_new_app);
        // Touching outside the window doesn't close it, so the screen ends through one of the two
        // buttons or back.
        setFinishOnTouchOutside(false);
        AppLockerUtils.getSecurePrefs(this);

        ButterKnife.bind(this);

        // If the extra is missing or the lookup throws, the exception is swallowed and appLabel
        // stays null, so the text reads "null".
        try {
            packageName = getIntent().getStringExtra("package");
            appLabel = loadAppLabel(packageName);
        } catch (Exception e) {

        }
        textDiscription.setText("Are you want to lock "+ appLabel +" ?");

        // The database is assigned at the end of onCreate, and both button handlers use it.
        database = ApplicationDataBase.getInstance(this);

    }
}
