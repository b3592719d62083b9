// Stand-in for the marquee library: a ViewFlipper that scrolls the factory's items upward and reports item clicks.
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.gongwen.marqueen.util.OnItemClickListener;

import java.util.List;

public class SimpleMarqueeView extends ViewFlipper {
    private OnItemClickListener onItemClickListener;

    public SimpleMarqueeView(Context context) {
        this(context, null);
    }

    /**
     * Interval and animations are fixed here; the library takes them from XML attributes, which
     * this stub ignores.
     */
    public SimpleMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    public void setMarqueeFactory(SimpleMF factory) {
        stopFlipping();
        removeAllViews();
        List<String> data = factory.getData();
        for (int i = 0; i < data.size(); i++) {
            final int position = i;
            TextView itemView = factory.createView(data.get(i));
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClickListener(v, data.get(position), position);
                }
            });
            addView(itemView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(500);
        return animation;
    }
}
