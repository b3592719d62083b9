/*
 * Returns barcode text that a separate scanner component sends by broadcast, as a "scan_code"
 * result to the caller. initView builds the receiver and its action filter and broadcasts a
 * scan-mode setting. onResume registers the receiver, and onPause and onDestroy unregister it. A
 * broadcast whose state is "ok" posts message 1 to the handler, which sets RESULT_OK and finishes.
 * Any other state shows a retry toast and the screen stays open.
 */
package com.sytenex.zfcg.main.base.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.base.BaseActivity;

public final class ScanActivity extends BaseActivity{

    /**
     * A Handler built with no Looper uses the creating thread's Looper, which here is the main
     * thread, so the result and finish run there.
     */
    protected Handler mHandle = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String scanResult = msg.obj.toString();
                    //扫码结果返回页面
                    Intent intent = new Intent();
                    intent.putExtra("scan_code", scanResult);
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
    };

    @Override
    public int getContentViewResId() {
        return R.layout.activity_qr_scan_common;
    }

    /**
     * Unregistering a receiver that is not registered throws. The exception is swallowed, so
     * onDestroy running after onPause has already unregistered does not crash.
     */
    private void unRegisterReceiver() {
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception e) {
        }
    }

    BroadcastReceiver mReceiver;
    IntentFilter mFilter;

    @Override
    public void initView(Bundle bundle) {
        mReceiver = new BroadcastReceiver() {// start 广播
            @Override
            public void onReceive(Context context, Intent intent) {
                // The barcode text is read before the state check but used only on the "ok" path.
                String dataStr = intent.getStringExtra("SCAN_BARCODE1");
                if ("ok".equals(intent.getStringExtra("SCAN_STATE"))) {
                    Message msgObj = mHandle.obtainMessage(1, dataStr);
                    mHandle.sendMessage(msgObj);
                } else {
                    Toast.makeText(ScanActivity.this, "扫码不正确，请重新扫码", Toast.LENGTH_SHORT).show();
                }
            }
        };// end 广播事件
        mFilter = new IntentFilter("nlscan.action.SCANNER_RESULT");
        // 设置扫描模式
        final String A_ACTION_BAR_SCANCFG = "ACTION_BAR_SCANCFG";
        // Broadcasts a scan-mode setting to the scanner; the result receiver is registered in onResume.
        Intent intent = new Intent(A_ACTION_BAR_SCANCFG);
        intent.putExtra("EXTRA_SCAN_MODE", 3);
        sendBroadcast(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unRegisterReceiver();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The scanner is another app; from Android 13 a receiver must say that it takes others' broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mReceiver, mFilter, RECEIVER_EXPORTED);
        } else {
            registerReceiver(mReceiver, mFilter);
        }
    }

    @Override
    public void onPause() {
        // Results stop arriving as soon as the screen pauses, and arrive again when it resumes.
        unRegisterReceiver();
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    /**
     * The result comes back through the caller's onActivityResult under requestCode.
     */
    public static void startScanResultActivity(BaseActivity baseActivity, int requestCode) {
        Intent intent = new Intent(baseActivity, ScanActivity.class);
        baseActivity.startActivityForResult(intent, requestCode);
    }
}
