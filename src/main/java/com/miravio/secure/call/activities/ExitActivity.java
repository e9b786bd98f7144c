/*
 * Shows the leave-the-app prompt and acts on its three buttons: rate opens the store page through
 * SplashActivity.openStorePage, cancel closes only this screen, and quit finishes this activity
 * together with those below it in the same task.
 */
package com.miravio.secure.call.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.miravio.secure.call.R;

/**
 * Asks before leaving the app: rate it, stay (cancel) or quit.
 */
public class ExitActivity extends AppCompatActivity {
    @BindView(R.id.button_rateus)
    AppCompatButton buttonRateus;
    @BindView(R.id.cancel)
    AppCompatButton cancel;
    @BindView(R.id.quit)
    AppCompatButton quit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quit);
        ButterKnife.bind(this);
    }

    /**
     * Dispatches on the clicked view's id; an id that matches none of the three buttons does
     * nothing.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_rateus) {
            SplashActivity.openStorePage(this);
        } else if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.quit) {
            finishAffinity();
        }
    }
}
