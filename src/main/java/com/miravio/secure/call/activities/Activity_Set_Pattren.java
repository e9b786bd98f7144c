/*
 * First step of pattern setup: the user draws a pattern, and a draw of four or more characters
 * enables Next. Next stores the draw under tempPatternKey, opens Activity_Confirm_Pattern with the
 * fromSetup and type extras forwarded, then finishes. Clear and system back both leave the screen
 * and reopen SetPatternActivity when fromSetup is set.
 */
package com.miravio.secure.call.activities;

import android.content.Intent;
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
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

import java.util.List;

public class Activity_Set_Pattren extends AppCompatActivity {
    /**
     * Set from the firstTimeKey extra; decides whether leaving reopens SetPatternActivity.
     */
    boolean fromSetup=false;
    /**
     * Not used here beyond being forwarded to the confirm screen, where 0 triggers PIN setup.
     */
    int type=0;

    @BindView(R.id.pattern_message)
    TextView pattern_message;

    Button nextButton;

    AppLockerUtils.SecurePrefs lockerHelper;

    private MaterialLockView patternView;


    /**
     * Clears the drawing and disables Next, then also leaves the screen, so Clear works as a
     * cancel rather than a redraw.
     */
    private void onClearClicked(View view) {
        patternView.clearPattern();
        nextButton.setEnabled(false);
        if(fromSetup) {
            Intent intent = new Intent(this,SetPatternActivity.class);
            startActivity(intent);
        }
        finish();

    }
    Button clearButton;

    /**
     * Only rewrites the prompt and disables Next on finger lift; returns false so the lock view
     * still handles the touch.
     */
    private boolean onPatternTouch(View view, MotionEvent motionEvent) {
        int action = MotionEventCompat.getActionMasked(motionEvent);

        pattern_message.getText().toString();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                pattern_message.setText("Release finger when finished.");

                break;
            case MotionEvent.ACTION_UP:
                nextButton.setEnabled(false);
                pattern_message.setText("Draw your unlock pattern.");
                break;
        }
        return false;
    }
    @Override
    public void onBackPressed() {
        if(fromSetup) {
            Intent intent = new Intent(this,SetPatternActivity.class);
            startActivity(intent);
        }
        finish();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity__set__pattren);

        lockerHelper= AppLockerUtils.getSecurePrefs(this);
        patternView = findViewById(R.id.pattern);

        clearButton = findViewById(R.id.clear);
        nextButton = findViewById(R.id.next);
        // Bound after the buttons are looked up; pattern_message is set only here, so this must
        // run before any touch reaches the listeners.
        ButterKnife.bind(this);
        try {
            fromSetup=getIntent().getBooleanExtra(AppLockerUtils.firstTimeKey,false);
        }
        catch (Exception e){

        }
        try {
            type=getIntent().getIntExtra("type",0);
        }
        catch (Exception e){

        }
        clearButton.setWidth(getWindowManager().getDefaultDisplay().getWidth()/2);
        nextButton.setWidth(getWindowManager().getDefaultDisplay().getWidth()/2);
        clearButton.setOnClickListener(view -> onClearClicked(view));

        patternView.setOnTouchListener((view, motionEvent) -> onPatternTouch(view, motionEvent));
        patternView.setOnPatternListener(new MaterialLockView.PatternListener() {
            @Override
            public void onPatternDetected(List<MaterialLockView.PatternCell> pattern, final String drawnPattern) {
                // The string length is the threshold: length 4 or more enables Next, while length
                // 3, for example, falls to the next branch, shows Wrong and keeps Next off.
                if (drawnPattern.length() >= (4)) {

                    pattern_message.setText("Pattern saved.");
                    nextButton.setEnabled(true);
                    // Replaced on every accepted draw, so Next always saves the latest accepted
                    // drawnPattern.
                    nextButton.setOnClickListener(new View.OnClickListener() {
                        private void goToConfirm(String drawnPattern, View view) {

                            lockerHelper.writeString(AppLockerUtils.tempPatternKey,String.valueOf(drawnPattern));

                            Intent go_to_confirm_pattern = new Intent(Activity_Set_Pattren.this, Activity_Confirm_Pattern.class);
                            // fromSetup and type are forwarded so Activity_Confirm_Pattern knows
                            // where back leads and whether to chain PIN setup.
                            go_to_confirm_pattern.putExtra(AppLockerUtils.firstTimeKey,fromSetup);
                            go_to_confirm_pattern.putExtra("type",type);
                            startActivity(go_to_confirm_pattern);
                            // Finishing here means back on the confirm screen does not return to
                            // this one; that screen reopens SetPatternActivity itself when
                            // fromSetup is set.
                            finish();
                        }
                        @Override
                        public void onClick(View view) {
                            goToConfirm(drawnPattern,view);
                        } });

                } else if ((drawnPattern.length() <= (3))) {
                    patternView.setDisplayMode(MaterialLockView.DisplayMode.Wrong);
                    pattern_message.setText("You need to connect at least four dots. Try again.");
                    nextButton.setEnabled(false);
                }
                else{

                    nextButton.setEnabled(false);
                    pattern_message.setText("Draw your unlock pattern.");

                }
                super.onPatternDetected(pattern, drawnPattern);
            }
        });


    }
}
