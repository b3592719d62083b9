/*
 * Runs a camera QR scan screen and hands the decoded text back to the activity that launched it
 * for a result. The static launcher starts it with startActivityForResult, and the camera preview
 * and scan box run only between onStart and onStop. The scanning library calls back into the
 * delegate methods. A successful decode puts the text under "scan_code", sets RESULT_OK and closes
 * the screen. Brightness callbacks add or remove a low-light hint on the scan box tip text.
 */
package com.sytenex.zfcg.main.base.scan;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.util.UIUtils;
import com.sytenex.zfcg.main.base.BaseActivity;

public class CaptureActivity extends BaseActivity implements QRCodeView.Delegate {
    @BindView(R.id.zxingview)
    ZXingView zxingview;


    @Override
    public int getContentViewResId() {
        return R.layout.activity_capture;
    }

    @Override
    public void initView(Bundle bundle) {
        // The delegate receives the decode, brightness and camera-error callbacks, so without it a
        // scan would never return a result.
        zxingview.setDelegate(this);

    }

    @Override
    protected void onStart() {
        super.onStart();
        zxingview.startCamera(); // 打开摄像头开始预览
        zxingview.startSpotAndShowRect(); // 显示扫描框并开始识别
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera(); // 关闭摄像头预览
        super.onStop();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        //扫码结果返回页面
        Intent intent = new Intent();
        intent.putExtra("scan_code", result);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // Dark appends the hint once: tip "A" becomes "A" plus the hint, and the contains check
        // stops repeated dark callbacks from stacking copies. Bright cuts at the hint's index,
        // which turns it back into "A".
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        UIUtils.showToast("打开相机出错");
    }


    public static void startCaptrueResultActivity(BaseActivity baseActivity, int requestCode) {
        //本地扫码
        Intent intent = new Intent(baseActivity, CaptureActivity.class);
        intent.putExtra("requstCode", requestCode);
        // The caller tells this result apart from others by requestCode and reads the text from
        // the "scan_code" extra.
        baseActivity.startActivityForResult(intent, requestCode);
    }
}
