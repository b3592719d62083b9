// Stand-in for kongzue dialog v2: a one-button message dialog on android.app.AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

public class MessageDialog {
    private final AlertDialog dialog;

    private MessageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public static MessageDialog show(Context context, String title, String message, String buttonText,
                                     DialogInterface.OnClickListener onOkButtonClickListener) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? null : message)
                .setPositiveButton(TextUtils.isEmpty(buttonText) ? "确定" : buttonText, onOkButtonClickListener)
                .show();
        return new MessageDialog(dialog);
    }

    public MessageDialog setCanCancel(boolean canCancel) {
        dialog.setCancelable(canCancel);
        return this;
    }
}
