/*
 * Draws a circular progress ring: a grey full circle, a blue arc running clockwise from the top,
 * and the percentage centred inside. Every size derives from the smaller side of the view, so the
 * ring stays round in any shape.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring that fills clockwise with the progress (0 to 100) and shows it as a percentage.
 */
public class CompletedView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int progress;

    public CompletedView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Clamped, so 150 draws as 100% and -5 as 0%.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 10;
        // Inset by half the stroke so the stroke stays inside the square. For example, size 100
        // gives stroke 10 and an oval from 5 to 95.
        oval.set(stroke / 2, stroke / 2, size - stroke / 2, size - stroke / 2);
        // Centres the square in a view that is not square.
        oval.offset((getWidth() - size) / 2, (getHeight() - size) / 2);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E5E5E5"));
        canvas.drawArc(oval, 0, 360, false, paint);
        paint.setColor(Color.parseColor("#0055FE"));
        // -90 degrees is the top, at 3.6 degrees per percent, so 25 gives a 90-degree arc.
        canvas.drawArc(oval, -90, progress * 3.6f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size / 4);
        paint.setTextAlign(Paint.Align.CENTER);
        // Shifting by half of descent plus ascent centres the glyphs vertically instead of placing
        // the baseline at the centre.
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f - (paint.descent() + paint.ascent()) / 2, paint);
    }
}
