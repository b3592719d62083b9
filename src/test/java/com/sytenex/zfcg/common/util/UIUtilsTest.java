/*
 * Robolectric tests of UIUtils under a Chinese locale. setMaxEcplise should cut a long text to two
 * lines ending in "..." and then stop changing it. showToast should put its message into the
 * custom toast view.
 */
package com.sytenex.zfcg.common.util;

import android.app.Activity;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sytenex.zfcg.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class UIUtilsTest {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void longTextIsShortenedOnceAndThenLeftAlone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView text = new TextView(activity);
        activity.setContentView(text, new ViewGroup.LayoutParams(200, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A one-element array lets the anonymous TextWatcher increment a count, since it can only
        // capture effectively final locals.
        int[] changes = {0};
        text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                changes[0]++;
            }
        });
        StringBuilder content = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // Twenty copies are far longer than two lines at 200 pixels, so the text has to be
            // shortened.
            content.append("政府采购从业人员培训 ");
        }
        UIUtils.setMaxEcplise(text, 2, content.toString());
        // Task by task, so that a layout that never settles ends too.
        for (int i = 0; i < 300; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue(text.getText().toString().endsWith("..."));
        // Fewer than 10 text changes over 300 tasks shows the shortened text settles instead of
        // being rewritten on every pass.
        assertTrue(changes[0] < 10);
    }

    @Test
    public void timedToastShowsItsMessage() {
        UIUtils.showToast(RuntimeEnvironment.getApplication(), "已复制", 0);
        // toastTime holds the toast that was shown, and its messageTv carries the text.
        assertEquals("已复制", ((TextView) UIUtils.toastTime.getView().findViewById(R.id.messageTv)).getText().toString());
    }
}
