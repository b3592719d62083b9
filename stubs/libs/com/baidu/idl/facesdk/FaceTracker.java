// Stand-in for the Baidu face SDK: keeps the detection thresholds the app configures; with no face engine, a frame's centre square is its face.
package com.baidu.idl.facesdk;

import android.graphics.Bitmap;

public class FaceTracker {
    private float blurThr;
    private float illumThr;
    private int cropFaceSize;
    private int yawThr;
    private int pitchThr;
    private int rollThr;
    private int minFaceSize;
    private float notFaceThr;
    private float occluThr;
    private boolean checkQuality;
    private boolean verifyLive;

    public void set_blur_thr(float thr) {
        blurThr = thr;
    }

    public void set_illum_thr(float thr) {
        illumThr = thr;
    }

    public void set_cropFaceSize(int size) {
        cropFaceSize = size;
    }

    public void set_eulur_angle_thr(int yaw, int pitch, int roll) {
        yawThr = yaw;
        pitchThr = pitch;
        rollThr = roll;
    }

    public void set_min_face_size(int size) {
        minFaceSize = size;
    }

    public void set_notFace_thr(float thr) {
        notFaceThr = thr;
    }

    public void set_occlu_thr(float thr) {
        occluThr = thr;
    }

    public void set_isCheckQuality(boolean check) {
        checkQuality = check;
    }

    public void set_isVerifyLive(boolean verify) {
        verifyLive = verify;
    }

    /** The face in the frame, cropped to the crop size, or null when the frame is below the minimum face size. */
    public Bitmap detect(Bitmap frame) {
        int side = Math.min(frame.getWidth(), frame.getHeight());
        if (side < minFaceSize) {
            return null;
        }
        Bitmap square = Bitmap.createBitmap(frame, (frame.getWidth() - side) / 2, (frame.getHeight() - side) / 2, side, side);
        int crop = cropFaceSize > 0 ? cropFaceSize : side;
        return Bitmap.createScaledBitmap(square, crop, crop, true);
    }
}
