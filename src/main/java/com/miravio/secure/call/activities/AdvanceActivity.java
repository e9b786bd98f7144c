/*
 * Settings screen for a fingerprint-lock switch, a picture-capture switch and links to the
 * pattern, PIN and background screens. onReady is the entry point here: it loads the secure prefs
 * into lockSettings, binds the views and shows or hides the fingerprint row from what
 * FingerprintManager reports. It then calls restorePictureCapturing, which applies the stored
 * picture flag and starts writing later changes back. Fingerprint clicks store their own result.
 * When nothing is enrolled, they offer the system security settings under request code 200, and
 * onActivityResult re-reads enrollment and overwrites the stored flag to match. Back presses, up
 * navigation and the background row all go through InterstitialHelper.showAd with a listener built
 * from this activity.
 */
package com.miravio.secure.call.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.gun0912.tedpermission.PermissionListener;
import com.gun0912.tedpermission.normal.TedPermission;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Background_Setting;
import com.miravio.secure.call.applocker.Locker.PinCode.PinCodeActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;
import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.activities.BaseActivity;

import java.util.List;

public class AdvanceActivity extends BaseActivity {
    /**
     * The whole row is the click target, bound to onViewClicked. It is set GONE below API 23, when
     * no hardware is detected, or when the fingerprint checks throw.
     */
    @BindView(R.id.enable_fingerPrintLock)
    LinearLayout enableFingerPrintLock;
    @BindView(R.id.fingerPrintLock)
    AppCompatCheckBox fingerPrintLock;
    @BindView(R.id.pictureCapturing)
    AppCompatCheckBox pictureCapturing;
    /**
     * Assigned only in onReady and only on API 23 and up, so it stays null on older devices; each
     * use checks it for null first.
     */
    FingerprintManager fingerprintManager;
    /**
     * Set first thing in onReady; every read and write in this class happens after that.
     */
    AppLockerUtils.SecurePrefs lockSettings;

    private void openBackgroundSettings() {
        startActivity(new Intent(context, Background_Setting.class));
    }

    /**
     * Sends the extra "type" as 2, the same value Onclick sends to the pattern screen.
     */
    private void openPinCodeSettings() {
        Intent intent = new Intent(context, PinCodeActivity.class);
        intent.putExtra("type", 2);
        startActivity(intent);
    }

    /**
     * Its parameters match DialogInterface.OnClickListener so the dialog's positive button can
     * call it. Request code 200 is the one onActivityResult matches to re-check enrollment on
     * return.
     */
    private void openSecuritySettings(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        startActivityForResult(new Intent(
                Settings.ACTION_SECURITY_SETTINGS), 200);
    }

    /**
     * One handler serves three views, chosen by id. The pattern case returns straight away and the
     * background case only hands a listener to the interstitial helper. The picture case flips the
     * checkbox, whose listener from restorePictureCapturing then stores the new value.
     */
    @OnClick(
            {R.id.Changepettren, R.id.background, R.id.enable_picture}
    )
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.Changepettren:
                Intent intent = new Intent(context, Activity_unlock_pattern.class);
                intent.putExtra("type", 2);
                startActivity(intent);
                return;
            case R.id.background:
                InterstitialHelper.showAd(new AdvanceRefreshListener(this));
                break;
            case R.id.enable_picture:

