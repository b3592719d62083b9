// Stand-in for the marquee library: turns a list of strings into the one-line TextViews a SimpleMarqueeView flips through.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class SimpleMF {
    private final Context context;
    private final List<String> data = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<String> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    List<String> getData() {
        return data;
    }

    TextView createView(String text) {
        TextView textView = new TextView(context);
        textView.setText(text);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return textView;
    }
}
