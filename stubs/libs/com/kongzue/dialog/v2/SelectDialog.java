// Stand-in for kongzue dialog v2: a confirm/cancel dialog on android.app.AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.kongzue.dialog.util.TextInfo;

public class SelectDialog {
    private final AlertDialog dialog;
    private TextInfo okButtonTextInfo;

    private SelectDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static SelectDialog build(Context context, String title, String message,
                                     String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                     String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        return new SelectDialog(new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? null : message)
                .setPositiveButton(TextUtils.isEmpty(okButtonText) ? "确定" : okButtonText, onOkButtonClickListener)
                .setNegativeButton(TextUtils.isEmpty(cancelButtonText) ? "取消" : cancelButtonText, onCancelButtonClickListener)
                .create());
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener) {
        return show(context, title, message, okButtonText, onOkButtonClickListener, null, null);
    }

    public static SelectDialog show(Context context, String title, String message,
                                    String okButtonText, DialogInterface.OnClickListener onOkButtonClickListener,
                                    String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        SelectDialog selectDialog = build(context, title, message, okButtonText, onOkButtonClickListener,
                cancelButtonText, onCancelButtonClickListener);
        selectDialog.showDialog();
        return selectDialog;
    }

    public SelectDialog setOkButtonTextInfo(TextInfo textInfo) {
        okButtonTextInfo = textInfo;
        return this;
    }

    public SelectDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }

    public void showDialog() {
        dialog.show();
        if (okButtonTextInfo != null && okButtonTextInfo.getFontColor() != 0) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(okButtonTextInfo.getFontColor());
        }
    }
}
