/*
 * A MagicIndicator page indicator that draws one circle per page, spaced evenly and centred
 * horizontally. Each circle's radius lies between 3dp and 4dp, set by a fraction that says how
 * much it is the current page. onPageScrolled stores the page and swipe offset and redraws. onDraw
 * then gives the current circle 1 minus the offset and the next circle the offset, so their sizes
 * cross-fade during a swipe. A circle switches to the selected colour once its fraction reaches
 * one half. Taps are mapped back to the nearest circle's index on release.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

/**
 * A row of circles, one per page: the selected one is larger and takes the selected colour, and
 * the sizes follow the swipe. Tapping a circle reports its index.
 */
public class ScaleCircleNavigator extends View implements IPagerNavigator {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float minRadius;
    private final float maxRadius;
    private final float spacing;
    private int circleCount;
    private int normalCircleColor;
    private int selectedCircleColor;
    private OnCircleClickListener circleClickListener;
    private int position;
    private float offset;

    public ScaleCircleNavigator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        minRadius = 3 * density;
        maxRadius = 4 * density;
        spacing = 8 * density;
    }

    public void setCircleCount(int circleCount) {
        this.circleCount = circleCount;
        invalidate();
    }

    public void setNormalCircleColor(int normalCircleColor) {
        this.normalCircleColor = normalCircleColor;
        invalidate();
    }

    public void setSelectedCircleColor(int selectedCircleColor) {
        this.selectedCircleColor = selectedCircleColor;
        invalidate();
    }

    public void setCircleClickListener(OnCircleClickListener circleClickListener) {
        this.circleClickListener = circleClickListener;
    }

    private float startX() {
        // Centre of the first circle: the row is count diameters plus count minus 1 gaps, centred
        // in the view. At density 2 (radius 8, spacing 16), 3 circles and width 200, the row is 80
        // wide and the start is (200-80)/2+8=68, so the centres are 68, 100 and 132.
        return (getWidth() - (circleCount * 2 * maxRadius + (circleCount - 1) * spacing)) / 2 + maxRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < circleCount; i++) {
            // For example, at position 1 with offset 0.3, circle 1 gets 0.7 (3.7dp, selected
            // colour), circle 2 gets 0.3 (3.3dp, normal colour), and the others get 0 (3dp).
            float fraction = i == position ? 1 - offset : i == position + 1 ? offset : 0;
            paint.setColor(fraction >= 0.5f ? selectedCircleColor : normalCircleColor);
            canvas.drawCircle(startX() + i * (2 * maxRadius + spacing), getHeight() / 2f,
                    minRadius + (maxRadius - minRadius) * fraction, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (circleClickListener == null || circleCount == 0) {
            // Without a listener or circles, touches are not consumed, so they pass on to the
            // parent.
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Rounding picks the nearest centre. With the numbers above, x=90 gives (90-68)/32,
            // about 0.69, so index 1.
            int index = Math.round((event.getX() - startX()) / (2 * maxRadius + spacing));
            if (index >= 0 && index < circleCount) {
                circleClickListener.onClick(index);
            }
        }
        // Consuming the down event is what lets the later ACTION_UP arrive here.
        return true;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While a swipe is under way the offset drives the drawing, so the selected position only
        // applies once the pager is at rest.
        if (offset == 0) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface OnCircleClickListener {
        void onClick(int index);
    }
}
