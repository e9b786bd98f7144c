/*
 * Second step of pattern setup: the pattern that Activity_Set_Pattren stored under tempPatternKey
 * is read once in onCreate, and the user must draw it again. A matching draw enables Save, which
 * stores that draw as the correct pattern, records the security type as "pattern" and, when type
 * is 0, opens PinCodeActivity for a PIN. Leaving by the Back button or by system back resets the
 * stored pattern to "0" and reopens SetPatternActivity when fromSetup is set. The touch listener
 * only rewrites the prompt, while the pattern listener does the comparison.
 */
package com.miravio.secure.call.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MotionEventCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravio.secure.call.MaterialLockView;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.Locker.PinCode.PinCodeActivity;
import com.miravio.secure.call.applocker.Locker.PinCode.managers.PinCodeManager;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.List;

public class Activity_Confirm_Pattern extends AppCompatActivity {

    /**
     * Static, so every instance shares it; it is reassigned to the "SECURECALL" preferences file
     * on each onCreate and written to only by the Back button.
     */
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    @BindView(R.id.pattern_message)
    TextView pattern_message;
    private MaterialLockView patternView;
    /**
     * Pattern the user must repeat; defaults to "0", which the unlock screen treats as no pattern
     * set.
     */
    private String correctPattern="0";
    /**
     * Read from the firstTimeKey extra; when true, leaving this screen reopens SetPatternActivity
     * instead of just finishing.
     */
    boolean fromSetup=false;
    Button saveButton,backButton;
    /**
     * Read from the "type" extra: 0, the default, chains into PIN setup after Save;
     * Activity_unlock_pattern's change flow arrives here with 2 and skips it.
     */
    int type=0;

    private AppLockerUtils.SecurePrefs lockerHelper;

    @Override
    public void onBackPressed() {
        // Writes through the SecurePrefs helper, while the Back button writes the raw
        // "CorrectPattern" and "security" keys through the SECURECALL editor.
        lockerHelper.setCorrectPattern("0");
        lockerHelper.writeString(AppLockerUtils.securityKey,"");
        if(fromSetup){
            Intent intent=new Intent(this,SetPatternActivity.class);
            startActivity(intent);
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__confirm__pattern);

        lockerHelper= AppLockerUtils.getSecurePrefs(this);
        AppLockerUtils.getThemePrefs(this,0);

        try {
            fromSetup=getIntent().getBooleanExtra(AppLockerUtils.firstTimeKey,false);
        }
        catch (Exception e){}
        try {
            type=getIntent().getIntExtra("type",0);
        }
        catch (Exception e){}
        patternView = findViewById(R.id.pattern);

        preferences = getSharedPreferences("SECURECALL", Context.MODE_PRIVATE);
        editor = preferences.edit();
        ButterKnife.bind(this);

        backButton=findViewById(R.id.back);
        saveButton=findViewById(R.id.save);
        // Each button gets half the display width so Back and Save sit side by side.
        backButton.setWidth(getWindowManager().getDefaultDisplay().getWidth()/2);
        saveButton.setWidth(getWindowManager().getDefaultDisplay().getWidth()/2);
        saveButton.setEnabled(false);

        backButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // commit() writes synchronously, so the reset is stored before the activity
                // finishes.
                editor.putString("CorrectPattern","0");
                editor.putString("security","");
                editor.commit();

                if(fromSetup) {
                    Intent go_to_Back = new Intent(Activity_Confirm_Pattern.this, SetPatternActivity.class);
                    startActivity(go_to_Back);
                }
                finish();
            }
        });
        patternView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                int action = MotionEventCompat.getActionMasked(motionEvent);

                pattern_message.getText().toString();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        pattern_message.setText("Release finger when finished.");
                        break;

                    case MotionEvent.ACTION_UP:
                        saveButton.setEnabled(false);
                        pattern_message.setText("Draw your unlock pattern.");
                        break;
                }
                // Returning false leaves the event unconsumed, so the lock view still receives it
                // and tracks the drawing.
                return false;
            }
        });
        correctPattern = lockerHelper.readString(AppLockerUtils.tempPatternKey,"0");
        patternView.setOnPatternListener(new MaterialLockView.PatternListener() {

            @Override
            public void onPatternDetected(List<MaterialLockView.PatternCell> pattern, final String drawnPattern) {
                // Exact string comparison against the value read once in onCreate; a mismatch only
                // shows the Wrong mode and a retry message.
                if (!(drawnPattern.equals(correctPattern))) {
                    pattern_message.setText("Pattern do not match try again.");
                    patternView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                } else {
                    saveButton.setEnabled(true);
                    pattern_message.setText("Your unlock pattern has saved as:");

                    // A new listener is set on every match and replaces the last one, so Save
                    // stores the drawnPattern captured from the most recent matching draw.
                    saveButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            patternView.setDisplayMode(MaterialLockView.DisplayMode.Correct);
                            lockerHelper.setCorrectPattern(drawnPattern);
                            lockerHelper.writeString(AppLockerUtils.securityKey,"pattern");
                            if(type==0) {
                                Intent pinCodeIntent = new Intent(Activity_Confirm_Pattern.this, PinCodeActivity.class);
                                // Blanks the app lock's passcode before PinCodeActivity opens with
                                // actionTypeKey and type both 0.
                                new PinCodeManager<>().getAppLock().setPasscode("");
                                pinCodeIntent.putExtra(AppLockerUtils.actionTypeKey, 0);
                                pinCodeIntent.putExtra("type", 0);

                                startActivityForResult(pinCodeIntent, 11);

                            }
                            // Runs whether or not PIN setup was started, so this screen always
                            // leaves after Save.
                            finish();

                        }
                    });
                }
                super.onPatternDetected(pattern, drawnPattern); }
        });
    }

    public void setCallback(PatternCallback callback) {
    }

    public interface PatternCallback {
    }


}
