/*
 * Logs the install referrer campaign at most once per install. A stored flag is checked first;
 * otherwise the helper connects to the Play install referrer service. When setup returns OK and
 * the referrer mentions "internalmarketing", the text after the last "%3D" is logged as the
 * campaign through Analytics.logReferrerEvent. Analytics.init must have run first.
 */
package com.lw.internalmarkiting.ui.utils;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.pixplicity.easyprefs.library.Prefs;

/**
 * Single time operation class to get the referrer url
 * and log the analytics.
 */
public class InstallReferrerHelper {

    public static final String KEY_LOGGED = "KEY_LOGGED";

    public static void logInstallReferrer(Context context) {
        // The flag set inside the callback stops every later call here.
        if (Prefs.getBoolean(KEY_LOGGED, false)) return;

        final InstallReferrerClient referrerClient =
                InstallReferrerClient.newBuilder(context).build();

        // The listener runs asynchronously after this method has returned.
        referrerClient.startConnection(new InstallReferrerStateListener() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // KEY_LOGGED is set to true before responseCode is checked, so a setup result
                // other than OK also stops later attempts.
                Prefs.putBoolean(KEY_LOGGED, true);
                if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                    try {
                        String response =
                                referrerClient.getInstallReferrer().getInstallReferrer();
                        if (response.contains("internalmarketing")) {
                            String IDENTIFIER = "%3D";
                            // For "a%3Dinternalmarketing%3Dpromo" this finds the second "%3D",
                            // leaving "promo". If "%3D" is absent, startIndex is -1 and the
                            // substring starts at index 2.
                            int startIndex = response.lastIndexOf(IDENTIFIER);
                            response = response.substring(startIndex + IDENTIFIER.length());
                            System.out.println("From : " + response);
                            Analytics.logReferrerEvent(context.getPackageName(), response);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
                // Reached after OK, after a non-OK code and after a caught RemoteException.
                referrerClient.endConnection();
            }

            // A disconnect is ignored, with no reconnect attempt.
            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

}
