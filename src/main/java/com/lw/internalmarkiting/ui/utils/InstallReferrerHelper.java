package com.lw.internalmarkiting.ui.utils;

import android.content.Context;
import android.os.RemoteException;

import k.a.a.a.c;
import k.d.a.a.a;

/**
 * Single time operation class to get the referrer url
 * and log the analytics.
 */
public class InstallReferrerHelper {

    public static final String KEY_LOGGED = "KEY_LOGGED";

    public static void logInstallReferrer(Context context) {
        // Returns at once once KEY_LOGGED is true, so the referrer is handled at most one time.
        if (a.b(KEY_LOGGED, false)) return;

        final k.a.a.a.a referrerClient =
                k.a.a.a.a.b(context).a();

        referrerClient.c(new c() {
            @Override
            public void onInstallReferrerSetupFinished(int responseCode) {
                // KEY_LOGGED is set to true before responseCode is checked, so a setup result
                // other than 0 also stops later attempts.
                a.e(KEY_LOGGED, true);
                if (responseCode == 0) {
                    try {
                        String response =
                                referrerClient.a().a();
                        if (response.contains("internalmarketing")) {
                            String IDENTIFIER = "%3D";
                            // Keeps only the text after the last "%3D"; for example "a%3Db%3Dc"
                            // gives "c". Without "%3D", lastIndexOf returns -1 and the substring
                            // starts at index 2.
                            int startIndex = response.lastIndexOf(IDENTIFIER);
                            response = response.substring(startIndex + IDENTIFIER.length());
                            System.out.println("From : " + response);
                            Analytics.logReferrerEvent(context.getPackageName(), response);
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onInstallReferrerServiceDisconnected() {

            }
        });
    }

}
