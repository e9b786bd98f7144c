/*
 * Settings screen with two switches, one for locking calls and one for locking other apps, each
 * backed by a flag in the secure preferences. onCreate restores both boxes from those flags
 * combined with the live permission state. Taps on the rows go through onViewClicked, which flips
 * the box; on Android 6 and later it sends the user to the overlay settings screen or to a
 * permission dialog when access is missing. Every change of a box's checked state fires
 * OnCheckChange through the ButterKnife binding, which saves the call flag and shows or hides each
 * row's extra settings button. onActivityResult picks up the return from the overlay screen by
 * request code: 0 for calls and 1 for the app locker.
 */
package com.miravio.secure.call.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Background_Setting;
import com.miravio.secure.call.applocker.Activities.OtherApplication;
import com.miravio.secure.call.applocker.Services.DetectorService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.miravio.secure.call.task.ThemeLoadTask;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.activities.ContextualActivity;
import com.lw.internalmarkiting.ui.view.StartPromoDialog;

import java.util.List;


public class Main2Activity extends ContextualActivity  {

    @BindView(R.id.cb_AppLocker)
    AppCompatCheckBox cbAppLocker;

    @BindView(R.id.cb_call)
    AppCompatCheckBox cbCall;


    @BindView(R.id.otherApps)
    LinearLayout otherApps;

    @BindView(R.id.secure_call)
    LinearLayout secureCall;

    @BindView(R.id.advanceSettings)
    Button advanceSettings;


    @BindView(R.id.appLockAdvanceSettings)
    Button appLockAdvanceSettings;

    @BindView(R.id.Call_Settings)
    Button CallSettings;