                // Runtime permissions exist only from API 23, so older devices flip the box at
                // once. On 23 and up only CAMERA is checked, but when it is missing CAMERA and
                // both storage permissions are requested together. The box flips only on grant; a
                // denial leaves it unchanged.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(AdvanceActivity.this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                        TedPermission.Builder builder = TedPermission.create();
                        builder.setPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        builder.setPermissionListener(new PermissionListener() {
                            @Override
                            public void onPermissionGranted() {
                                pictureCapturing.setChecked(!pictureCapturing.isChecked());
                            }

                            @Override
                            public void onPermissionDenied(List<String> list) {

                            }
                        });
                        builder.check();
                    } else {
                        pictureCapturing.setChecked(!pictureCapturing.isChecked());
                    }
                } else {
                    pictureCapturing.setChecked(!pictureCapturing.isChecked());
                }
                break;

        }
    }

    /**
     * When no passcode is set, a snackbar on the tapped view is shown instead, so the ad with its
     * AdvanceAdCloseListener runs only for an existing passcode.
     */
    public void changePin(View view) {
        if (new PinCodeManager<>().getAppLock().isPasscodeSet()) {
            InterstitialHelper.showAd(new AdvanceAdCloseListener(this));
        } else {
            Snackbar.make(view,
                    "Please enable lock first", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override
    protected int getResId() {
        return R.layout.activity_advance;
    }

    /**
     * On API 23 and up the stored flag is applied only when CAMERA is granted; otherwise the box
     * keeps whatever state it had. A missing key reads as true. The listener is attached after
     * setChecked, so restoring the stored value does not write it back.
     */
    void restorePictureCapturing() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(AdvanceActivity.this, Manifest.permission.CAMERA)
                    == PackageManager.PERMISSION_GRANTED) {
                boolean value = lockSettings.readBoolean(AppLockerUtils.enablePictureKey, true);
                pictureCapturing.setChecked(value);
            }
        } else {
            boolean value = lockSettings.readBoolean(AppLockerUtils.enablePictureKey, true);
            pictureCapturing.setChecked(value);
        }

        pictureCapturing.setOnCheckedChangeListener(
                new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        lockSettings.writeBoolean(AppLockerUtils.enablePictureKey, isChecked);
                    }


                });
    }


    public void onBackgroundSettingsClicked() {
        openBackgroundSettings();
    }

    public void onPinCodeClicked() {
        openPinCodeSettings();
    }

    /**
     * Handles only request 200 on API 23 and up. Unlike onReady, which shows the stored flag, this
     * forces the flag from enrollment: with hardware and at least one finger enrolled, the box is
     * checked and true is stored. Any exception is swallowed and leaves the row as it was. super
     * is called for every request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {

        if (requestCode == 200 && Build.VERSION.SDK_INT >= 23) {
            try {

                if (fingerprintManager != null) {
                    if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {

                        enableFingerPrintLock.setVisibility(View.VISIBLE);
                        // With nothing enrolled the box is cleared and the lock stored as off.
                        fingerPrintLock.setChecked(false);
                        lockSettings.setFingerPrintLocker(false);
                    } else if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                        enableFingerPrintLock.setVisibility(View.VISIBLE);

                        fingerPrintLock.setChecked(true);
                        lockSettings.setFingerPrintLocker(true);
                    }
                    // hide fingerprint lock if not supported
                    else {
                        enableFingerPrintLock.setVisibility(View.GONE);
                    }
                }

            } catch (Exception e) {

            }
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * super is not called, so the activity does not close here by itself; any closing is left to
     * the AdvanceFinishListener given to the ad helper.
     */
    @Override
    public void onBackPressed() {
        InterstitialHelper.showAd(new AdvanceFinishListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Up navigation goes through onBackPressed and so through the interstitial; super still
     * supplies the return value.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * ButterKnife.bind must come before any view field is touched, and lockSettings must be loaded
     * before the fingerprint checks and restorePictureCapturing read it. Both hardware branches
     * show the row with the stored flag. Only missing hardware, an older API or an exception hides
     * it.
     */
    @Override
    protected void onReady() {
        lockSettings = AppLockerUtils.getSecurePrefs(context);
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        getSupportActionBar().setTitle("Advance Protections");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                fingerprintManager =
                        (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null) {
                    if (fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {
                        enableFingerPrintLock.setVisibility(View.VISIBLE);
                        fingerPrintLock.setChecked(lockSettings.isFingerPrintLocker());
                    } else if (fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {
                        enableFingerPrintLock.setVisibility(View.VISIBLE);
                        fingerPrintLock.setChecked(lockSettings.isFingerPrintLocker());
                    }
                    // hide fingerprint lock if not supported
                    else {
                        enableFingerPrintLock.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                enableFingerPrintLock.setVisibility(View.GONE);
            }
        }
        // hide fingerprint lock if not supported
        else {
            enableFingerPrintLock.setVisibility(View.GONE);
        }
        PinCodeManager.getInstance();

        restorePictureCapturing();
    }


    /**
     * fingerPrintLock has no change listener, so every branch sets the box and the stored flag
     * together. On API 23 and up, a checked box is always cleared, whatever the hardware. An
     * unchecked box is checked only when a finger is enrolled. With hardware but nothing enrolled,
     * a dialog offers the security settings. With no manager, no hardware, or below API 23, the
     * click does nothing.
     */
    @OnClick(R.id.enable_fingerPrintLock)
    public void onViewClicked() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (fingerPrintLock.isChecked()) {
                fingerPrintLock.setChecked(false);
                lockSettings.setFingerPrintLocker(false);
            } else if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints()) {

                fingerPrintLock.setChecked(true);
                lockSettings.setFingerPrintLocker(true);
            }
            // no fingerprint enrolled yet: offer to open the security settings
            else if (fingerprintManager != null && fingerprintManager.isHardwareDetected() && !fingerprintManager.hasEnrolledFingerprints()) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyAlertDialogTheme);
                    builder.setTitle(R.string.app_name);
                    builder.setMessage("To enable/disable fingerprint lock " +
                            " please go to setting and make changes.");
                    builder.setPositiveButton("Setting",
                            (dialog, which) -> openSecuritySettings(dialog, which));
                    builder.setNegativeButton("Cancel",
                            (dialog, which) -> dialog.dismiss());

                    builder.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }

}
