package com.miravio.secure.call.applocker.Locker.PinCode;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.animation.AnimationUtils;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.miravio.secure.call.R;
import com.miravio.secure.call.activities.Activity_Set_Pattren;
import com.miravio.secure.call.activities.Activity_unlock_pattern;
import com.miravio.secure.call.activities.Main2Activity;
import com.miravio.secure.call.activities.SplashActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.interfaces.PinCodeListener;
import com.miravio.secure.call.applocker.Locker.PinCode.views.PinCodeView;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

/**
 * The PIN screen. "type" 0 creates a PIN (enter, then confirm), 2 checks the current PIN and then
 * creates a new one, 4 unlocks. Its callers finish after starting it, so it leads on itself: a new
 * PIN of type 0 goes into the app; an unlock goes on by "ActionType" (2: set a new pattern, else the
 * splash menu).
 */
public class PinCodeActivity extends AppCompatActivity implements PinCodeListener {
    private int type;
    private int actionType;
    private StepPinCodeView pinCodeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        type = getIntent().getIntExtra("type", 4);
        actionType = getIntent().getIntExtra(AppLockerUtils.actionTypeKey, 4);
        pinCodeView = new StepPinCodeView(this);
        pinCodeView.setPinCodeInterface(this);
        pinCodeView.setStep(type == 0 ? 0 : type == 2 ? 2 : 4);
        setContentView(pinCodeView);
    }

    @Override
    public void onSwitchToPattern() {
        // Creating the first PIN: the pattern was just set, so the key keeps the user in the setup.
        if (type == 0) return;
        Intent intent = new Intent(this, Activity_unlock_pattern.class);
        intent.putExtra("type", actionType);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPinFailed(int attempts) {
        Toast.makeText(this, getString(R.string.pin_code_wrong, attempts), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPinSuccess(int attempts) {
        if (pinCodeView.getStep() == 2) {
            // The current PIN is right: now the new one.
            pinCodeView.setStep(0);
            return;
        }
        if (actionType == 2) {
            Intent intent = new Intent(this, Activity_Set_Pattren.class);
            intent.putExtra("type", 2);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, SplashActivity.class));
        }
        finish();
    }

    /** A new PIN was entered twice alike and stored. */
    private void onPinCreated() {
        if (type == 0) {
            startActivity(new Intent(this, Main2Activity.class));
        } else {
            Toast.makeText(this, R.string.pin_code_saved, Toast.LENGTH_SHORT).show();
        }
        finish();
    }

    /**
     * PinCodeView checks a PIN only at the unlock step (4); this adds the check of the current PIN
     * (2) and the create (0) and confirm (3) steps.
     */
    private class StepPinCodeView extends PinCodeView {
        private String firstPin;

        StepPinCodeView(Context context) {
            super(context);
        }

        int getStep() {
            return step;
        }

        void setStep(int step) {
            this.step = step;
            stepTextView.setText(getStepText(step));
        }

        @Override
        protected void verifyPin() {
            super.verifyPin();
            if (step == 2) {
                if (pinSettings.getLock().checkPinCode(pinCode)) {
                    onPinCorrect();
                } else {
                    onPinIncorrect();
                }
            } else if (step == 0) {
                firstPin = pinCode;
                clearPin();
                setStep(3);
            } else if (step == 3) {
                if (pinCode.equals(firstPin)) {
                    pinSettings.getLock().setPasscode(firstPin);
                    pinSettings.getLock().setVerificationOk(true);
                    clearPin();
                    onPinCreated();
                } else {
                    clearPin();
                    keyboardView.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
                    Toast.makeText(getContext(), R.string.pin_code_mismatch, Toast.LENGTH_SHORT).show();
                    setStep(0);
                }
            }
        }

        private void clearPin() {
            pinCode = "";
            roundView.refresh(0);
        }
    }
}
