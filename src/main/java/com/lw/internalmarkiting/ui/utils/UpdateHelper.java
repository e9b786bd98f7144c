package com.lw.internalmarkiting.ui.utils;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/**
 * Enum class to easily check and request for in app updates.
 */

public enum UpdateHelper {

    /**
     * The enum has no constants, so it cannot be instantiated and all state below is static and
     * shared.
     */
    ;

    private static final int REQUEST_UPDATE = 10019;
    private static AppUpdateManager appUpdateManager;
    private static AppUpdateInfo appUpdateInfo;
    private static InstallUpdateImpl listener;

    /**
     * Check for update. This method check the status of AppInfo
     * and notifies only if an update is available.
     */
    public static void checkForUpdate(Context context, final CheckUpdateListener listener) {
        // The manager is created only here, so checkForUpdate must run before startUpdate,
        // registerListener, unregisterListener or completeUpdate.
        if (appUpdateManager == null) {
            appUpdateManager = AppUpdateManagerFactory.create(context);
        }

        appUpdateManager.getAppUpdateInfo()
                .addOnSuccessListener(appUpdateInfo -> {
                    if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                            && appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                        // The lambda parameter hides the static field, hence the qualified name;
                        // startUpdate uses this stored info.
                        UpdateHelper.appUpdateInfo = appUpdateInfo;
                        // Called only when both conditions hold; otherwise the listener is never
                        // called.
                        listener.onUpdateFound();
                    }
                });
    }

    /**
     * Start in app update. In FLEXIBLE mode
     * the downloading will also start from here.
     */
    public static void startUpdate(Activity activity, final TrackListener listener) {
        try {
            // The update type that checkForUpdate found allowed
            appUpdateManager.startUpdateFlowForResult(appUpdateInfo,
                    AppUpdateType.FLEXIBLE,
                    activity,
                    REQUEST_UPDATE);
            // Registration happens only if the call above did not throw.
            registerListener(listener);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Register listener to update.
     *
     * @param trackListener Listener to track the updates.
     */
    public static void registerListener(final TrackListener trackListener) {
        // The wrapper is created once; each call points it at the latest TrackListener.
        if (listener == null) {
            listener = new InstallUpdateImpl(trackListener);
        }
        listener.trackListener = trackListener;

        appUpdateManager.registerListener(listener);
    }

    /**
     * Unregister listener from update.
     */
    public static void unregisterListener() {
        appUpdateManager.unregisterListener(listener);
    }

    /**
     * Call update complete from the listener to notify.
     */
    public static void completeUpdate() {
        appUpdateManager.completeUpdate();
    }

    /**
     * Interface definition helper class to implement {@link InstallStateUpdatedListener}
     */
    private static class InstallUpdateImpl implements InstallStateUpdatedListener {

        private TrackListener trackListener;

        InstallUpdateImpl(TrackListener listener) {
            trackListener = listener;
        }

        @Override
        public void onStateUpdate(InstallState state) {
            if (state.installStatus() == InstallStatus.DOWNLOADED) {
                trackListener.onDownloaded();
            } else if (state.installStatus() == InstallStatus.INSTALLED) {
                // Unregisters the static wrapper, but the field stays set, so a later
                // registerListener reuses it with that call's TrackListener.
                unregisterListener();
            }
        }
    }

    /**
     * Callback listener to track the app update.
     */
    public interface TrackListener {
        /**
         * Callback fired on completed download of update.
         */
        void onDownloaded();
    }

    /**
     * Callback listener to check the update.
     */
    public interface CheckUpdateListener {
        /**
         * Called once after update has been checked for
         * and found update.
         */
        void onUpdateFound();
    }
}
