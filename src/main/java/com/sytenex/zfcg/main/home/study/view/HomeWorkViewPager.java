/*
 * Replaces the page-change scroller of a ViewPager with a FixedViewPagerSpeedScroller that uses a
 * linear-out-slow-in curve and a duration setting of 300. Both constructors run the swap, which
 * writes the scroller into the superclass's private mScroller field through reflection.
 */
package com.sytenex.zfcg.main.home.study.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class HomeWorkViewPager extends ViewPager {
    public HomeWorkViewPager(Context context) {
        super(context);
        initView();
    }

    public HomeWorkViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView(){
        // If the field lookup or assignment throws, the stack trace is printed and the pager keeps
        // its default scroller, so construction still succeeds.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            FixedViewPagerSpeedScroller mscroller = new FixedViewPagerSpeedScroller(getContext(), new LinearOutSlowInInterpolator());
            mscroller.setmDuration(300);
            scroller.setAccessible(true);
            scroller.set(this, mscroller);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
