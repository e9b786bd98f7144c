/*
 * A started service that opens the first front-facing camera, takes one picture against a
 * throwaway preview texture, writes it to a new file from Camera2Controller.newPictureFile and
 * stops itself; onDestroy releases the camera.
 */
package com.miravio.secure.call.services;

import android.app.Service;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.os.IBinder;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Intruder photo before API 23: takes one JPEG with the front camera, saves it in the app's
 * files (Camera2Controller.newPictureFile) and stops.
 */
public class CapPhoto extends Service {
    private static final String TAG = "CapPhoto";
    private Camera camera;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A start while a camera is held is ignored, so repeated starts don't open the camera
        // twice.
        if (camera == null) {
            takePicture();
        }
        return START_NOT_STICKY;
    }

    private void takePicture() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                try {
                    camera = Camera.open(id);
                    // The legacy API needs a running preview before takePicture; a SurfaceTexture
                    // with texture name 0 gives it a target without any visible view.
                    camera.setPreviewTexture(new SurfaceTexture(0));
                    camera.startPreview();
                    camera.takePicture(null, null, (data, cam) -> savePicture(data));
                } catch (IOException | RuntimeException e) {
                    Log.e(TAG, "front camera", e);
                    stopSelf();
                }
                return;
            }
        }
        // Reached only when no camera faces front: the service stops without a photo.
        stopSelf();
    }

    private void savePicture(byte[] jpeg) {
        File file = Camera2Controller.newPictureFile(this);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(jpeg);
        } catch (IOException e) {
            Log.e(TAG, "save picture", e);
        }
        // stopSelf leads to onDestroy, which releases the camera whether or not the write
        // succeeded.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (camera != null) {
            camera.release();
            camera = null;
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
