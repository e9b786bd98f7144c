/*
 * Drives the PIN unlock screen: a four-dot progress row, a keypad, a step prompt, an optional logo
 * and, when allowed, a fingerprint icon. Key presses arrive from KeyboardView through onKeyPressed
 * and build pinCode one digit at a time. setPinCode redraws the dots and, once four digits are in,
 * schedules onPinEntered 110 ms later. A key's ripple-end callback also calls onPinEntered.
 * pinCheckPending, together with the reset of pinCode after each check, keeps these two triggers
 * from verifying the same entry twice. The result of the check against PinCodeManager's lock goes
 * to the PinCodeListener with the failure count.
 */
package com.miravio.secure.call.applocker.Locker.PinCode.views;

import android.content.Context;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.enums.KeyboardButton;
import com.miravio.secure.call.applocker.Locker.PinCode.interfaces.KeyboardInputListener;
import com.miravio.secure.call.applocker.Locker.PinCode.interfaces.PinCodeListener;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.FingerprintAuth;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils.SecurePrefs;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

public class PinCodeView extends LinearLayout implements KeyboardInputListener {
    /**
     * Built from PinManager's class name rather than this class, so log lines carry that name.
     */
    public static final String TAG = PinManager.class.getSimpleName();

    //*********************************************************** SETTINGS & VARIABLES ******************************************************************

    /***** Actions *****/
    static {
        String actionCancelled = TAG + ".actionCancelled";
    }

    SecurePrefs securityConfig;

    /***** Settings *****/
    protected PinCodeManager pinSettings;

    /***** Defaults *****/
    protected int step = 4;

    /***** Pin codes *****/
    protected String pinCode;
    /**
     * Counts consecutive wrong PINs; only onPinCorrect resets it to 0.
     */
    protected int failedAttempts = 0;
    /**
     * Set to true by verifyPin. It goes back to false only when setPinCode receives fewer than
     * four characters, that is, when a new entry starts.
     */
    boolean pinCheckPending = false;  //indicates that pin check is pending about to happen in a small delay

    /***** Views *****/
    protected PinCodeRoundView roundView;
    protected KeyboardView keyboardView;
    protected TextView stepTextView;
    private ImageView fingerprintImageView;
    private TextView fingerprintTextView;

    private FingerprintManager fingerprintManager;
    private FingerprintAuth fingerprintAuthenticator;

    /***** Listeners *****/
    PinCodeListener pinCodeListener;

    private Context context;

    //*********************************************************** ACTION FUNCTIONS *******************************************************************
    public PinCodeView(Context context) {
        this(context, null);
    }

