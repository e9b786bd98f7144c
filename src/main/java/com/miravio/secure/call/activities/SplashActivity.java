/*
 * Runs the menu reached after unlocking: onCreate inflates the layout and makes the bound toolbar
 * the action bar, and two click handlers act on its buttons. The handler that takes a view shares
 * the store link, rates or opens more apps; the one without arguments checks the secure prefs for
 * a stored pattern to choose between Main2Activity and the pattern setup. Back opens ExitActivity
 * instead of closing, and openStorePage is shared with that screen.
 */
package com.miravio.secure.call.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lw.internalmarkiting.ui.activities.HotAppsActivity;
import com.miravio.secure.call.R;
import com.miravio.secure.call.applocker.utils.AppLockerUtils;

/**
 * The screen reached after unlocking: "let me in" leads into the app (the pattern setup the first
 * time), share, rate and more apps open their pages. Back leaves the app through ExitActivity.
 */
public class SplashActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Binding has to follow setContentView so the toolbar field is filled before it becomes
        // the action bar.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.button_share) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("text/plain");
            share.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
            share.putExtra(Intent.EXTRA_TEXT, "http://play.google.com/store/apps/details?id=" + getPackageName());
            startActivity(Intent.createChooser(share, "Share via"));
        } else if (id == R.id.button_rateus) {
            openStorePage(this);
        } else if (id == R.id.button_more) {
            HotAppsActivity.start(this, false);
        }
    }

    public void onViewClicked() {
        if (AppLockerUtils.getSecurePrefs(this).hasPattern()) {
            startActivity(new Intent(this, Main2Activity.class));
        } else {
            startActivity(new Intent(this, SetPatternActivity.class));
        }
    }

    @Override
    public void onBackPressed() {
        // Back does not finish this screen: it stays under ExitActivity, whose cancel button
        // returns here.
        startActivity(new Intent(this, ExitActivity.class));
    }

    /** This app's store page, in the store app where there is one. */
    static void openStorePage(AppCompatActivity activity) {
        // The market: scheme needs an installed store app; when nothing can handle it,
        // ActivityNotFoundException falls back to the web page for the same package.
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + activity.getPackageName())));
        } catch (ActivityNotFoundException e) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + activity.getPackageName())));
        }
    }
}
