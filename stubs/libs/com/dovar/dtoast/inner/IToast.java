// Stand-in for DToast: the toast handle DToast.make returns.
package com.dovar.dtoast.inner;

import android.view.View;

public interface IToast {
    IToast setView(View view);

    IToast setGravity(int gravity);

    IToast setGravity(int gravity, int xOffset, int yOffset);

    void show();
}
