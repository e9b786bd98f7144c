package com.miravio.secure.call.activities;

import android.content.Intent;
import android.os.Bundle;

import com.lw.internalmarkiting.ads.InterstitialHelper;
import com.lw.internalmarkiting.ui.activities.ContextualActivity;
import com.miravio.secure.call.R;
import com.miravio.secure.call.SecureCall.Activity_filter;
import com.miravio.secure.call.SecureCall.Private_Numbers;

/**
 * Call settings, opened from the home screen while secure call is on. Its entries and Back each
 * go through an interstitial first.
 */
public class MainActivity extends ContextualActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        findViewById(R.id.whitelist).setOnClickListener(v -> InterstitialHelper.showAd(new MainPreviewListener(this)));
        findViewById(R.id.filter).setOnClickListener(v -> InterstitialHelper.showAd(new MainRefreshListener(this)));
    }

    /**
     * Private_Numbers in whitelist mode: numbers added there are let through.
     */
    public void openWhitelistScreen() {
        Intent intent = new Intent(this, Private_Numbers.class);
        intent.putExtra("WhiteList", true);
        startActivity(intent);
    }

    public void openFilterScreen() {
        startActivity(new Intent(this, Activity_filter.class));
    }

    @Override
    public void onBackPressed() {
        InterstitialHelper.showAd(new MainFinishListener(this));
    }
}
