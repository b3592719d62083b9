// Stand-in for Aliyun svideo common: lets an action through at most once per interval.
package com.aliyun.svideo.common.utils;

import android.os.SystemClock;

public class FastClickUtil {
    private static final long INTERVAL_MS = 500;
    private static long lastPassed = -INTERVAL_MS;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastPassed < INTERVAL_MS) {
            return false;
        }
        lastPassed = now;
        return true;
    }
}
