// Stand-in for BackgroundLibrary: nothing to hook, the BL views are plain views and backgrounds come from the layouts.
package com.noober.background;

import android.content.Context;

public class BackgroundLibrary {

    public static void inject(Context context) {
    }
}
