/*
 * Both startScroll forms pass mDuration, which is 1500 ms unless setmDuration changed it, so any
 * duration a caller gives, including the one ViewPager computes, is ignored. A new value applies
 * from the next scroll.
 */
package com.sytenex.zfcg.main.home.study.view;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * Scroller that makes every ViewPager page change take mDuration milliseconds.
 */
public class FixedViewPagerSpeedScroller extends Scroller {
    private int mDuration = 1500;

    public FixedViewPagerSpeedScroller(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public void setmDuration(int duration) {
        mDuration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, mDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // The duration argument is discarded.
        super.startScroll(startX, startY, dx, dy, mDuration);
    }
}
