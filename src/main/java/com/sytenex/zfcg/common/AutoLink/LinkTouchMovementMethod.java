/*
 * Extends LinkMovementMethod to track one TouchableSpan under the finger through a touch gesture,
 * marking it pressed and selecting its text range while it is held. A down event records the span
 * found at the touch offset. A move onto a different span, or off all spans, clears the press and
 * the selection. Any other action releases the span, and only when a span is still pressed does it
 * pass the event to the base LinkMovementMethod. The pressedSpan field carries this state from one
 * event to the next.
 */
package com.sytenex.zfcg.common.AutoLink;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

class LinkTouchMovementMethod extends LinkMovementMethod {

    private TouchableSpan pressedSpan;

    @Override
    public boolean onTouchEvent(TextView textView, final Spannable spannable, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressedSpan = getPressedSpan(textView, spannable, event);
                if (pressedSpan != null) {
                    pressedSpan.setPressed(true);
                    Selection.setSelection(spannable, spannable.getSpanStart(pressedSpan),
                            spannable.getSpanEnd(pressedSpan));
                }
                break;
            case MotionEvent.ACTION_MOVE:
                TouchableSpan currentSpan = getPressedSpan(textView, spannable, event);
                // Only a change of span cancels the press; moving within the same span keeps it,
                // and moves with nothing pressed change nothing.
                if (pressedSpan != null && currentSpan != pressedSpan) {
                    pressedSpan.setPressed(false);
                    pressedSpan = null;
                    Selection.removeSelection(spannable);
                }
                break;
            default:
                if (pressedSpan != null) {
                    pressedSpan.setPressed(false);
                    // The base handler runs only if the press survived the gesture, so lifting
                    // after dragging off the span reaches no span handling.
                    super.onTouchEvent(textView, spannable, event);
                }
                pressedSpan = null;
                Selection.removeSelection(spannable);
        }
        // Every action is reported as handled, including touches that hit no span.
        return true;
    }

    private TouchableSpan getPressedSpan(TextView textView, Spannable spannable, MotionEvent event) {

        int x = (int) event.getX();
        int y = (int) event.getY();

        // Converts view coordinates to text layout coordinates: subtract the padding, then add the
        // scroll; for example touch x 50 with left padding 20 and scrollX 0 gives 30.
        x -= textView.getTotalPaddingLeft();
        y -= textView.getTotalPaddingTop();

        x += textView.getScrollX();
        y += textView.getScrollY();

        Layout layout = textView.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        // A zero-length range returns the spans covering that character offset; if several overlap
        // the first is taken, and with none the result is null.
        TouchableSpan[] spans = spannable.getSpans(off, off, TouchableSpan.class);
        TouchableSpan touchedSpan = null;
        if (spans.length > 0) {
            touchedSpan = spans[0];
        }
        return touchedSpan;
    }

}
