// Stand-in for kongzue dialog v2: a list menu at the bottom of the screen on android.app.AlertDialog.
package com.kongzue.dialog.v2;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;

import com.kongzue.dialog.listener.OnMenuItemClickListener;

import java.util.List;

public class BottomMenu {

    /**
     * Unlike kongzue's styled sheet, this is a system AlertDialog list whose window sits at the
     * bottom.
     */
    public static void show(Context context, List<String> menuText, OnMenuItemClickListener onMenuItemClickListener,
                            boolean isShowCancelButton) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setItems(menuText.toArray(new String[0]), (dialog, which) -> {
                    if (onMenuItemClickListener != null) {
                        onMenuItemClickListener.onClick(menuText.get(which), which);
                    }
                });
        if (isShowCancelButton) {
            builder.setNegativeButton("取消", null);
        }
        AlertDialog dialog = builder.create();
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.show();
    }
}
