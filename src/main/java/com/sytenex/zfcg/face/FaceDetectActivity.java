/*
 * Feeds each camera frame to the face tracker until it returns a face. It then stops the camera
 * and sends that face to APIService.reg. The outcome is broadcast through RxBusManager's refresh
 * event, and the activity closes either way. The camera runs only between onResume and onPause.
 */
package com.sytenex.zfcg.face;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.TextView;

import com.baidu.aip.FaceSDKManager;
import com.baidu.aip.face.CameraView;
import com.baidu.idl.facesdk.FaceTracker;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.face.exception.FaceError;
import com.sytenex.zfcg.face.utils.Md5;
import com.sytenex.zfcg.face.utils.OnResultListener;
import com.sytenex.zfcg.main.base.BaseActivity;

/**
 * Face registration for the user named by the extra "username" (the ID number): the first face
 * the camera shows is registered with the face service under the number's MD5, and the result is
 * posted as 登录人脸注册完账号回调 or 人脸注册失败回调.
 */
public class FaceDetectActivity extends BaseActivity {

    private CameraView cameraView;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_face_detect;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("人脸注册");
        // The user id sent to the service is the MD5 of this extra, while the raw value is sent as
        // user_info.
        String username = getIntent().getStringExtra("username");
        TextView tip = findViewById(R.id.tv_face_tip);
        FaceTracker tracker = FaceSDKManager.getInstance().getFaceTracker(this);
        cameraView = findViewById(R.id.camera_view);
        cameraView.setOnFrameListener(frame -> {
            Bitmap face = tracker.detect(frame);
            // With no face in the frame, the tip keeps prompting and the next frame is tried.
            if (face == null) {
                tip.setText("未检测到人脸，请正对屏幕");
                return;
            }
            // Capture stops as soon as a face is found. onResume would start it again if the
            // activity returned before the result.
            cameraView.stop();
            tip.setText("正在注册人脸...");
            APIService.getInstance().reg(new OnResultListener<String>() {
                @Override
                public void onResult(String faceToken) {
                    // Subscribers learn of success from the type value alone; the face token is
                    // not passed on.
                    RxBusManager.postRefresh(new RefreshBean(RefreshType.登录人脸注册完账号回调.getValue(), "", ""));
                    finish();
                }

                @Override
                public void onError(FaceError error) {
                    // The service's message travels with the failure type.
                    RxBusManager.postRefresh(new RefreshBean(RefreshType.人脸注册失败回调.getValue(), error.getErrorMessage(), ""));
                    finish();
                }
            }, face, Md5.MD5(username, "utf-8"), username);
        });
    }

    @Override
    protected void onResume() {
        // The camera is started here and stopped in onPause, so it never runs while the activity
        // is in the background.
        super.onResume();
        cameraView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        cameraView.stop();
    }
}
