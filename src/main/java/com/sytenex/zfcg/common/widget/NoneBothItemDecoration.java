/*
 * Places a divider after every item and, unless noneFirst is set, one before the first item;
 * noneLast drops the one after the last item. getItemOffsets reserves the divider's thickness on
 * those sides, and onDraw paints the drawable into that reserved strip inside each child's
 * decorated bounds. The thickness is the drawable's intrinsic height for vertical lists and its
 * intrinsic width for horizontal ones, and zero when no drawable is set. Padding shortens the
 * dividers across the list, not along it. The offsets come from the drawable, so set it before the
 * list lays out.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers between the items; with noneFirst no divider before the first item, with noneLast none
 * after the last. Padding insets each divider.
 */
public class NoneBothItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final boolean noneFirst;
    private final boolean noneLast;
    private Drawable divider;
    private final Rect padding = new Rect();

    public NoneBothItemDecoration(Context context, int orientation, boolean noneFirst, boolean noneLast) {
        this.orientation = orientation;
        this.noneFirst = noneFirst;
        this.noneLast = noneLast;
    }

    public void setDrawable(Drawable drawable) {
        divider = drawable;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding.set(left, top, right, bottom);
    }

    private boolean vertical() {
        return orientation == RecyclerView.VERTICAL;
    }

    private int size() {
        return divider == null ? 0 : vertical() ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Example with 3 items, noneFirst false, noneLast true and size 2: item 0 gets 2 before
        // and 2 after, item 1 gets 0 and 2, and item 2 gets 0 and 0.
        int before = position == 0 && !noneFirst ? size() : 0;
        int after = position == state.getItemCount() - 1 && noneLast ? 0 : size();
        if (vertical()) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = size();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            Rect bounds = new Rect();
            // Decorated bounds include the offsets reserved above, so the dividers land in that
            // space rather than over the item.
            parent.getDecoratedBoundsWithMargins(child, bounds);
            if (vertical()) {
                // Dividers span the list's width minus its own padding and the extra padding
                // insets.
                int left = parent.getPaddingLeft() + padding.left;
                int right = parent.getWidth() - parent.getPaddingRight() - padding.right;
                // Translation is added so the dividers follow items while they animate.
                int bottom = bounds.bottom + Math.round(child.getTranslationY());
                int top = bounds.top + Math.round(child.getTranslationY());
                if (position == 0 && !noneFirst) {
                    divider.setBounds(left, top, right, top + size);
                    divider.draw(c);
                }
                if (!(position == state.getItemCount() - 1 && noneLast)) {
                    divider.setBounds(left, bottom - size, right, bottom);
                    divider.draw(c);
                }
            } else {
                // Same as the vertical case with the axes swapped: dividers span the height and
                // sit at the left and right edges of the decorated bounds.
                int top = parent.getPaddingTop() + padding.top;
                int bottom = parent.getHeight() - parent.getPaddingBottom() - padding.bottom;
                int left = bounds.left + Math.round(child.getTranslationX());
                int right = bounds.right + Math.round(child.getTranslationX());
                if (position == 0 && !noneFirst) {
                    divider.setBounds(left, top, left + size, bottom);
                    divider.draw(c);
                }
                if (!(position == state.getItemCount() - 1 && noneLast)) {
                    divider.setBounds(right - size, top, right, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
