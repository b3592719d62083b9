// Stand-in for update-app: asks the HttpManager for the update JSON (sending the app's version), offers the update in a dialog, downloads and installs the APK.
package com.vector.update_app;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.AppUtils;
import com.vector.update_app.listener.ExceptionHandler;
import com.vector.update_app.listener.IUpdateDialogFragmentListener;

import java.io.File;
import java.util.HashMap;

public class UpdateAppManager {
    private final Builder builder;
    private UpdateAppBean updateApp;

    private UpdateAppManager(Builder builder) {
        this.builder = builder;
    }

    public void checkNewApp(final UpdateCallback callback) {
        callback.onBefore();
        HttpManager.Callback answer = new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                builder.activity.runOnUiThread(() -> {
                    callback.onAfter();
                    try {
                        updateApp = callback.parseJson(result);
                    } catch (Exception e) {
                        updateApp = null;
                        report(e);
                    }
                    if (updateApp != null && updateApp.update) {
                        callback.hasNewApp(updateApp, UpdateAppManager.this);
                    } else {
                        callback.noNewApp("没有新版本");
                    }
                });
            }

            @Override
            public void onError(String error) {
                builder.activity.runOnUiThread(() -> {
                    callback.onAfter();
                    callback.noNewApp(error);
                });
            }
        };
        HashMap<String, String> params = new HashMap<>();
        params.put("version", AppUtils.getAppVersionName());
        try {
            if (builder.post) {
                builder.httpManager.asyncPost(builder.updateUrl, params, answer);
            } else {
                builder.httpManager.asyncGet(builder.updateUrl, params, answer);
            }
        } catch (Exception e) {
            report(e);
            callback.onAfter();
            callback.noNewApp(e.getMessage());
        }
    }

    /**
     * This stub builds a plain AlertDialog on the activity, while the library shows its own
     * DialogFragment with a styled layout; there topPic is the header picture and themeColor
     * colours the dialog's controls, but here topPic is only the dialog icon and themeColor only
     * the positive button's text colour.
     */
    public void showDialogFragment() {
        Activity activity = builder.activity;
        if (updateApp == null || activity.isFinishing()) {
            return;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity)
                .setTitle("是否升级到" + updateApp.newVersion + "版本？")
                .setMessage(updateApp.updateLog)
                .setCancelable(!updateApp.constraint)
                .setPositiveButton("立即升级", (dialog, which) -> download());
        if (builder.topPic != 0) {
            dialogBuilder.setIcon(builder.topPic);
        }
        if (!updateApp.constraint) {
            dialogBuilder.setNegativeButton("取消", (dialog, which) -> dialog.cancel())
                    .setOnCancelListener(dialog -> {
                        if (builder.dialogListener != null) {
                            builder.dialogListener.onUpdateNotifyDialogCancel(updateApp);
                        }
                    });
        }
        AlertDialog dialog = dialogBuilder.show();
        if (builder.themeColor != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(builder.themeColor);
        }
    }

    /**
     * This stub downloads straight through HttpManager.download behind a non-cancelable
     * ProgressDialog in the activity, while the library downloads in a service that reports
     * progress in a notification.
     */
    private void download() {
        Activity activity = builder.activity;
        String url = updateApp.apkFileUrl;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "下载地址为空", Toast.LENGTH_SHORT).show();
            return;
        }
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        if (!fileName.endsWith(".apk")) {
            fileName = "update.apk";
        }
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage("正在下载");
        progressDialog.setMax(100);
        progressDialog.setCancelable(false);
        builder.httpManager.download(url, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                activity.runOnUiThread(progressDialog::show);
            }

            @Override
            public void onProgress(float fraction, long total) {
                activity.runOnUiThread(() -> progressDialog.setProgress(Math.round(fraction * 100)));
            }

            @Override
            public void onResponse(File file) {
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    AppUtils.installApp(file);
                });
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> {
                    progressDialog.dismiss();
                    Toast.makeText(activity, "下载失败：" + error, Toast.LENGTH_SHORT).show();
                });
            }
        });
    }

    private void report(Exception e) {
        if (builder.exceptionHandler != null) {
            builder.exceptionHandler.onException(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private ExceptionHandler exceptionHandler;
        private boolean post;
        private int topPic;
        private int themeColor;
        private IUpdateDialogFragmentListener dialogListener;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler exceptionHandler) {
            this.exceptionHandler = exceptionHandler;
            return this;
        }

        public Builder setPost(boolean post) {
            this.post = post;
            return this;
        }

        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        public Builder setUpdateDialogFragmentListener(IUpdateDialogFragmentListener dialogListener) {
            this.dialogListener = dialogListener;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
