/*
 * Gathers UI helpers used from activities: disabling a view for a while, launching one of two
 * scanner screens for a result, and trimming numeric text input as it is typed. A lazily created
 * singleton is the access point. The public static lon, lat and SCANCODE fields are shared values
 * for the rest of the app.
 */
package com.sytenex.zfcg.common.util;

import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.base.scan.CaptureActivity;
import com.sytenex.zfcg.main.base.scan.ScanActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.concurrent.TimeUnit;

public class MingteUtils {
    public static String lon = "";
    public static String lat = "";
    public static MingteUtils instance;
    public static String SCANCODE = "scancode";

    private MingteUtils() {
    }

    public static MingteUtils getInstance() {
        if (instance == null) {
            synchronized (MingteUtils.class) {
                if (instance == null) {
                    instance = new MingteUtils();
                }
            }
        }
        return instance;
    }



    private File saveDir;
    private int countTimes;

    public void uploadImageA(final BaseActivity context, Uri uri) {

    }

    /**
     * Disables the view now and re-enables it on the main thread after ms milliseconds.
     * AutoDispose ties the timer to owner, so if ON_DESTROY comes first the subscription is
     * disposed and the view stays disabled.
     */
    public void 设置View在指定时长内不可用(final View view, final long ms, LifecycleOwner owner) {// 设置View在指定时长内不可用
        view.setEnabled(false);
        Observable.timer(ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        view.setEnabled(true);
                    }
                });
    }

    public void startScanActivity(final BaseActivity context, final int reqCode) {
        // Only the value "scan" picks ScanActivity; any other value, or null, picks
        // CaptureActivity. The result comes back to the caller under reqCode.
        if ("scan".equals(CSUtils.getInstance().getUseDQRType())) {
            context.startActivityForResult(new Intent(context, ScanActivity.class), reqCode);
        } else {
            context.startActivityForResult(new Intent(context, CaptureActivity.class), reqCode);
        }
    }

    /**
     * 功能:限制整数部分为num位(5/7/8)，小数部分两位；其他num不做限制
     */
    public void judgeNumber(Editable s, EditText editText, int num) {
        // Expects s to be the text just after an edit. It removes at most one character, the one
        // just before the cursor, on the assumption that the newest keystroke sits there.
        String editable = s.toString();
        int start = editText.getSelectionStart();
        //判断是否有小数点
        int totalCount = -1;
        switch (num) {
            case 5:
                totalCount = 5;
                break;
            case 7:
                totalCount = 7;
                break;
            case 8:
                totalCount = 8;
                break;
            // Any num other than 5, 7 or 8 leaves the text unchanged.
            default:
                return;
        }
        // Example with num 5: "123456" has no point and length 6 > 5, so the character before the
        // cursor is removed. "12345.6" keeps its point at index 5, which is allowed because only
        // an index above 5 fails.
        if (editable.indexOf(".") < 0) {
            //如果没有小数点
            if (editable.length() <= totalCount) {
                //当前长度未超过限制时
            } else {
                //当前长度超过限制时，删除刚输入的数字
                s.delete(start - 1, start);
            }
        } else {
            //有小数点的话
            if (editable.indexOf(".") > totalCount) {
                //当小数点在限制位数之后的时候，删除输入的数字
                s.delete(start - 1, start);
            } else {
                //当小数点在限制位数之内的时候，判断输入的小数位数是否大于2
                if (editable.length() - editable.indexOf(".") - 1 > 2) {
                    // Example: "12.345" has 6 - 2 - 1 = 3 decimals, more than 2, so the character
                    // before the cursor is removed.
                    s.delete(start - 1, start);
                }
            }
        }
    }
}
