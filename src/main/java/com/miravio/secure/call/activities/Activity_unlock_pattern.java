/*
 * Lock screen that asks for the saved pattern. A match with type 4, the default, opens
 * SplashActivity; any other type, such as 2 for changing the pattern, opens Activity_Set_Pattren
 * with type 2. onCreate also restarts DetectorService when it is stopped and both a pattern and
 * the app locker are set, and it sends the user to SplashActivity when no pattern is stored. The
 * PIN button hands off to PinCodeActivity, and fingerprint listening starts in onResume through
 * updateFingerprintVisibility and stops in onPause.
 */
package com.miravio.secure.call.activities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.BitmapUtils;
import com.miravio.secure.call.applocker.Locker.PinCode.PinCodeActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.FingerprintAuth;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.Services.DetectorService;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.List;

public class Activity_unlock_pattern extends WallpaperBaseActivity implements FingerprintAuth.FingerprintListener {
    @BindView(R.id.pin_code)
    Button pinCode;
    /**
     * 4 means an ordinary unlock; 2 means confirming the current pattern before setting a new one,
     * which changes the prompt, where a match leads and what the back key does.
     */
    int type =4;
    private TextView callerNameView;
    /**
     * Pattern to match, read in onCreate; "0" means none is stored.
     */
    private String savedPattern = "0";

    private MaterialLockView patternView;
    private AppLockerUtils.ThemeHelper themePrefs;
    private PinCodeManager pinCodeManager;

    @Override
    public RecyclerView.Adapter getThemeAdapter() {
        return null;
    }

    @Override
    public void onFingerprintError() {

    }
    private ImageView fingerprintIcon;
    private TextView fingerprintText;
    private FingerprintManager fingerprintManager;
    private AppLockerUtils.SecurePrefs lockerHelper;
    /**
     * Looks the views up again on each call and builds a fresh FingerprintAuth, so each resume
     * replaces the previous controller. All four checks must pass to show the icon and start
     * listening, and a SecurityException hides both views. pinCodeManager is set at the end of
     * onCreate, which runs before onResume, so it is ready here.
     */
    private void updateFingerprintVisibility() {
        fingerprintIcon = findViewById(R.id.pin_code_fingerprint_imageview);
        fingerprintText = findViewById(R.id.pin_code_fingerprint_textview);

        if(type == 4 && Build.VERSION.SDK_INT >= 23) {
            // Views are left untouched when the fingerprint locker is off
            if(lockerHelper.isFingerPrintLocker()) {
                fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                fingerprintController = new FingerprintAuth.Builder(fingerprintManager).build(fingerprintIcon,this);

                try {
                    if (fingerprintManager.isHardwareDetected() && fingerprintController.isFingerprintAuthAvailable() && fingerprintManager.hasEnrolledFingerprints() && pinCodeManager.getAppLock().isFingerprintEnabled()) {
                        fingerprintIcon.setVisibility(View.VISIBLE);
                        fingerprintController.startListening();
                    } else {
                        fingerprintIcon.setVisibility(View.GONE);
                        fingerprintText.setVisibility(View.GONE);
                    }
                } catch (SecurityException e) {
                    fingerprintIcon.setVisibility(View.GONE);
                    fingerprintText.setVisibility(View.GONE);
                }
            }
        }
        else {
            fingerprintIcon.setVisibility(View.GONE);
            fingerprintText.setVisibility(View.GONE);
        }



    }

    /**
     * Hands the current type over as actionTypeKey while "type" is always 4, then finishes so the
     * lock screen does not stay underneath.
     */
    @OnClick(R.id.pin_code)
    public void onPinCodeClicked()
    {

        Intent pinCodeIntent = new Intent(this, PinCodeActivity.class);
        pinCodeIntent.putExtra("type", 4);
        pinCodeIntent.putExtra(AppLockerUtils.actionTypeKey,type);

        startActivityForResult(pinCodeIntent, 11);
        finish();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

    }
    private FingerprintAuth fingerprintController;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSharedPreferences("SECURECALL", Context.MODE_PRIVATE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_unlock_pattren);

        ButterKnife.bind(this);

        // Without a "type" extra, or if reading it fails, type stays 4.
        try {
            type = getIntent().getIntExtra("type",4);
        }
        catch (Exception e){

        }

        lockerHelper= AppLockerUtils.getSecurePrefs(this);
        themePrefs=AppLockerUtils.getThemePrefs(this,0);

