/*
 * Shows an animated splash image and, after four seconds, replaces itself with the pattern unlock
 * screen; that delayed step is posted on a handler that onDestroy clears.
 */
package com.miravio.secure.call.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.miravio.secure.call.R;

public class WelcomeActivity extends AppCompatActivity {
    private ImageView splashImage;
    /**
     * Created with the activity on the main thread, so the delayed task also runs there and can
     * start activities.
     */
    private final Handler handler = new Handler();

    private void openUnlockPattern() {
        Intent intent = new Intent(this, Activity_unlock_pattern.class);
        startActivity(intent);
        // Finishing takes the splash off the back stack, so pressing Back on the unlock screen
        // does not return here.
        finish();

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        splashImage = findViewById(R.id.splash);
        Glide.with(this).load(R.raw.splash).into(splashImage);



        handler.postDelayed(() -> {

            openUnlockPattern();

        }, 4000);

    }

    @Override
    protected void onDestroy() {
        // Leaving the splash early (Back) cancels the pending pattern screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
