// Stand-in for the marquee library: a click on a marquee item, with its data and position.
package com.gongwen.marqueen.util;

import android.view.View;

public interface OnItemClickListener {
    void onItemClickListener(View mView, Object mData, int mPosition);
}
