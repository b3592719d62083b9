/*
 * Gathers app-wide helpers behind one lazily created instance: toasts, permission requests with
 * explanation dialogs, SMS code countdowns, instant search over an EditText, photo picking and
 * cropping, preview bounds for a nine-image grid, input checks that report through toasts, and
 * number and string formatting. Several UI flows are RxJava streams tied through AutoDispose to a
 * LifecycleOwner or BaseActivity, so their timers and requests are disposed at ON_DESTROY. Each
 * picker entry point first calls forceRequestPermissions and opens PictureSelector only from its
 * granted callback. Shared mutable state is small: getSaveDir overwrites saveDir on each call, and
 * SubmitIdenCodeChange drives its countdown through the countTimes field.
 */
package com.sytenex.zfcg.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import cn.bingoogolapple.photopicker.widget.BGAImageView;
import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.blankj.utilcode.util.PathUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dovar.dtoast.DToast;
import com.dovar.dtoast.inner.IToast;
import com.gyf.barlibrary.ImmersionBar;
import com.jakewharton.rxbinding3.widget.RxTextView;
import com.kongzue.dialog.v2.MessageDialog;
import com.kongzue.dialog.v2.SelectDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.bugly.crashreport.CrashReport;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;
import com.sytenex.zfcg.CSApp;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.common.bean.RefreshType;
import com.sytenex.zfcg.common.bean.UserViewInfo;
import com.sytenex.zfcg.common.http.IAPICallBack;
import com.sytenex.zfcg.common.http.RetrofitFactory;
import com.sytenex.zfcg.common.http.SmartObserver;
import com.sytenex.zfcg.common.http.UpdateHttpUtil;
import com.sytenex.zfcg.common.widget.RxBusManager;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.base.IPermissionCallback;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.io.File;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Description:      工具类
 */
public class CSUtils {


    /**
     * The single shared instance; it stays null until the first getInstance call creates it.
     */
    public static CSUtils csUtils;
    /**
     * The directory produced by the latest getSaveDir call; each call replaces it, so it follows
     * the most recent isTempSave choice.
     */
    private File saveDir;

    /**
     * Private, so instances come only from getInstance.
     */
    private CSUtils() {
        //默认构造函数
    }


    /**
     * 读取临时保存的登录名
     */
    public String getTempUserLoginName(){
        // Reads from SPUtils' default preferences under the key TEMPUSERLOGINNAME and returns an
        // empty string when nothing has been stored.
        return SPUtils.getInstance().getString("TEMPUSERLOGINNAME","");
    }

    public void setTempUserLoginName(String loginNmae ){
        // Writes under the same key that getTempUserLoginName reads, so the two keys must stay
        // identical.
        SPUtils.getInstance().put("TEMPUSERLOGINNAME",loginNmae);
    }

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test under the class lock stops two threads that both saw null from each building an
     * instance.
     */
    public static CSUtils getInstance() {
        if (csUtils == null) {
            synchronized (CSUtils.class) {
                if (csUtils == null) {
                    csUtils = new CSUtils();
                }
            }
        }
        return csUtils;
    }