    public PinCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PinCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        initView(attrs, defStyle);
    }

    /**
     * Shows the fingerprint icon only when the sensor exists, FingerprintAuth reports it usable, a
     * fingerprint is enrolled and the lock allows it. In every other case, including an exception
     * in these checks, both fingerprint views are hidden. On success the text view keeps its
     * layout visibility.
     */
    private void setupFingerprint(PinCodeView view) {
        // Any error outside the inner check, such as a missing view, is swallowed without logging.
        try {
            fingerprintImageView = view.findViewById(R.id.pin_code_fingerprint_imageview);
            fingerprintTextView = view.findViewById(R.id.pin_code_fingerprint_textview);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
                fingerprintAuthenticator = new FingerprintAuth.Builder(fingerprintManager).build();

                try {
                    if (fingerprintManager.isHardwareDetected() && fingerprintAuthenticator.isFingerprintAuthAvailable() &&
                            fingerprintManager.hasEnrolledFingerprints() && pinSettings.getLock().isFingerprintAllowed()) {
                        fingerprintImageView.setVisibility(View.VISIBLE);
                    } else {
                        fingerprintImageView.setVisibility(View.GONE);
                        fingerprintTextView.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                    fingerprintImageView.setVisibility(View.GONE);
                    fingerprintTextView.setVisibility(View.GONE);
                }
            } else {
                fingerprintImageView.setVisibility(View.GONE);
                fingerprintTextView.setVisibility(View.GONE);
            }
        } catch (Exception e) {

        }
    }


    /**
     * pinSettings and roundView are set before the keyboard listener is attached, because key
     * presses use both; stepTextView is found before updateStepText reads it.
     */
    private void initView(AttributeSet attrs, int defStyle) {
        try {
            securityConfig = AppLockerUtils.getSecurePrefs(context);
            // Inflating layout
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            PinCodeView view = (PinCodeView) inflater.inflate(R.layout.pin_code_view, PinCodeView.this);

            // Set defaults
            pinCode = "";
            pinSettings = PinCodeManager.getInstance();

            // Reset the verification state
            pinSettings.getLock().setVerificationOk(false);

            // Setup step text
            stepTextView = view.findViewById(R.id.pin_code_step_textview);
            stepTextView.setTextColor(getResources().getColor(R.color.primaryText));

            // Setup round view
            roundView = view.findViewById(R.id.pin_code_round_view);
            // The dot count matches the fixed length returned by getPinLength.
            roundView.setPinLength(4);

            try {
                // Fingerprint views are set up only on API 23+ and only when the stored setting
                // enables the fingerprint locker. Otherwise they keep their layout visibility and
                // the two getters return null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && securityConfig.isFingerPrintLocker()) {
                    setupFingerprint(view);
                }
            } catch (Exception e) {
            }


            // Setup keyboard view
            keyboardView = view.findViewById(R.id.pin_code_keyboard_view);
            keyboardView.setKeyboardButtonClickedListener(this);

            int logo = pinSettings.getLock().getLogoId();
            // Draw logo
            ImageView logoImageView = view.findViewById(R.id.pin_code_logo_imageview);
            // -1 means no logo, and the image view keeps its layout visibility.
            if (logo != -1) {
                logoImageView.setVisibility(VISIBLE);
                logoImageView.setImageResource(logo);
            }

            // Set step - custom step text and unlock step
            updateStepText();
        } catch (Resources.NotFoundException e) {
            // Only missing resources are caught; any other exception during setup still leaves the
            // constructor.
            e.printStackTrace();
        }
    }

    /**
     * The PIN length is fixed at four. The round view and the case-1 step text use a literal 4
     * with the same value.
     */
    private int getPinLength() {
        return 4;
    }

    /*****
     * Redraws step text view
     */
    private void updateStepText() {
        stepTextView.setText(getStepText(step));
    }

    /*****
     * Overriden functions
     */
    @Override
    public void onPinEntered() {
        // Both the ripple callback and the delayed runnable arrive here. A pin that is not exactly
        // four characters is ignored, for example the empty pin right after a check.
        if (pinCode.length() == getPinLength()) {
            verifyPin();
        }
    }

    /**
     * Maps steps 0 to 4 to a prompt with the PIN length filled in; any other value returns null.
     * step starts at 4, the unlock prompt.
     */
    public String getStepText(int step) {
        switch (step) {
            case 0:
                return context.getString(R.string.pin_code_step_create, getPinLength());

            case 1:
                return context.getString(R.string.pin_code_step_disable, 4);

            case 2:
                return context.getString(R.string.pin_code_step_change, getPinLength());

            case 3:
                return context.getString(R.string.pin_code_step_enable_confirm, getPinLength());

            case 4:
                return context.getString(R.string.pin_code_step_unlock, getPinLength());
        }

        return null;
    }

    // Called from keyboard to set entered key from user input
    @Override
    public void onKeyPressed(KeyboardButton key) {

        int keyValue = key.getButtonValue();

        // Codes 0 - 9 represent digits
        if (pinCode.length() < getPinLength()) {
            String newPinCode;
            if (keyValue == KeyboardButton.BUTTON_CLEAR.getButtonValue()) {
                // Clear on an empty pin still goes through setPinCode, so the dots redraw at zero.
                if (pinCode.isEmpty()) {
                    setPinCode("");
                    return;
                }
                newPinCode = pinCode.substring(0, pinCode.length() - 1);
            } else if (keyValue == KeyboardButton.BUTTON_CLEAR_ALL.getButtonValue()) {
                // Bypasses setPinCode, so pinCheckPending keeps its current value.
                pinCode = "";
                roundView.refresh(pinCode.length());
                return;
            } else if (keyValue == KeyboardButton.BUTTON_SWITCH_TO_PATTERN.getButtonValue()) {
                pinCode = "";
                if (pinCodeListener != null) {
                    pinCodeListener.onSwitchToPattern();
                }
                return;
            } else {
                // Appends the key's numeric value: "12" and a key with value 7 give "127".
                newPinCode = pinCode + keyValue;
            }
            setPinCode(newPinCode);
        }
    }


    //********************************************************** INTERNAL FUNCTIONS ***************************************************************

    /*****
     * Called when pin code verification fails
     */
    protected void onPinIncorrect() {
        // Clears the entry and shakes the keypad; the listener gets the running count, for example
        // 3 after three wrong PINs in a row.
        failedAttempts++;
        pinCode = "";
        roundView.refresh(pinCode.length());
        Animation shake = AnimationUtils.loadAnimation(context, R.anim.shake);
        keyboardView.startAnimation(shake);
        if (pinCodeListener != null) {
            pinCodeListener.onPinFailed(failedAttempts);
        }

    }

    /*****
     * Called when pin code is being checked
     *
     */
    protected void verifyPin() {
        pinCheckPending = true;
        // Only the unlock step verifies. For any other step the pin stays in place and
        // pinCheckPending stays true.
        if (step == 4) {
            if (pinSettings.getLock().checkPinCode(pinCode)) {
                onPinCorrect();
            } else {
                onPinIncorrect();
            }
        }
    }

    public ImageView getmFingerprintImageView(){
        return fingerprintImageView;
    }

    public TextView getmFingerprintTextView(){
        return fingerprintTextView;
    }
    /*****
     * Called when pin code verification is successful
     */
    protected void onPinCorrect() {
        if (pinCodeListener != null) {
            // The listener gets the number of failures before this success; the counter is reset
            // only afterwards.
            pinCodeListener.onPinSuccess(failedAttempts);
        }
        pinCode = "";
        roundView.refresh(pinCode.length());
        failedAttempts = 0;
    }

    /*****
     * Sets the pin code and updates the round view
     */
    public void setPinCode(String pinCode) {
        // Accepts any string. A value longer than four still schedules the check, but onPinEntered
        // ignores it because its length is not exactly four.
        this.pinCode = pinCode;
        roundView.refresh(pinCode.length());
        if (this.pinCode.length() < getPinLength()) {
            pinCheckPending = false;
        }
        if (pinCode.length() >= getPinLength()) {
            // new Handler() binds to the calling thread's Looper, so this must run on a thread
            // that has one. Trace: the fourth digit gives "1234", and 110 ms later the runnable
            // calls onPinEntered unless the ripple callback already ran verifyPin and set
            // pinCheckPending.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!pinCheckPending) {
                        onPinEntered();
                    }
                }
            }, 110);
        }

    }

    /*****
     * Listeners
     */
    public void setPinCodeInterface(PinCodeListener pinCodeListener) {
        // Without a listener, success, failure and switch-to-pattern are not reported, though
        // failedAttempts still counts.
        this.pinCodeListener = pinCodeListener;
    }
}
