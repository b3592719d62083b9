// Stand-in for kongzue dialog v2: shows a layout in an android.app.Dialog after letting the caller bind it.
package com.kongzue.dialog.v2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;

public class CustomDialog {
    private final Dialog dialog;

    private CustomDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public static CustomDialog show(Context context, int layoutId, BindView bindView) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(context).inflate(layoutId, new FrameLayout(context), false);
        dialog.setContentView(rootView, rootView.getLayoutParams());
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        CustomDialog customDialog = new CustomDialog(dialog);
        if (bindView != null) {
            bindView.onBind(customDialog, rootView);
        }
        dialog.show();
        return customDialog;
    }

    public void doDismiss() {
        dialog.dismiss();
    }

    public interface BindView {
        void onBind(CustomDialog dialog, View rootView);
    }
}
