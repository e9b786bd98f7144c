package com.miravio.secure.call.applocker.Locker.PinCode.managers;

import android.annotation.TargetApi;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;

/**
 * Listens to the fingerprint sensor and tells the lock screens whether a finger was recognised,
 * tinting the fingerprint icon green or red.
 */
@TargetApi(Build.VERSION_CODES.M)
public class FingerprintAuth {

    /**
     * The lock screens name the two outcomes differently: success comes as onPinVerified, which
     * passes on to onFingerprintSucceeded and then onFingerprintLockout; failure as
     * onFingerprintError, which passes on to onFingerprintIdle. Each overrides the name it uses.
     */
    public interface FingerprintListener {
        default void onPinVerified() {
            onFingerprintSucceeded();
        }

        default void onFingerprintSucceeded() {
            onFingerprintLockout();
        }

        default void onFingerprintLockout() {
        }

        default void onFingerprintError() {
            onFingerprintIdle();
        }

        default void onFingerprintIdle() {
        }
    }

    public static class Builder {
        private final FingerprintManager fingerprintManager;

        public Builder(FingerprintManager fingerprintManager) {
            this.fingerprintManager = fingerprintManager;
        }

        public FingerprintAuth build() {
            return new FingerprintAuth(fingerprintManager, null, null);
        }

        public FingerprintAuth build(ImageView icon, FingerprintListener listener) {
            return new FingerprintAuth(fingerprintManager, icon, listener);
        }
    }

    private final FingerprintManager fingerprintManager;
    private final FingerprintListener listener;
    private ImageView icon;
    private CancellationSignal cancellationSignal;
    private boolean selfCancelled;

    private FingerprintAuth(FingerprintManager fingerprintManager, ImageView icon, FingerprintListener listener) {
        this.fingerprintManager = fingerprintManager;
        this.icon = icon;
        this.listener = listener;
    }

    /** A sensor is there and a finger is enrolled. */
    public boolean isFingerprintAuthAvailable() {
        return fingerprintManager != null && fingerprintManager.isHardwareDetected()
                && fingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isAvailable() {
        return isFingerprintAuthAvailable();
    }

    /** Shows the outcome on this icon from now on (the screens swap their views). */
    public void attachIcon(ImageView icon) {
        this.icon = icon;
    }

    public void startListening() {
        if (!isFingerprintAuthAvailable()) {
            return;
        }
        cancellationSignal = new CancellationSignal();
        selfCancelled = false;
        fingerprintManager.authenticate(null, cancellationSignal, 0, new FingerprintManager.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
                tintIcon(Color.GREEN);
                if (listener != null) listener.onPinVerified();
            }

            @Override
            public void onAuthenticationFailed() {
                tintIcon(Color.RED);
                if (listener != null) listener.onFingerprintError();
            }

            @Override
            public void onAuthenticationError(int errorCode, CharSequence errString) {
                if (selfCancelled) return;
                tintIcon(Color.RED);
                if (listener != null) listener.onFingerprintError();
            }
        }, null);
    }

    public void stopListening() {
        if (cancellationSignal != null) {
            selfCancelled = true;
            cancellationSignal.cancel();
            cancellationSignal = null;
        }
    }

    private void tintIcon(int color) {
        if (icon != null) icon.setColorFilter(color);
    }
}
