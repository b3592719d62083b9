/*
 * An AppCompatImageView with nothing added; it only provides the constructor used when inflating
 * from layout XML.
 */
package com.sytenex.zfcg.common.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class GlideImageView extends AppCompatImageView {

    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
