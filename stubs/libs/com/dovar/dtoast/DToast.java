// Stand-in for DToast: an android.widget.Toast showing the given custom view; a new toast replaces the one showing.
package com.dovar.dtoast;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.dovar.dtoast.inner.IToast;

public class DToast implements IToast {
    private static Toast current;
    private final Toast toast;

    private DToast(Context context) {
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
    }

    public static IToast make(Context context) {
        return new DToast(context);
    }

    public static void cancel() {
        if (current != null) {
            current.cancel();
            current = null;
        }
    }

    @Override
    public IToast setView(View view) {
        toast.setView(view);
        return this;
    }

    @Override
    public IToast setGravity(int gravity) {
        return setGravity(gravity, 0, 0);
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        toast.setGravity(gravity, xOffset, yOffset);
        return this;
    }

    @Override
    public void show() {
        cancel();
        current = toast;
        toast.show();
    }
}
