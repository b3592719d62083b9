// Stand-in for the face SDK's camera preview: a view without a camera; a captured frame reaches the listener only through onFrame.
package com.baidu.aip.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CameraView extends FrameLayout {
    private OnFrameListener listener;
    private boolean started;

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void setOnFrameListener(OnFrameListener listener) {
        this.listener = listener;
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public void onFrame(Bitmap frame) {
        if (started && listener != null && frame != null) {
            listener.onFrame(frame);
        }
    }

    public interface OnFrameListener {
        void onFrame(Bitmap frame);
    }
}
