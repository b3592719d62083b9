/*
 * A MagicIndicator title that scales between 85% and full size with the swipe, on top of whatever
 * the base title does on enter and leave.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * A title that grows to full size as its page is entered and shrinks as it is left.
 */
public class ScaleTransitionPagerTitleView extends SimplePagerTitleView {

    private static final float MIN_SCALE = 0.85f;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // For example, enterPercent 0.5 gives 0.85+0.15*0.5=0.925.
        scale(MIN_SCALE + (1f - MIN_SCALE) * enterPercent);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter: leavePercent 0 keeps the full 1.0, and 1 shrinks the title to 0.85.
        scale(1f + (MIN_SCALE - 1f) * leavePercent);
    }

    private void scale(float scale) {
        setScaleX(scale);
        setScaleY(scale);
    }
}
