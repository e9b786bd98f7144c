/*
 * Takes one still with the front camera through the camera2 callback chain: startCapture finds the
 * front lens, sizes an ImageReader to its smallest JPEG output and opens the camera; onOpened
 * builds a session on the reader's surface, onConfigured fires a single still-capture request, and
 * the reader's listener writes the bytes to the output file. All callbacks run on a main-looper
 * Handler, so the shared camera, reader and output fields are touched from one thread. Each
 * failure along the chain, and the save itself, ends in close.
 */
package com.miravio.secure.call.services;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Size;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collections;

/**
 * Intruder photo on API 23+: opens the front camera, takes one JPEG still and saves it in the
 * app's files (see {@link #newPictureFile(Context)}), then closes the camera.
 */
@TargetApi(23)
public class Camera2Controller {
    private static final String TAG = "Camera2Controller";
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private CameraDevice camera;
    private ImageReader reader;
    private File output;

    private Camera2Controller(Context context) {
        this.context = context;
    }

    public static Camera2Controller create(Context context) {
        // Holding the application context keeps a short-lived caller from being retained by the
        // controller while the asynchronous callbacks run.
        return new Camera2Controller(context.getApplicationContext());
    }

    /**
     * Where an intruder photo goes: files/intruder_<time>.jpg.
     */
    public static File newPictureFile(Context context) {
        // The millisecond timestamp keeps successive photos from overwriting one another, unless
        // two are named within the same millisecond.
        return new File(context.getFilesDir(), "intruder_" + System.currentTimeMillis() + ".jpg");
    }

    /**
     * Takes the picture into output, or into a new picture file when output is null. Does nothing
     * on a device without a front camera.
     */
    public void startCapture(File output) throws CameraAccessException {
        this.output = output != null ? output : newPictureFile(context);
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        for (String id : manager.getCameraIdList()) {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(id);
            Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
            if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
                Size size = smallestJpegSize(characteristics);
                // One image slot suffices since only one capture is requested; the listener is
                // posted to the same handler as the camera callbacks.
                reader = ImageReader.newInstance(size.getWidth(), size.getHeight(), ImageFormat.JPEG, 1);
                reader.setOnImageAvailableListener(this::savePicture, handler);
                manager.openCamera(id, stateCallback, handler);
                // Only the first front-facing camera in the id list is used; with none, nothing is
                // opened and no file is written.
                return;
            }
        }
    }

    private static Size smallestJpegSize(CameraCharacteristics characteristics) {
        // Falls back to 640x480 when the map is missing or lists no JPEG sizes; otherwise the size
        // with the fewest pixels wins, e.g. among 1920x1080, 640x480 and 320x240 it picks 320x240
        // (76800 px).
        Size smallest = new Size(640, 480);
        StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        Size[] sizes = map == null ? null : map.getOutputSizes(ImageFormat.JPEG);
        if (sizes != null && sizes.length > 0) {
            smallest = sizes[0];
            for (Size size : sizes) {
                if (size.getWidth() * size.getHeight() < smallest.getWidth() * smallest.getHeight()) {
                    smallest = size;
                }
            }
        }
        return smallest;
    }

    private final CameraDevice.StateCallback stateCallback = new CameraDevice.StateCallback() {
        @Override
        public void onOpened(CameraDevice cameraDevice) {
            camera = cameraDevice;
            try {
                // The session's only output is the reader's surface, which must be listed here to
                // be a capture target later.
                camera.createCaptureSession(Collections.singletonList(reader.getSurface()), sessionCallback, handler);
            } catch (CameraAccessException e) {
                Log.e(TAG, "capture session", e);
                close();
            }
        }

        @Override
        public void onDisconnected(CameraDevice cameraDevice) {
            // A disconnect ends the attempt without a photo, as onError does.
            close();
        }

        @Override
        public void onError(CameraDevice cameraDevice, int error) {
            close();
        }
    };

    private final CameraCaptureSession.StateCallback sessionCallback = new CameraCaptureSession.StateCallback() {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            try {
                CaptureRequest.Builder request = camera.createCaptureRequest(CameraDevice.TEMPLATE_STILL_CAPTURE);
                request.addTarget(reader.getSurface());
                // No capture callback is given: the result arrives only through the reader's image
                // listener.
                session.capture(request.build(), null, handler);
            } catch (CameraAccessException | IllegalStateException e) {
                Log.e(TAG, "capture", e);
                close();
            }
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            close();
        }
    };

    private void savePicture(ImageReader imageReader) {
        // try-with-resources closes the Image so the one-slot reader is freed; a null image means
        // nothing was ready and no file is written.
        try (Image image = imageReader.acquireLatestImage()) {
            if (image != null) {
                ByteBuffer buffer = image.getPlanes()[0].getBuffer();
                byte[] jpeg = new byte[buffer.remaining()];
                buffer.get(jpeg);
                try (FileOutputStream out = new FileOutputStream(output)) {
                    out.write(jpeg);
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "save picture", e);
        }
        // Close runs whether or not saving succeeded, so one startCapture yields at most one
        // photo.
        close();
    }

    /**
     * The null checks let close run more than once across the failure paths without error.
     */
    private void close() {
        if (camera != null) {
            camera.close();
            camera = null;
        }
        if (reader != null) {
            reader.close();
            reader = null;
        }
    }
}