    /**
     * Preference store opened in onCreate and used by the handlers that read or write the two lock
     * flags.
     */
    AppLockerUtils.SecurePrefs settings;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);



        // Opened before the boxes are set below, since setting a box can run OnCheckChange, which
        // writes through this store.
        settings = AppLockerUtils.getSecurePrefs(this);

        setContentView(R.layout.activity_main2);

        // Must follow setContentView, as binding looks up each annotated view in the inflated
        // layout and throws if one is missing.
        ButterKnife.bind(this);

        new ThemeLoadTask(this).execute();

        int currentApiVersion = Build.VERSION.SDK_INT;

        // Checked only when the saved flag is on and overlays are allowed, or when the device is
        // older than Android 6, where Settings.canDrawOverlays is not available. Example: flag on
        // but overlay access revoked on Android 8 gives false, and the flag itself stays as
        // stored, since OnCheckChange never writes it for this box.
        cbAppLocker.setChecked(settings.readBoolean(AppLockerUtils.appLockerSetKey, false) && (currentApiVersion < Build.VERSION_CODES.M || Settings.canDrawOverlays(this)));


        if (currentApiVersion >= Build.VERSION_CODES.M) {
            // On Android 6 and later the call box also needs overlay, phone state and contacts
            // access. If the result differs from the box's current state, OnCheckChange runs and
            // writes it back to the call flag.
            cbCall.setChecked(settings.readBoolean(AppLockerUtils.callLockSetKey, false) && Settings.canDrawOverlays(this) && hasPermission(Manifest.permission.READ_PHONE_STATE) && hasPermission(Manifest.permission.READ_CONTACTS));
        } else {
            // Below Android 6 these permissions are granted at install, so the flag alone decides.
            cbCall.setChecked(settings.readBoolean(AppLockerUtils.callLockSetKey, false));
        }

        StartPromoDialog.show(activity);
    }

    /**
     * One click handler for every bound row and button, dispatched on view id; the binding class
     * attaches it to each view.
     */
    @OnClick
    public void onViewClicked(View v) {

        int currentApiVersion = Build.VERSION.SDK_INT;

        switch (v.getId()) {

            case R.id.ThemeSettings:
                // Each of the four settings buttons hands a listener to InterstitialHelper.showAd
                // instead of opening a screen directly.
                InterstitialHelper.showAd(new Main2PreviewListener(this));
                break;

            case R.id.Call_Settings:
                InterstitialHelper.showAd(new Main2ReloadListener(this));
                break;

            case R.id.advanceSettings:
                InterstitialHelper.showAd(new Main2RefreshListener(this));
                break;

            case R.id.appLockAdvanceSettings:
                InterstitialHelper.showAd(new Main2ThemeListener(this));
                break;

            case R.id.secure_call:
                // Flipping the box fires OnCheckChange first, which already saves the new state to
                // the call flag and shows or hides Call_Settings. The branches below then check
                // permissions against that new state.
                cbCall.setChecked(!cbCall.isChecked());
                if (cbCall.isChecked()) {
                    // Any missing grant on Android 6 and later starts the permission path. Overlay
                    // access is asked for first; the dialog for phone and contacts access appears
                    // only once overlays are allowed, so the user meets one request at a time.
                    if (currentApiVersion >= Build.VERSION_CODES.M &&
                            (!hasPermission(Manifest.permission.READ_PHONE_STATE)
                                    || !Settings.canDrawOverlays(this)
                                    || !hasPermission(Manifest.permission.READ_CONTACTS))) {
                        try {
                            if (!Settings.canDrawOverlays(this)) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                                // The overlay grant is given on the system settings screen for
                                // this package, so the outcome arrives later in onActivityResult
                                // with request code 0.
                                startActivityForResult(intent, 0);
                            } else {
                                showPermissionDialog(cbCall, 1);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // All grants are present, or the device is below Android 6: the flag and
                        // button are set explicitly, matching what OnCheckChange already did.
                        settings.writeBoolean(AppLockerUtils.callLockSetKey, true);
                        CallSettings.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Unticking hides the button and clears the flag, repeating what OnCheckChange
                    // did on the flip.
                    CallSettings.setVisibility(View.GONE);
                    settings.writeBoolean(AppLockerUtils.callLockSetKey, false);
                }
                break;

            case R.id.otherApps:
                cbAppLocker.setChecked(!cbAppLocker.isChecked());
                // Unlike the call row, the app-locker flag is saved right after the flip, before
                // any permission check. OnCheckChange only changes the button's visibility for
                // this box.
                settings.writeBoolean(AppLockerUtils.appLockerSetKey, cbAppLocker.isChecked());
                if (cbAppLocker.isChecked()) {
                    if (currentApiVersion >= Build.VERSION_CODES.M) {
                        if (Settings.canDrawOverlays(this)) {
                            // The detector service is started only when it is not already running.
                            // ContextCompat uses startForegroundService on Android 8 and later and
                            // startService below.
                            if (!AppLockerUtils.isServiceRunning(DetectorService.class, this)) {
                                try {
                                    ContextCompat.startForegroundService(this, new Intent(this, DetectorService.class));
                                } catch (Exception e) {
                                    // failures to start the service are ignored
                                }
                            }
                        } else {
                            if (!Settings.canDrawOverlays(this)) {
                                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                        Uri.parse("package:" + getPackageName()));
                                // Request code 1 marks this as the app-locker return, and
                                // onActivityResult starts the service there once access is
                                // granted.
                                startActivityForResult(intent, 1);
                            }
                        }
                    } else {
                        if (!AppLockerUtils.isServiceRunning(DetectorService.class, this)) {
                            try {
                                ContextCompat.startForegroundService(this, new Intent(this, DetectorService.class));
                            } catch (Exception e) {
                                // failures to start the service are ignored
                            }
                        }
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Runs for both boxes whenever their checked state changes, whether from a tap, from code in
     * this class or from a permission callback. A setChecked call with the box's current value
     * does not fire it.
     */
    @OnCheckedChanged
    void OnCheckChange(CompoundButton btn, boolean isChecked) {
        switch (btn.getId()) {
            case R.id.cb_call:

                // Only the call box persists its state here; the app-locker flag is written by the
                // click and result handlers.
                settings.writeBoolean(AppLockerUtils.callLockSetKey, isChecked);

                if (isChecked) {
                    CallSettings.setVisibility(View.VISIBLE);
                } else {
                    CallSettings.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_AppLocker:
                if (isChecked) {
                    appLockAdvanceSettings.setVisibility(View.VISIBLE);
                } else {
                    appLockAdvanceSettings.setVisibility(View.GONE);
                }
                break;
            default:
                break;
        }
    }



    private void startBackgroundSettings() {
        Intent intent = new Intent(this, Background_Setting.class);
        startActivity(intent);
    }

    private void startAdvanceSettings() {
        Intent intent = new Intent(this, AdvanceActivity.class);
        startActivity(intent);
    }

    private void startMainActivity() {
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    private void startOtherApplications() {
        Intent intent = new Intent(this, OtherApplication.class);
        startActivity(intent);
    }

    /**
     * Public entry points that only forward to the private launchers, for callers outside this
     * class.
     */
    public void openBackgroundSettings() {
        startBackgroundSettings();
    }

    public void openAdvanceSettings() {
        startAdvanceSettings();
    }

    public void openMainActivity() {
        startMainActivity();
    }

    public void openOtherApplications() {
        startOtherApplications();
    }

    /**
     * True only for PERMISSION_GRANTED; it checks the current grant without asking the user.
     */
    boolean hasPermission(String permission) {
        return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * followUp picks the follow-up. A value of 1 asks for phone state and contacts, 2 asks
     * for the overlay permission, and any other value only dismisses the dialog.
     */
    private void onDialogAction(Dialog dialog, int followUp, AppCompatCheckBox checkBox, View v) {
        // The dialog is dismissed first, whatever follow-up is chosen.
        dialog.dismiss();
        if (followUp == 1) {
            requestPhonePermissions(checkBox);
        } else if (followUp == 2) {
            TedPermission.create()
                    .setPermissions(Manifest.permission.SYSTEM_ALERT_WINDOW)
                    .setPermissionListener(new PermissionListener() {
                        @Override
                        public void onPermissionGranted() {
                            // A grant both ticks the box and opens the list of other apps. A
                            // denial unticks it, which in turn runs OnCheckChange.
                            checkBox.setChecked(true);
                            startOtherApplications();
                        }

                        @Override
                        public void onPermissionDenied(List<String> deniedPermissions) {
                            checkBox.setChecked(false);
                        }
                    })
                    .check();
        }
    }

    /**
     * Asks for phone state and contacts together and mirrors the outcome on the box. For the call
     * box, a denial unchecks it, so OnCheckChange clears the call flag and hides Call_Settings. A
     * grant on a box that is already checked fires nothing.
     */
    void requestPhonePermissions(AppCompatCheckBox checkBox) {
        TedPermission.create()
                .setPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CONTACTS)
                .setPermissionListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted() {
                        checkBox.setChecked(true);
                    }

                    @Override
                    public void onPermissionDenied(List<String> deniedPermissions) {
                        checkBox.setChecked(false);
                    }
                })
                .check();
    }

    /**
     * Shows a full-screen, title-less dialog built from call_dilog. Cancelling is turned off, so
     * its OK button is the only way out, and OK hands the chosen follow-up to onDialogAction.
     */
    public void showPermissionDialog(AppCompatCheckBox checkBox, int followUp) {
        final Dialog dialog = new Dialog(this, R.style.MyAlertDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // A transparent window background lets only the layout's own drawing show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.call_dilog);
        Button okButton = dialog.findViewById(R.id.ok);
        okButton.setOnClickListener(v -> onDialogAction(dialog, followUp, checkBox, v));
        dialog.setCancelable(false);
        dialog.show();
    }

    // request code 0: overlay permission for the secure call, 1: overlay permission for the app locker
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        int sdk = Build.VERSION.SDK_INT;
        // Return from the overlay screen for secure call. If overlays are now allowed but phone or
        // contacts access is still missing, the permission dialog comes next. If overlays are
        // still denied, the box is unchecked, which clears the flag through OnCheckChange.
        if (requestCode == 0) {
            try {
                if (sdk >= Build.VERSION_CODES.M) {
                    if (Settings.canDrawOverlays(this)) {
                        if (hasPermission(Manifest.permission.READ_PHONE_STATE) && Settings.canDrawOverlays(this) && hasPermission(Manifest.permission.READ_CONTACTS)) {
                            settings.writeBoolean(AppLockerUtils.callLockSetKey, true);
                            CallSettings.setVisibility(View.VISIBLE);
                        } else {
                            // Overlays are now allowed but phone or contacts access is still
                            // missing. The dialog leads to requestPhonePermissions, whose denial
                            // unchecks cbCall.
                            showPermissionDialog(cbCall, 1);
                        }
                    } else {
                        cbCall.setChecked(false);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (requestCode == 1) {
            // Return for the app locker. With overlays allowed, the service is started and the app
            // list opened; otherwise the box is unchecked and the flag cleared.
            if (sdk >= Build.VERSION_CODES.M) {
                try {
                    if (Settings.canDrawOverlays(this)) {
                        if (!AppLockerUtils.isServiceRunning(DetectorService.class, this)) {
                            try {
                                ContextCompat.startForegroundService(this, new Intent(this, DetectorService.class));
                            } catch (Exception e) {
                                // failures to start the service are ignored
                            }
                        }
                        // The box is normally already checked from the tap, in which case this
                        // fires no listener. The app list opens right after the service start.
                        cbAppLocker.setChecked(true);
                        startOtherApplications();
                    } else {
                        // For this box, unchecking only hides the advanced button through
                        // OnCheckChange, so the flag saved on the tap is cleared here explicitly.
                        cbAppLocker.setChecked(false);
                        settings.writeBoolean(AppLockerUtils.appLockerSetKey, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // The base class still receives every result after this class has handled its two codes.
        super.onActivityResult(requestCode, resultCode, data);
    }



}
