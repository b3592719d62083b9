// Stand-in for kongzue dialog v2: a dialog with one text field; OK hands the text on and leaves closing to the listener.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.InputFilter;
import android.text.TextUtils;
import android.widget.EditText;

import com.kongzue.dialog.listener.InputDialogOkButtonClickListener;
import com.kongzue.dialog.util.InputInfo;

public class InputDialog {
    private final AlertDialog dialog;
    private final EditText editText;

    private InputDialog(AlertDialog dialog, EditText editText) {
        this.dialog = dialog;
        this.editText = editText;
    }

    public static InputDialog show(Context context, String title, String message,
                                   String okButtonText, InputDialogOkButtonClickListener onOkButtonClickListener,
                                   String cancelButtonText, DialogInterface.OnClickListener onCancelButtonClickListener) {
        EditText editText = new EditText(context);
        editText.setSingleLine();
        int padding = (int) (20 * context.getResources().getDisplayMetrics().density);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(TextUtils.isEmpty(message) ? null : message)
                .setPositiveButton(TextUtils.isEmpty(okButtonText) ? "确定" : okButtonText, null)
                .setNegativeButton(TextUtils.isEmpty(cancelButtonText) ? "取消" : cancelButtonText, onCancelButtonClickListener)
                .create();
        dialog.setView(editText, padding, 0, padding, 0);
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> {
            if (onOkButtonClickListener != null) {
                onOkButtonClickListener.onClick(dialog, editText.getText().toString());
            }
        });
        return new InputDialog(dialog, editText);
    }

    public InputDialog setInputInfo(InputInfo inputInfo) {
        editText.setInputType(inputInfo.getInputType());
        if (inputInfo.getMAX_LENGTH() > 0) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(inputInfo.getMAX_LENGTH())});
        }
        return this;
    }

    public InputDialog setDefaultInputHint(String hint) {
        editText.setHint(hint);
        return this;
    }
}
