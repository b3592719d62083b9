/*
 * A vertical A to Z strip that divides its height into 26 equal rows. A touch maps the finger's Y
 * position to a row. The listener hears each new letter once as the finger moves, and the
 * highlight clears when the finger lifts or the gesture is cancelled.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside the city list: touching or sliding over a letter reports it.
 */
public class LetterListView extends View {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnTouchingLetterChangedListener listener;
    /**
     * Index of the highlighted letter, or -1 for none.
     */
    private int chosen = -1;

    public LetterListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = (float) getHeight() / LETTERS.length;
        // Text size is 70% of the smaller of row height and view width, so the letters fit both
        // ways.
        paint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() * 0.7f));
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == chosen ? Color.parseColor("#0055FE") : Color.parseColor("#666666"));
            // The baseline is shifted by half of descent plus ascent so each letter sits centred
            // in its row.
            canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // For example, a height of 520 gives 20px rows; y=45 gives 45/520*26=2.25, so index 2,
        // which is C. An index out of range, as when dragging below the view, is ignored further
        // down.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Consumes every touch so the move and up events keep arriving here.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String letter);
    }
}
