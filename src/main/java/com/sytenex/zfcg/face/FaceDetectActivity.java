package com.sytenex.zfcg.face;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Face capture for the user named by the extra "username". There is no face camera in this build,
 * so it only says so; tapping closes it.
 */
public class FaceDetectActivity extends AppCompatActivity {

    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        username = getIntent().getStringExtra("username");
        TextView message = new TextView(this);
        message.setGravity(Gravity.CENTER);
        message.setTextColor(Color.BLACK);
        message.setTextSize(16);
        message.setText("人脸注册\n当前设备无法采集人脸");
        message.setOnClickListener(v -> finish());
        setContentView(message);
    }
}