        // The service starts only when it is not running, the stored pattern is not "0" and
        // appLockerSetKey reads true; a failed start is ignored.
        if (!AppLockerUtils.isServiceRunning(DetectorService.class, this)) {
            if(!lockerHelper.getCorrectPattern().equals("0")){
                if(lockerHelper.readBoolean(AppLockerUtils.appLockerSetKey,false)) {
                    try {
                        Intent intent = new Intent(this, DetectorService.class);
                        ContextCompat.startForegroundService(this, intent);
                    } catch (Exception ex) {

                    }
                }
            }
        }
        patternView = findViewById(R.id.pattern);
        savedPattern = lockerHelper.getCorrectPattern();
        // With no pattern stored there is nothing to match, so the user goes to SplashActivity;
        // finish() does not end onCreate, so the setup below still runs.
        if(savedPattern.equals("0")){
            startActivity(new Intent(this,SplashActivity.class));
            finish();

        }
        callerNameView=findViewById(R.id.callerName);
        // Stays -1 if the theme lookup throws; the same colour goes to the prompt and the PIN
        // button.
        int fontColor =  -1;
        try {
            fontColor = themePrefs.getThemeInt(BitmapUtils.fontColorKey, -1);
        }catch (Exception e){}

        RelativeLayout parentLayout = findViewById(R.id.main_layout);
        callerNameView.setTextColor(fontColor);
        pinCode.setTextColor(fontColor);
        AppLockerUtils.tintButton(pinCode,this);
        themePrefs.applyWallpaper(parentLayout);
        if(type==2){
            callerNameView.setText("Draw your current pattern");
        }
        else
            callerNameView.setText("Draw your pattern");
        // Each touch restores the prompt and wipes a previous "Wrong" message; returning false
        // lets the lock view still process the touch.
        patternView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if(type==2)
                    callerNameView.setText("Draw your current pattern");
                else
                    callerNameView.setText("Draw your pattern");
                return false;
            }
        });
        patternView.setOnPatternListener(new MaterialLockView.PatternListener(){

            @Override
            public void onPatternDetected(final List<MaterialLockView.PatternCell> pattern, final String drawnPattern) {

                if(!drawnPattern.equals(savedPattern)){
                    patternView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                    callerNameView.setText("Wrong Pattren. Try again.");
                }
                else {
                    patternView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                    // Trace for a change: type 2 leads to Activity_Set_Pattren with type 2, which
                    // forwards it to Activity_Confirm_Pattern, where a type other than 0 skips PIN
                    // setup.
                    if(type==4) {

                        startActivity(new Intent(Activity_unlock_pattern.this, SplashActivity.class));
                    }
                    else {
                        Intent setPatternIntent = new Intent(Activity_unlock_pattern.this, Activity_Set_Pattren.class);
                        setPatternIntent.putExtra("type",2);
                        startActivity(setPatternIntent);
                    }
                    // Finishes on any match so the lock screen leaves the back stack.
                    finish();
                }
                super.onPatternDetected(pattern, drawnPattern); }
        });
        // Set last in onCreate; updateFingerprintVisibility reads it when called from onResume.
        pinCodeManager = PinCodeManager.getInstance();
    }

    /**
     * On this verified callback the user goes to SplashActivity, the same place a type 4 pattern
     * match leads.
     */
    @Override
    public void onPinVerified() {
        Intent intent = new Intent(Activity_unlock_pattern.this, SplashActivity.class);

        startActivity(intent);
        finish();
    }
    /**
     * Back finishes the screen only in the change flow (type 2); every key returns false, and
     * super.onKeyDown is never called.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {


        if (keyCode == KeyEvent.KEYCODE_HOME) {

            return false;
        }
        if(keyCode == KeyEvent.KEYCODE_BACK) {
            if(type==2){
                finish();
            }

        }

        return false;
    }
    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState,outPersistentState);


    }
    /**
     * Stops listening only if a controller was built and the fingerprint locker is on; any
     * exception is swallowed.
     */
    @Override
    protected void onPause() {

        super.onPause();
        try {
            if(Build.VERSION.SDK_INT >= 23) {
                if(fingerprintController!=null) {
                    if (lockerHelper.isFingerPrintLocker()) {

                        fingerprintController.stopListening();
                    }
                }
            }
        }
        catch (Exception ex) {

        }
        }
        /**
         * Pairs with onPause: each resume calls updateFingerprintVisibility when the fingerprint
         * locker is on, so listening restarts after a pause.
         */
        @Override
    protected void onResume() {

        super.onResume();
        try {
            if(Build.VERSION.SDK_INT >= 23) {
                if(lockerHelper.isFingerPrintLocker()) {

                    updateFingerprintVisibility();
                }
            }
        }
        catch (Exception ex) {

        }
    }
}