    /**
     * 设置view在指定时长内不能用
     *
     * @param view
     */
    public void 设置View在指定时长内不可用(final View view, long ms, LifecycleOwner baseActivityOrBaseFragment) {
        // Disables the view at once; a single timer of ms milliseconds re-enables it on the main
        // thread. The subscription is bound to the owner's ON_DESTROY, so if the owner is
        // destroyed first the timer is disposed and the view stays disabled.
        view.setEnabled(false);
        Observable.timer(ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivityOrBaseFragment, Lifecycle.Event.ON_DESTROY)))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        view.setEnabled(true);
                    }
                });
    }




    /**
     * 检查版本升级
     *
     * @param baseActivity
     * @param comeType
     */
    public void checkUpdate(final BaseActivity baseActivity, final String comeType) {
        // Builds an update manager whose HTTP layer is UpdateHttpUtil with comeType, checks for a
        // new version, and shows the update dialog fragment when one exists. A red theme colour
        // and the update icon style that dialog.
        new UpdateAppManager
                .Builder()
                //当前Activity
                .setActivity(baseActivity)
                //更新地址
                .setHttpManager(new UpdateHttpUtil(baseActivity, comeType))
                .setUpdateUrl("sample")
                .handleException(new ExceptionHandler() {
                    @Override
                    public void onException(Exception e) {
                        // Exceptions from the update check are reported to CrashReport and
                        // printed, and are not passed back to the caller.
                        CrashReport.postCatchedException(e);
                        e.printStackTrace();
                    }
                })
                .setPost(false)
                .setTopPic(R.mipmap.icon_app_update)
                .setThemeColor(0xffffac5d)
                .setUpdateDialogFragmentListener(new IUpdateDialogFragmentListener() {
                    @Override
                    public void onUpdateNotifyDialogCancel(UpdateAppBean updateApp) {
                    }
                })
                .build()
                .checkNewApp(new UpdateCallback() {
                    @Override
                    public void onBefore() {
                    }

                    @Override
                    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
                        updateAppManager.showDialogFragment();
                    }

                    @Override
                    public void noNewApp(String error) {
                        //已经是最新版本了,给出Toast提示
                        if (!TextUtils.isEmpty(comeType)) {
                            // comeType works as a flag here: only a non-empty value produces the
                            // up-to-date toast, so a caller that passes null or empty gets a
                            // silent check when no update exists.
                            baseActivity.showToast("已是最新版本");
                        }
                    }

                    @Override
                    public void onAfter() {
                    }
                });
    }


    /**
     * 获取指定保存目录 （该方法默认为保存到SD卡根目录）
     */
    public File getSaveDir(boolean isTempSave) {

        // true selects the app's external cache directory; false selects a folder named by the
        // app_name string under the external storage root. In both cases mkdirs is attempted when
        // the folder is missing and its result is not checked, so the returned File can point to a
        // folder that does not exist.
        if (isTempSave) {
            //如果是临时保存则返回cache路径
            saveDir = new File(PathUtils.getExternalAppCachePath());
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }

        } else {
            saveDir = new File(PathUtils.getExternalStoragePath(), CSApp.getApplication().getResources().getString(R.string.app_name));
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
        }

        return saveDir;
    }

    /**
     * 显示Toast
     *
     * @param mContext
     * @param msg
     */
    public void showToast(Context mContext, int msg) {
        // A null context and resource id 0 are ignored; 0 is not a valid resource id for
        // setText(int).
        if (mContext == null) return;
        if (msg == 0) return;
        // Inflates the custom toast layout, sets its tv_toast_content text and centres it on
        // screen. Any exception while inflating or showing is caught here and does not reach the
        // caller.
        try {
            IToast toast = DToast.make(mContext);
            View mView = View.inflate(mContext, R.layout.picture_layout_toast, null);
            toast.setView(mView);
            TextView tv_toast_content = mView.findViewById(R.id.tv_toast_content);
            tv_toast_content.setText(msg);
            toast.setGravity(Gravity.CENTER).show();
        } catch (Exception e) {
            // 忽略显示Toast时的异常
        }

    }


    /**
     * 显示Toast
     *
     * @param mContext
     * @param msg
     */
    public void showToast(Context mContext, String msg) {
        // Unlike the int overload, this one rejects only a null message. A null context is not
        // checked, and any exception it leads to inside the try is swallowed. An empty string
        // still shows an empty toast.
        if (msg == null) return;
        try {
            IToast toast = DToast.make(mContext);
            View mView = View.inflate(mContext, R.layout.picture_layout_toast, null);
            toast.setView(mView);
            TextView tv_toast_content = mView.findViewById(R.id.tv_toast_content);
            tv_toast_content.setText(msg);
            toast.setGravity(Gravity.CENTER).show();
        } catch (Exception e) {
            // 忽略显示Toast时的异常
        }

    }


    /**
     * 显示Toast
     *
     * @param mContext
     */
    public void showToast(Context mContext, View customView, int xOffset, int yOffset) {
        // Shows a view built by the caller at the top of the screen, stretched across the width
        // and shifted by the offsets. This overload has no try/catch, so exceptions from DToast
        // reach the caller.
        if (mContext == null) return;
        if (customView == null) return;
        IToast toast = DToast.make(mContext);
        toast.setView(customView);
        toast.setGravity(Gravity.TOP | Gravity.FILL_HORIZONTAL, xOffset, yOffset).show();
    }


    /**
     * 取消Toast
     *
     */
    public void cancelToast() {
        // Cancels through DToast's static cancel; this class keeps no reference to the toasts it
        // shows.
        DToast.cancel();
    }


    /**
     * 改变text的长度并加“...”
     *
     * @param txto
     * @param maxLength
     */
    public String changTextLength(String txto, int maxLength) {
        // Blank or whitespace-only input gives an empty string. Text longer than maxLength keeps
        // its first maxLength characters plus "...", e.g. ("abcdef", 4) gives "abcd...". maxLength
        // must not be negative, because substring throws for long enough text with a negative end.
        String txtMaxT;
        if (StringUtils.isTrimEmpty(txto)) {
            txtMaxT = "";
        } else if (txto.length() > maxLength) {
            txtMaxT = txto.substring(0, maxLength) + "...";
        } else {
            txtMaxT = txto;
        }
        return txtMaxT;
    }


    /**
     * 隐藏手机号
     *
     * @param pNumber
     * @param mPhoneNumber
     */
    public void hidePhoneNumber(String pNumber, TextView mPhoneNumber, int start, int end) {
        // start and end are 1-based and inclusive: indices start-1 to end-1 become '*'. For
        // example "12345678901" with start 4 and end 7 masks indices 3 to 6 and gives
        // "123****8901". The text is set only when the number is longer than end characters;
        // otherwise the TextView is left as it was.
        if (pNumber != null && !TextUtils.isEmpty(pNumber) && pNumber.length() > end) {
            StringBuilder result = new StringBuilder();
            for (int i = 0; i < pNumber.length(); i++) {
                char oneChar = pNumber.charAt(i);
                if (i >= start - 1 && i <= end - 1) {
                    result.append('*');
                } else {
                    result.append(oneChar);
                }
            }
            mPhoneNumber.setText(result.toString());
        }

    }

    /**
     *
     * @param activity
     * @param permissionCallback 权限回调
     * @param handleName 操作名称，如拍照
     * @param permissions 权限，多个权限传入一个数组
     */
    public void forceRequestPermissions(BaseActivity activity, IPermissionCallback permissionCallback, String handleName, final String... permissions) {
        // denyNotice is read from the anonymous FullCallback and rationaleNotice from the
        // rationale lambda. Both are filled before the request starts and are not changed
        // afterwards.
        final StringBuffer denyNotice = new StringBuffer();
        StringBuffer rationaleNotice = new StringBuffer();

        // The readable permission list is built once and used in both dialog texts.
        String permissionName = assemblePermissionName(permissions);

        // Rationale text reads as handleName, then "needs your", then the permission names, then
        // "permission". It is shown from PermissionUtils' rationale callback before the request
        // continues.
        rationaleNotice.append(handleName)
                .append("需要获取您的")
                .append(permissionName)
                .append("权限");
        denyNotice.append("您必须允许" + activity.getString(R.string.app_name) + "获取")
                .append(permissionName + "权限")
                .append("才可以")
                .append(handleName);

        // PermissionUtils takes group names without the "android.permission-group." prefix, so the
        // array is joined, the prefix is stripped and the result is split again. For example
        // {"android.permission-group.CAMERA", "android.permission-group.STORAGE"} becomes
        // {"CAMERA", "STORAGE"}; entries without that prefix pass through unchanged.
        PermissionUtils.permission(TextUtils.join(",", permissions).replace("android.permission-group.", "").split(","))
                .rationale((transActivity, shouldRequest) -> {
                    // The rationale dialog cannot be cancelled by the user. Confirm continues the
                    // request through again(true), and Cancel stops it through again(false).
                    SelectDialog.show(activity, "权限请求", rationaleNotice.toString(), "确定",
                            (dialog, which) -> shouldRequest.again(true),
                            "取消",
                            (dialog, which) -> shouldRequest.again(false))
                            .setCanCancel(false);
                })
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(List<String> permissionsGranted) {
                        // Runs only from onGranted, which PermissionUtils calls when every
                        // requested permission is granted. The callback is not invoked on any
                        // denial path.
                        permissionCallback.onGranted();
                    }

                    @Override
                    public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                        // A non-empty forever-denied list means the system prompt will not show
                        // again, so the dialog offers to open the app's settings page. Otherwise
                        // it only explains, with an acknowledgement button. Both dialogs use
                        // denyNotice, and neither one calls permissionCallback.
                        if (!permissionsDeniedForever.isEmpty()) {
                            //后台权限禁止后弹窗
                            MessageDialog.show(activity, "权限请求", denyNotice.toString(), "去开启",
                                    (dialog, which) -> PermissionUtils.launchAppDetailsSettings())
                                    .setCanCancel(false);
                        } else {
                            MessageDialog.show(activity, "权限请求", denyNotice.toString(), "知道了",
                                    (dialog, which) -> {
                                    })
                                    .setCanCancel(false);
                        }
                    }
                })
                .request();
    }

    /**
     * 权限组拼接<br>
     * 建议使用组合权限进行申请<br>
     * 此方法会对传进来的权限进行名称占位补码处理<br>
     *
     * @param permissions 权限数组
     * @return 权限名称
     */
    private String assemblePermissionName(String... permissions) {
        // Joins readable names: a single name as it is, two names with "和" between them, and three
        // or more with "、" between all but the last pair, which gets "和". For example CAMERA,
        // STORAGE, LOCATION gives "相机、存储和位置信息". An empty array gives an empty string.
        StringBuffer sb = new StringBuffer();
        if (permissions.length == 1) {
            sb.append(getNameFromPermission(permissions[0]));
        } else if (permissions.length == 2) {
            sb.append(getNameFromPermission(permissions[0]));
            sb.append("和");
            sb.append(getNameFromPermission(permissions[1]));
        } else if (permissions.length > 2) {
            for (int i = 0; i < permissions.length; i++) {
                if (i == permissions.length - 1) {
                    sb.append(getNameFromPermission(permissions[i]));
                } else if (i == permissions.length - 2) {
                    sb.append(getNameFromPermission(permissions[i]));
                    sb.append("和");
                } else {
                    sb.append(getNameFromPermission(permissions[i]));
                    sb.append("、");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Matches only the full "android.permission-group." constants, not the stripped names sent to
     * PermissionUtils, and returns a Chinese display name. Any other string, including an
     * individual android.permission value, maps to an empty string, which then appears as an empty
     * entry in the assembled list. A null argument throws on equals.
     */
    String getNameFromPermission(String permission) {
        if (permission.equals("android.permission-group.CALENDAR")) {
            return "日历";
        }

        if (permission.equals("android.permission-group.CAMERA")) {
            return "相机";
        }

        if (permission.equals("android.permission-group.CONTACTS")) {
            return "通讯录";
        }

        if (permission.equals("android.permission-group.LOCATION")) {
            return "位置信息";
        }

        if (permission.equals("android.permission-group.MICROPHONE")) {
            return "麦克风";
        }

        if (permission.equals("android.permission-group.PHONE")) {
            return "电话";
        }

        if (permission.equals("android.permission-group.SENSORS")) {
            return "传感器";
        }

        if (permission.equals("android.permission-group.SMS")) {
            return "短信";
        }

        if (permission.equals("android.permission-group.STORAGE")) {
            return "存储";
        }

        return "";
    }


    /**
     * Seconds left in the Handler-driven countdown. SubmitIdenCodeChange writes it and its
     * runnable decrements it, so two overlapping countdowns on this single instance share and both
     * decrement the same counter.
     */
    private int countTimes;//用作倒计时

    /**
     * 获取验证码
     *
     * @param mHandler
     * @param submitCodeTv
     */
    public void SubmitIdenCodeChange(final TextView submitCodeTv, final Handler mHandler, int countTimes) {
        // The runnable runs at once, then reposts itself every 1000 ms while the counter is
        // positive. Each tick shows the current value and then decrements it: starting at 3, the
        // label shows 3s, 2s, 1s, and on the fourth run the view is re-enabled with "重新获取" and the
        // counter is reset to 60.
        this.countTimes = countTimes;
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (CSUtils.this.countTimes <= 0) {
                    CSUtils.this.countTimes = 60;
                    if (submitCodeTv != null) {
                        submitCodeTv.setEnabled(true);
                        submitCodeTv.setText("重新获取");
                    }
                    // The else branch is the only place that reposts, so removing pending posts of
                    // this runnable here ends the countdown.
                    mHandler.removeCallbacks(this);
                } else {
                    // Reposting comes before the label update, which keeps the one-second cadence.
                    // The null checks on the TextView let the countdown run even when no label is
                    // given.
                    mHandler.postDelayed(this, 1000);
                    if (submitCodeTv != null) {
                        submitCodeTv.setEnabled(false);
                        submitCodeTv.setText("已发送(" + (CSUtils.this.countTimes--) + "s)");
                    }
                }
            }
        }, 0);
    }


    /**
     * 即时搜索Api
     *
     * @param editText        输入框
     * @param baseActivity
     * @param searchApi
     * @param instantSearchCB 搜索接口回调
     */
    public <T> void instantSearch(final EditText editText, Observable<BaseBean<T>> searchApi, final BaseActivity baseActivity,
                                  final IAPICallBack<BaseBean<T>> instantSearchCB) {
        // Subscribes to the debounced search stream and forwards each request lifecycle hook to
        // instantSearchCB after SmartObserver's own handling. The callback is invoked without a
        // null check, so it must not be null.
        instantSearchObservable(editText, searchApi, baseActivity).subscribe(new SmartObserver<T>(baseActivity) {
            @Override
            public void onRequestStart() {
                super.onRequestStart();
                instantSearchCB.onRequestStart();
            }

            @Override
            public void onSuccess(BaseBean<T> value) {
                super.onSuccess(value);
                instantSearchCB.onSuccess(value);
            }

            @Override
            public void onFailure(int code, String msg) {
                super.onFailure(code, msg);
                instantSearchCB.onFailure(code, msg);
            }

            @Override
            public void onRequestEnd() {
                super.onRequestEnd();
                instantSearchCB.onRequestEnd();
            }
        });
    }

    public <T> ObservableSubscribeProxy<BaseBean<T>> instantSearchObservable(EditText editText, Observable<BaseBean<T>> api, final BaseActivity baseActivity) {

        // Each text change, including the initial text that textChanges emits on subscription,
        // waits for 200 ms without further typing, and blank text is dropped. switchMap then
        // subscribes again to the same api Observable, so a newer change cancels the request still
        // running. The typed text itself is not handed to api.
        return RxTextView.textChanges(editText)
                .debounce(200, TimeUnit.MILLISECONDS)
                .filter(new Predicate<CharSequence>() {
                    @Override
                    public boolean test(CharSequence charSequence) throws Exception {
                        return charSequence.toString().trim().length() > 0 ? true : false;
                    }
                })
                .switchMap(new Function<CharSequence, ObservableSource<BaseBean<T>>>() {
                    @Override
                    public ObservableSource<BaseBean<T>> apply(CharSequence charSequence) throws Exception {
                        // RetrofitFactory.compose wraps the same api source for every search.
                        // Results are observed on the main thread and disposed at the activity's
                        // ON_DESTROY.
                        return RetrofitFactory.compose(api);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity, Lifecycle.Event.ON_DESTROY)));

    }

    /**
     * 开始获取短信验证码
     * @param phoneNum
     * @param type
     * @param baseActivity
     */
    public boolean startGetSmsCode(String phoneNum, String type, final TextView tvGetCode, final BaseActivity baseActivity) {
        // Returns false with no request when the phone number is blank, fails
        // RegexUtils.isMobileExact, or type is blank. A true result means only that the request
        // was started, not that the SMS was delivered.
        if (StringUtils.isTrimEmpty(phoneNum)) {
            return false;
        }if (!RegexUtils.isMobileExact(phoneNum)) {
            return false;
        }if (StringUtils.isTrimEmpty(type)) {
            return false;
        }

        // composeAndAutoDispose ties the send request to baseActivity's lifecycle.
        RetrofitFactory.composeAndAutoDispose(RetrofitFactory.getAPI().smsSend(phoneNum, type), baseActivity)
                .subscribe(new SmartObserver<String>(baseActivity) {
                    @Override
                    public void onRequestStart() {
                        // The button is disabled and shows "发送中..." while the request runs, so it
                        // cannot be clicked again during that time.
                        tvGetCode.setEnabled(false);
                        tvGetCode.setText("发送中...");
                    }

                    @Override
                    public void onSuccess(BaseBean<String> value) {
                        // Posts the returned data on the RxBus with the 验证码发完回调 refresh type, for
                        // subscribers of that type. This happens before the countdown starts.
                        RxBusManager.postRefresh(new RefreshBean(RefreshType.验证码发完回调.getValue(),value.getData(),""));

                        tvGetCode.requestFocus();
                        // interval(0, 1 s).take(61) emits 0 to 60, and map turns each into 60 - n,
                        // so the label counts from 60s down to 0s over 60 seconds and onComplete
                        // then restores the button. Disposal at ON_DESTROY stops the stream
                        // without calling onComplete or onError.
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(60 + 1)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) {
                                        return 60 - aLong;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        // Keeps the button disabled for the whole countdown.
                                        tvGetCode.setEnabled(false);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        tvGetCode.setText("已发送(" + aLong + "s)");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // Error and completion both re-enable the button with the
                                        // "重新获取" label, so the user can ask for a new code.
                                        tvGetCode.setEnabled(true);
                                        tvGetCode.setText("重新获取");
                                    }

                                    @Override
                                    public void onComplete() {
                                        tvGetCode.setEnabled(true);
                                        tvGetCode.setText("重新获取");
                                    }
                                });

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        // Runs SmartObserver's failure handling first, then re-enables the button
                        // for a retry.
                        super.onFailure(code, msg);
                        tvGetCode.setEnabled(true);
                        tvGetCode.setText("重新获取");
                    }
                });

        return true;
    }

    /**
     * 开始获取短信验证码
     * @param phoneNum
     * @param type
     * @param baseActivity
     */
    public boolean startGetSmsCodeTextContext(String phoneNum, String type, final TextView tvGetCode, final BaseActivity baseActivity , String tv_context) {
        // Same checks and flow as startGetSmsCode, with two differences: no RxBus refresh is
        // posted on success, and the label restored after the countdown or a failure is
        // tv_context. When tv_context is null or blank, the label falls back to "重新获取".
        if (StringUtils.isTrimEmpty(phoneNum)) {
            return false;
        }if (!RegexUtils.isMobileExact(phoneNum)) {
            return false;
        }if (StringUtils.isTrimEmpty(type)) {
            return false;
        }

        RetrofitFactory.composeAndAutoDispose(RetrofitFactory.getAPI().smsSend(phoneNum, type), baseActivity)
                .subscribe(new SmartObserver<String>(baseActivity) {
                    @Override
                    public void onRequestStart() {
                        tvGetCode.setEnabled(false);
                        tvGetCode.setText("发送中...");
                    }

                    @Override
                    public void onSuccess(BaseBean<String> value) {

                        tvGetCode.requestFocus();
                        Observable.interval(0, 1, TimeUnit.SECONDS)
                                .take(60 + 1)
                                .map(new Function<Long, Long>() {
                                    @Override
                                    public Long apply(Long aLong) {
                                        return 60 - aLong;
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(baseActivity, Lifecycle.Event.ON_DESTROY)))
                                .subscribe(new Observer<Long>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        tvGetCode.setEnabled(false);
                                    }

                                    @Override
                                    public void onNext(Long aLong) {
                                        tvGetCode.setText("已发送(" + aLong + "s)");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        tvGetCode.setEnabled(true);
                                        if (StringUtils.isTrimEmpty(tv_context)) {
                                            tvGetCode.setText("重新获取");
                                        }else{
                                            tvGetCode.setText(tv_context);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        tvGetCode.setEnabled(true);
                                        if (StringUtils.isTrimEmpty(tv_context)) {
                                            tvGetCode.setText("重新获取");
                                        }else{
                                            tvGetCode.setText(tv_context);
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        super.onFailure(code, msg);
                        tvGetCode.setEnabled(true);
                        if (StringUtils.isTrimEmpty(tv_context)) {
                            tvGetCode.setText("重新获取");
                        }else{
                            tvGetCode.setText(tv_context);
                        }
                    }
                });

        return true;
    }


    /**
     * 计算图片坐标
     *
     * @param imgUsl
     * @param images
     * @param baseActivity
     */
    public List<UserViewInfo> computeBoundsBackward(List<String> imgUsl, BGASortableNinePhotoLayout images, BaseActivity baseActivity) {
        // Creates one UserViewInfo per URL, then gives each entry the on-screen rectangle of the
        // matching grid thumbnail. The status bar height is added to both top and bottom, which
        // moves the rectangle down without changing its size.
        int statusBarHeight = ImmersionBar.getStatusBarHeight(baseActivity);
        List<UserViewInfo> userViewInfos = new ArrayList<>();
        // Bounds are written by index into this list, so imgUsl must hold at least as many entries
        // as the thumbnails being measured.
        for (int i = 0; i < imgUsl.size(); i++) {
            userViewInfos.add(new UserViewInfo(imgUsl.get(i), false));
        }
        // With exactly one image, the first child's first child is measured. If the cast or the
        // lookup throws, the bounds collapse to a zero-size rectangle at the screen centre; on a
        // 1080x1920 screen that is (540, 960, 540, 960).
        if (images.getData().size() == 1) {//只有一张情况
            Rect bounds = new Rect();
            try {
                RelativeLayout view = (RelativeLayout) images.getChildAt(0);
                View imageView = view.getChildAt(0);

                imageView.getGlobalVisibleRect(bounds);

                bounds.top += statusBarHeight;
                bounds.bottom += statusBarHeight;

                userViewInfos.get(0).setBounds(bounds);
            } catch (Exception e) {
                int height = ScreenUtils.getScreenHeight() / 2;
                int width = ScreenUtils.getScreenWidth() / 2;
                bounds.set(width, height, width, height);
                userViewInfos.get(0).setBounds(bounds);
                e.printStackTrace();
            }
        } else {
            // The item count is used as it is, unless it is between 2 and 8 and the grid is
            // editable with the plus cell enabled. In that case the loop uses the child view count
            // minus one, which leaves out the trailing plus cell.
            int childCount = images.getItemCount();
            if (childCount > 1 && childCount < 9) {
                // 可编辑且显示加号时，最后一个子View是加号，不计入
                if (images.isPlusEnable() && images.isEditable()) {
                    childCount = images.getChildCount() - 1;
                }
            }

            for (int i = 0; i < childCount; i++) {
                Rect bounds = new Rect();
                try {

                    RelativeLayout view = (RelativeLayout) images.getChildAt(i);
                    BGAImageView imageView = (BGAImageView) view.getChildAt(0);
                    // A null thumbnail leaves bounds as an empty rectangle at the origin, so after
                    // the shift it becomes (0, h, 0, h), where h is the status bar height.
                    if (imageView != null)
                        imageView.getGlobalVisibleRect(bounds);

                    bounds.top += statusBarHeight;
                    bounds.bottom += statusBarHeight;

                    userViewInfos.get(i).setBounds(bounds);
                } catch (Exception e) {
                    // A failure for one cell, such as a ClassCastException when the child is not a
                    // RelativeLayout holding a BGAImageView, falls back to the zero-size centre
                    // rectangle for that index only.
                    Rect rect = new Rect();
                    int height = ScreenUtils.getScreenHeight() / 2;
                    int width = ScreenUtils.getScreenWidth() / 2;
                    rect.set(width, height, width, height);
                    userViewInfos.get(i).setBounds(rect);
                    e.printStackTrace();
                }
            }
        }

        return userViewInfos;
    }

    /**
     * 单个九宫格点击事件
     *
     * @param ac
     * @param imgUsl
     */
    public void singleSeePhotoItem(final Activity ac, String imgUsl) {
        // Wraps the single URL in a one-element list for the preview screen, which takes a list.
        // The preview shows a numeric indicator, closes on a tap in the black area, and has
        // drag-to-close turned off.
        final ArrayList<UserViewInfo> sd = new ArrayList<>();
        sd.clear();
        sd.add(new UserViewInfo(imgUsl, false));
        GPreviewBuilder.from(ac)
                .setData(sd)//这里填数据
                .setCurrentIndex(0)//当前显示位置
                .to(ImagePreviewActivity.class)
                .setSingleFling(true)//是否在黑屏区域点击返回
                .setDrag(false, 0.1f)//是否允许图片拖拽返回
                .setType(GPreviewBuilder.IndicatorType.Number)//指示器类型

                .start();//启动
    }


    /**
     * 将R.String的栏位Id转成String
     *
     * @param stringId R.strings.  需要转换的栏位Id
     * @return String 对应 stringId 的 栏位String
     */
    public static String resIdToString(int stringId) {
        // Uses the application context, so no Activity is needed. An unknown id or any other
        // exception is printed and turned into an empty string.
        try {
            return CSApp.getApplication().getResources().getString(stringId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 弹出获取图片
     *
     * @param ac
     */
    public void pictureSelectorOfImage(final BaseActivity ac, final int mimeType, final int maxChooseMedia, final ArrayList<LocalMedia> selectedLocalMedia, final int multiple, final int choose_request) {
        // Requests the camera and storage groups first. The multi-select picker opens only from
        // the granted callback, so after a denial no picker appears and no activity result arrives
        // for choose_request.
        forceRequestPermissions(ac, () -> addNinePhotoItem(ac, mimeType, maxChooseMedia, selectedLocalMedia, multiple, choose_request)
                , resIdToString(R.string.camera_storage_permission_tip), "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    /**
     * 添加选项
     *
     * @param ac
     */
    private void addNinePhotoItem(final BaseActivity ac, final int mimeType, final int maxChooseMedia, final ArrayList<LocalMedia> selectedLocalMedia, final int multiple, final int choose_request) {
        // * PictureMimeType.ofAll()、ofImage()、ofVideo()、ofAudio()
        PictureSelector.create(ac)
                .openGallery(mimeType)//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(maxChooseMedia)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMedia(selectedLocalMedia)// 是否传入已选图片
                .selectionMode(multiple)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .setOutputCameraPath(File.separator + resIdToString(R.string.app_name))// 自定义拍照保存路径
                .enableCrop(false)// 是否裁剪
                .compress(false)// 是否压缩
                .imageEngine(GlideEngine.INSTANCE)
                .isGif(false)// 是否显示gif图片
                .openClickSound(false)// 是否开启点击声音
                .videoMaxSecond(366)
                .videoMinSecond(2)
                .forResult(choose_request);//结果回调onActivityResult code
    }


    /**
     * Maps each selected item to its original getPath value, ignoring any cut or compressed path.
     * Order is kept, and a null list throws.
     */
    public ArrayList<String> getPathfromLocalMedia(ArrayList<LocalMedia> selectedLocalMedia) {
        ArrayList<String> stringList = new ArrayList<>();
        for (int i = 0; i < selectedLocalMedia.size(); i++) {
            stringList.add(selectedLocalMedia.get(i).getPath());
        }
        return stringList;
    }

    /**
     * 将String转换成localMdeia
     *
     * @param list
     * @return
     */
    public ArrayList<LocalMedia> getPathfromLocalSnp(ArrayList<String> list) {
        // Turns plain paths back into LocalMedia for preselection. Each entry has only its path
        // set, so its other fields keep LocalMedia's default values.
        ArrayList<LocalMedia> localMedias = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(list.get(i));
            localMedias.add(localMedia);
        }
        return localMedias;
    }


    /**
     * 弹出获取图片 UCrop
     *
     * @param ac
     * @param aspect_ratio_x            x轴比例
     * @param aspect_ratio_y            y轴比例
     * @param freestyleCropEnabled      是否可拉伸裁剪框(默认正方形)
     * @param requestCode               请求码
     */
    public void pictureSelectorOfImageUCrop(final BaseActivity ac, final int aspect_ratio_x, final int aspect_ratio_y, final boolean freestyleCropEnabled, final int requestCode) {
        // All three overloads request camera and storage first and open the single-image cropper
        // only when both are granted. This one passes the caller's aspect ratio and freestyle flag
        // and uses a rectangular frame.
        forceRequestPermissions(ac, () -> addNinePhotoItemUCrop(ac, aspect_ratio_x, aspect_ratio_y, freestyleCropEnabled, false, requestCode)
                , resIdToString(R.string.camera_storage_permission_tip), "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    /**
     * Square 1:1 crop with a draggable, rectangular frame.
     */
    public void pictureSelectorOfImageUCrop(final BaseActivity ac, final int requestCode) {
        forceRequestPermissions(ac, () -> addNinePhotoItemUCrop(ac, 1, 1, true,  false, requestCode)
                , resIdToString(R.string.camera_storage_permission_tip), "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    /**
     * Square crop with a draggable frame; isCircle switches to a circular dimmed layer.
     */
    public void pictureSelectorOfImageUCrop(final BaseActivity ac, boolean isCircle,final int requestCode) {
        forceRequestPermissions(ac, () -> addNinePhotoItemUCrop(ac, 1, 1, true, isCircle, requestCode)
                , resIdToString(R.string.camera_storage_permission_tip), "android.permission-group.CAMERA", "android.permission-group.STORAGE");
    }

    /**
     * 主题添加选项 UCrop
     *
     * @param ac
     * @param aspect_ratio_x            x轴比例
     * @param aspect_ratio_y            y轴比例
     * @param freestyleCropEnabled      是否可拉伸裁剪框(默认正方形)
     * @param isCircle                  是否圆形
     * @param requestCode
     */
    private void addNinePhotoItemUCrop(final BaseActivity ac, final int aspect_ratio_x, final int aspect_ratio_y, final boolean freestyleCropEnabled, final boolean isCircle, final int requestCode) {
        // The crop frame and grid are drawn only for rectangular crops and are hidden when
        // isCircle is true.
        boolean showCropFrame;
        boolean showCropGrid;
        if (isCircle) {
            showCropFrame = false;
            showCropGrid = false;
        } else {
            showCropFrame = true;
            showCropGrid = true;
        }

        // Single-select, image-only picker with crop enabled, compression off, crop quality 100
        // and camera photos saved under a folder named by app_name. The result comes back through
        // onActivityResult under requestCode.
        PictureSelector.create(ac)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_default_style)//主题样式
                .maxSelectNum(1)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 单选
                .previewImage(true)// 是否可预览图片
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .setOutputCameraPath(File.separator + resIdToString(R.string.app_name))// 自定义拍照保存路径
                .enableCrop(true)// 是否裁剪
                .compress(false)// 是否压缩
                .synOrAsy(true)//同步true或异步false 压缩
                .imageEngine(GlideEngine.INSTANCE)
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)//裁剪比例
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(freestyleCropEnabled)// 裁剪框是否可拖拽
                .circleDimmedLayer(isCircle)// 是否圆形裁剪
                .showCropFrame(showCropFrame)// 是否显示裁剪矩形边框 圆形裁剪时设为false
                .showCropGrid(showCropGrid)// 是否显示裁剪矩形网格 圆形裁剪时设为false
                .openClickSound(false)// 是否开启点击声音
                .cropCompressQuality(100)//裁剪压缩质量
                .forResult(requestCode);//结果回调onActivityResult code

    }

    /**
     * 裁剪图片
     *
     * @param selectList
     * @return
     */
    public String getPickedImagePath(List<LocalMedia> selectList) {
        // Only the first item is used. The branches reduce to three cases: cut and not compressed
        // gives getCutPath, any other item that is not compressed gives getPath, and any
        // compressed item gives getCompressPath. For example cut=false with compressed=false gives
        // the original path.
        if (selectList == null || selectList.size() == 0) {
            return "";
        }

        // Any exception while reading the item is printed and gives an empty string, the same
        // result as a null or empty list.
        try {
            LocalMedia localMedia = selectList.get(0);
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                // 裁剪过
                return localMedia.getCutPath();

            } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                // 原图
                return localMedia.getPath();

            } else {
                // 压缩过
                return localMedia.getCompressPath();
            }

        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * 判断是否安装了指定应用
     *
     * @param context
     * @param packagename
     * @return
     */
    public boolean isAvilible(Context context, String packagename) {
        // Collects every installed package name reported by the PackageManager, with flags 0 for
        // basic info only, then checks whether packagename is among them.
        PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装的包的信息
        List<PackageInfo> pinfos = packageManager.getInstalledPackages(0);
        List<String> pName = new ArrayList<String>();
        if (pinfos != null) {
            for (int i = 0; i < pinfos.size(); i++) {
                pName.add(pinfos.get(i).packageName);
            }
        }
        return pName.contains(packagename);
    }

    /**
     * True when either of two map app packages is installed; the second package is checked only
     * when the first one is absent.
     */
    public boolean isExistMapApp(Context context) {
        boolean bExist = false;
        if (isAvilible(context, "com.baidu.BaiduMap")) {
            bExist = true;
        } else if (isAvilible(context, "com.autonavi.minimap")) {
            bExist = true;
        }

        return bExist;
    }



    /**
     * 判断密码是否是6到15位的数字或字母
     * @param shopSettingPwd
     * @return
     */
    public boolean isPassWordNO(String shopSettingPwd){

        // Blank input and a pattern mismatch show different toasts. The pattern needs 6 to 15
        // ASCII letters or digits and nothing else, so "abc123" passes while "abc12" (5
        // characters) and "abc 123" fail.
        if (StringUtils.isTrimEmpty(shopSettingPwd)) {
            showToast(CSApp.getApplication(), R.string.shop_reg_illegal_pwd_empty);
            return false;
        }
        if (!shopSettingPwd.matches("^[a-zA-Z0-9]{6,15}$")) {
            showToast(CSApp.getApplication(), R.string.shop_reg_illegal_pwd);
            return false;
        }
        return true;
    }

    /**
     * 判断银行卡号是否是14到19位数字
     * @param bankNum
     * @return
     */
    public boolean isBankNum(String bankNum){

        // Accepts only 14 to 19 ASCII digits: a 16-digit string passes, while 13 digits, or any
        // space or dash, fails with the format toast. Blank input gets its own toast.
        if (StringUtils.isTrimEmpty(bankNum)) {
            showToast(CSApp.getApplication(), R.string.shop_reg_illegal_bank);
            return false;
        }
        if (!bankNum.matches("^[0-9]{14,19}$")) {
            showToast(CSApp.getApplication(), R.string.shop_reg_illegal_bank_num);
            return false;
        }
        return true;
    }

    /**
     * 验证码长度不对Toast
     * @param identifyingCode
     * @return
     */
    public boolean identifyingLength(String identifyingCode){
        // Needs exactly 6 characters of any kind. The length is taken on the untrimmed string, so
        // "12345 " counts as six characters and passes.
        if (StringUtils.isTrimEmpty(identifyingCode)) {
            showToast(CSApp.getApplication(), R.string.shop_reg_illegal_regcode_modify);
            return false;
        }
        if (identifyingCode.length() != 6) {
            showToast(CSApp.getApplication(), R.string.shop_reg_illegal_regcode2);
            return false;
        }
        return true;
    }

    //按位与运算(&) 当两边都是1的时候结果是1,其它都是0
     public boolean checkBitwiseAnd(String temp,int mask){
         int value = 0;
         // Only blank text is replaced; other text is not trimmed before parsing, so " 5" fails
         // parseInt and is also treated as 0.
         if(StringUtils.isTrimEmpty(temp)){
             temp = "0";
         }
         try {
             value = Integer.parseInt(temp);
         }catch(Exception e){
             e.printStackTrace();
         }
         // True only when every bit set in mask is also set in the parsed value. For example,
         // "5" (binary 101) with 4 gives true and with 2 gives false. Blank or unparsable text
         // counts as 0, and mask 0 always gives true.
         if((value & mask) == mask){
             return true;
         }else{
             return false;
         }
     }


    /**
     * 获取当前日期是星期几<br>
     *
     * @return 当前日期是星期几
     */
    public String getWeekOfDate() {
        // DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday) in the default time zone. Subtracting
        // one indexes weekDays, so Sunday maps to "7" and Monday to "1"; a Wednesday (4) gives
        // index 3, which is "3".
        Date dt = new Date(System.currentTimeMillis());
        String[] weekDays = {"7", "1", "2", "3", "4", "5", "6"};
        Calendar cal = Calendar.getInstance();
        cal.setTime(dt);

        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0) {
            w = 0;
        }
        return weekDays[w];
    }

    /**
     * Cuts toward negative infinity to two decimals and keeps trailing zeros: 3.456 gives "3.45",
     * 2.5 gives "2.50", -1.234 gives "-1.24" and 0.004 gives "0.00". An exact zero returns "0",
     * not "0.00". The decimal separator follows the default locale.
     */
    public String cutDoubleNumber(double param){
        if(param == 0){
            return "0";
        }
        String back ;
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            df.setRoundingMode(RoundingMode.FLOOR);
            back = df.format(param);
        }catch (Exception e){
            e.printStackTrace();
            back = "0";
        }
        return back;
    }
    /**
     * Same as cutDoubleNumber but with one decimal, e.g. 3.99 gives "3.9" and -0.25 gives "-0.3".
     */
    public String cutDoubleNumberOne(double param){
        if(param == 0){
            return "0";
        }
        String back ;
        try {
            DecimalFormat df = new DecimalFormat("0.0");
            df.setRoundingMode(RoundingMode.FLOOR);
            back = df.format(param);
        }catch (Exception e){
            e.printStackTrace();
            back = "0";
        }
        return back;
    }
    /**
     * 此方法专门用于去掉"sourceStr" 中末尾两位小数的末尾"0"或者".00"
     *
     * @param sourceStr
     * @return
     */
    public String cutDecimalZero(String sourceStr) {

        // Cuts to at most two decimals without rounding, then drops a trailing zero. For example
        // "12.00" gives "12", "12.50" gives "12.5", "12.345" gives "12.34" and "12.05" stays
        // "12.05". Blank input and input without a point come back unchanged.
        if (StringUtils.isTrimEmpty(sourceStr)) {
            return sourceStr;
        }
        boolean isInt = (sourceStr.indexOf(".") < 0);
        if (isInt) {
            return sourceStr;
        }
        int index = sourceStr.lastIndexOf(".");
        String prvStr = sourceStr.substring(0, index);//"."前面的字符
        String subStr = sourceStr.substring(index + 1, sourceStr.length());//"."后面的字符
        if (subStr.length() > 2) {
            subStr = subStr.substring(0, 2);//取"."后面的前两位
        }
        if ("00".equals(subStr) || "0".equals(subStr)) {
            return prvStr;
        } else {
            return prvStr + "." + (subStr.endsWith("0") ? subStr.substring(0, subStr.length() - 1) : subStr);
        }
    }


    /**
     * 控制edittext输入指定范围内的两位小数
     */
    public void judgeEditTextNumber(final EditText editText, final int maxLength, final double maxValueTax, final double  minValueTax) {
        // Adds a watcher that, after every edit, clears a lone "." and otherwise runs judgeNumber
        // on the new text. Each call adds another watcher, so repeated calls on one field stack
        // their checks.
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString()) && s.toString().length() == 1) {
                    if (s.toString().equals(".")) {
                        editText.getText().clear();
                        return;
                    }
                }
                judgeNumber(s, editText, maxLength, maxValueTax, minValueTax);
            }
        });
    }


    /**
     * Edits the Editable in place to keep input within maxLength characters, at most two decimals,
     * and the range from minValueTax to maxValueTax. A rejected keystroke is undone by deleting
     * the character just left of the cursor. Each delete fires afterTextChanged again, so the
     * checks run again on the shortened text.
     */
    public void judgeNumber(Editable s, EditText editText, int maxLength, double maxValueTax, double minValueTax) {
        String temp = s.toString();

        boolean isInt = (temp.indexOf(".") < 0);

        // The cursor position is read before any edit. The single-character deletes below depend
        // on it pointing just after the character that was typed.
        int selectionStart = editText.getSelectionStart();

        if (isInt) {
            // Whole-number input: a leading zero is dropped once there are at least two digits, so
            // "05" becomes "5".
            if (temp.length() >= 2 && temp.substring(0, 1).equals("0")) {
                s.delete(0, 1);
            } else {
                // A whole number may use up to maxLength - 3 characters, leaving room for a point
                // and two decimals. With maxLength 8, up to 5 digits are kept, and a sixth typed
                // digit is removed with a maximum toast.
                if (temp.length() <= maxLength - 3) {
                    if (!StringUtils.isTrimEmpty(temp)) {
                        double tax = Double.parseDouble(temp);
                        // For a value above the maximum, the toast shows maxValueTax cut to an int
                        // and the keystroke is undone. With a maximum of 100, typing "150" ends
                        // with "100" in the field.
                        if (tax > maxValueTax) {
                            showToast(CSApp.getApplication(),"最大值" + (int) maxValueTax);
                            s.delete(selectionStart-1, selectionStart);
                            // The field then shows the caller's maximum.
                            editText.setText(String.valueOf((int) maxValueTax));
                        }
                    }
                } else {
                    showToast(CSApp.getApplication(),"最大值" + (int) maxValueTax);
                    s.delete(selectionStart-1, selectionStart);
                }
            }
            return;
        }

        //当输入的大于1的时候，去掉第一个零

        if (!StringUtils.isTrimEmpty(temp)) {
            // Decimal input above 1 that starts with zero loses that zero, e.g. "01.5" becomes
            // "1.5". Values such as "0.5" keep their zero.
            double temp3 = Double.parseDouble(temp);
             if(temp3>1){

                 if (temp.length() >= 2 && temp.substring(0, 1).equals("0")) {
                    s.delete(0, 1);
                    return;
                }
            }

        }
        //小数点位置
        int index = temp.lastIndexOf(".");

        //最多两位小数点
        if (temp.length() - index - 1 > 2) {
            // Digits after the last point are counted as length minus index minus one. "3.141" has
            // three, so the keystroke is undone.
            s.delete(selectionStart - 1, selectionStart);
            return;
        }

        //未超过最大位数时校验数值范围
        if (temp.length() <= maxLength) {
            // Within maxLength the value is checked against both bounds. Beyond maxLength the else
            // branch undoes the keystroke with no toast.
            if (!StringUtils.isTrimEmpty(temp)) {
                double tax = Double.parseDouble(temp);
                if (tax > maxValueTax) {
                    showToast(CSApp.getApplication(),"最大值" + (int) maxValueTax);
                    s.delete(selectionStart - 1, selectionStart);
                    editText.setText(String.valueOf((int) maxValueTax));
                    return;
                }
                double temp2 = Double.parseDouble(temp);
                // Non-zero values below the minimum are rejected with a minimum toast; with a
                // minimum of 0.5, "0.3" is cut back. Zero is left to the next check.
                if (temp2 != 0 && temp2 < minValueTax) {
                    showToast(CSApp.getApplication(),"最小值" + minValueTax);
                    s.delete(selectionStart-1, selectionStart);
                    return;
                }
                //输入为0且小数第一位为0时校验最小值

                if (temp2 == 0 && temp2 < minValueTax) {
                    // A zero value is rejected only once it has more than two characters and its
                    // first decimal is zero. With a minimum of 0.5, "0." passes but "0.0" is cut
                    // back to "0.".
                    if (temp.length() > 2 && "0".equals(temp.substring(index + 1, index + 2))) {
                        showToast(CSApp.getApplication(),"最小值" + minValueTax);
                        s.delete(selectionStart-1, selectionStart);
                    }
                }
            }
        }else{
            s.delete(selectionStart-1, selectionStart);
        }

    }


        /**
         * 获取扫码方式
         *
         * @return 可用的策略类型
         */
    public String getUseDQRType(){

        String type ;
        String buildModule = Build.MODEL;//手机型号

        // Returns "scan" only when Build.MODEL is exactly "NFT10"; every other model, including an
        // empty one, gets "cap".
        if(!TextUtils.isEmpty(buildModule) && "NFT10".equals(buildModule)){
            //如果是系統型号和查询型号相同则返回扫描类型
            type = "scan";
        }else{
            //如果不同则返回自动
            type = "cap";
        }

        return type;
    }


    /**
     * Draws the drawable at its intrinsic size into a new bitmap, using ARGB_8888 for any opacity
     * other than OPAQUE and RGB_565 for opaque ones. setBounds changes the bounds of the caller's
     * drawable. A drawable with no intrinsic size, such as a ColorDrawable reporting -1, makes
     * createBitmap throw because width and height must be positive.
     */
    public static final Bitmap drawableToBitmap(Drawable drawable) { // 获得Drawable对象的宽高、
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight(); // 获得Drawable对象的颜色格式
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888: Bitmap.Config.RGB_565; // 创建对应的bitmap
        Bitmap bitmap = Bitmap.createBitmap(w, h, config); // 创建对应bitmap的画布
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h); // 把drawable内容画到画布中
        drawable.draw(canvas);
        return bitmap;
    }


    /**
     * Comma-joined, so ["a", "b"] gives "a,b" and a null or empty list gives "".
     */
    public String list2CommaSplitStr(List<String> data){
        return list2SplitStr(data, ",");
    }


    /**
     * A null or empty list gives an empty string. Otherwise the list is copied to an array and
     * joined with spiltStr.
     */
    public String list2SplitStr(List<String> data, String spiltStr){

        if(data == null || data.isEmpty()){
            return "";
        }

        String[] strings = new String[data.size()];
        strings = data.toArray(strings);
        // Fully qualified because StringUtils in this file refers to the blankj class.
        // commons-lang3 joins null elements as empty strings, so ["a", null, "b"] with "-" gives
        // "a--b".
        return org.apache.commons.lang3.StringUtils.join(strings, spiltStr);
    }

    /**
     * 判断邮箱合法性
     *
     * @param sEmail
     * @return
     */
    public static boolean emailnotify(String sEmail) {
        String str = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(sEmail.trim());
        return m.matches();
    }


}
