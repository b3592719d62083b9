/*
 * Tests LeZhuFlexboxLayout, a RecyclerView of tags that applies the selection rules from its
 * maxSelectCount and isSelectLeastOne attributes. Each test puts the layout in an activity, taps
 * item views by adapter position, and checks the selected ids, the callbacks, the limit toast,
 * item colours and text size. With setStrData, the ids are the positions "0" to "3".
 */
package com.sytenex.zfcg.common.widget;

import android.app.Activity;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.TextView;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.bean.LeZhuFlexboxBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh")
public class LeZhuFlexboxLayoutTest {

    /**
     * Tags reported to onClick, in tap order; maxSelected counts onMaxSelected calls.
     */
    private final List<LeZhuFlexboxBean> clicked = new ArrayList<>();
    private int maxSelected;

    /** Shows the tags 0..3 as the list of MyKaoshiAdapter does, the layout built from its attributes. */
    private LeZhuFlexboxLayout show(String maxSelectCount, boolean leastOne) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.maxSelectCount, maxSelectCount)
                .addAttribute(R.attr.isSelectLeastOne, String.valueOf(leastOne))
                .build();
        LeZhuFlexboxLayout layout = new LeZhuFlexboxLayout(activity, attrs);
        activity.setContentView(layout);
        layout.setStrData(Arrays.asList("A", "B", "C", "D"));
        // Runs the pending layout so view holders exist before the first tap.
        idleMainLooper();
        return layout;
    }

    private static void tap(LeZhuFlexboxLayout layout, int position) {
        // Idles before every tap so item views rebound by the previous tap are in place;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out.
        idleMainLooper();
        // performClick returns true only when a click listener ran, so this also checks the item
        // is clickable.
        assertTrue(layout.findViewHolderForAdapterPosition(position).itemView.performClick());
    }

    private void listen(LeZhuFlexboxLayout layout) {
        layout.setFlexboxLayoutCallBack(new LeZhuFlexboxLayout.FlexboxLayoutCallBack() {
            @Override
            public void onClick(LeZhuFlexboxBean item) {
                clicked.add(item);
            }

            @Override
            public void onMaxSelected() {
                maxSelected++;
            }
        });
    }

    @Test
    public void singleChoiceMovesAndCanBeCleared() {
        // With a limit of 1 and no minimum, a tap moves the selection, and tapping the selected
        // tag again clears it to "".
        LeZhuFlexboxLayout layout = show("1", false);
        tap(layout, 0);
        assertEquals("0", layout.getSelectDataIds());
        tap(layout, 2);
        assertEquals("2", layout.getSelectDataIds());
        tap(layout, 2);
        assertEquals("", layout.getSelectDataIds());
    }

    @Test
    public void singleChoiceThatMustKeepOneStaysSelected() {
        // With isSelectLeastOne, tapping the only selected tag leaves it selected, but another tag
        // can still take its place.
        LeZhuFlexboxLayout layout = show("1", true);
        tap(layout, 1);
        tap(layout, 1);
        assertEquals("1", layout.getSelectDataIds());
        tap(layout, 3);
        assertEquals("3", layout.getSelectDataIds());
    }

    @Test
    public void limitRefusesMoreButAllowsDeselecting() {
        // With a limit of 2, the third tap is refused and onMaxSelected fires once. Deselecting 0
        // then frees a slot, so 2 is accepted without another limit call.
        LeZhuFlexboxLayout layout = show("2", false);
        listen(layout);
        tap(layout, 0);
        tap(layout, 1);
        tap(layout, 2);
        assertEquals("0,1", layout.getSelectDataIds());
        assertEquals(1, maxSelected);
        // Every tap is reported, the refused one with its item unchanged.
        assertEquals(3, clicked.size());
        assertEquals("C", clicked.get(2).getItemText());
        assertFalse(clicked.get(2).isSelected());

        tap(layout, 0);
        tap(layout, 2);
        // The id list is in position order.
        assertEquals(Arrays.asList("1", "2"), layout.getSelectDataIdList());
        assertEquals(1, maxSelected);
    }

    @Test
    public void refusedTapToastsUnlessTheCallerHandlesIt() {
        LeZhuFlexboxLayout layout = show("1", false);
        // setMaxSelectCount replaces the attribute's 1 with 2. The method reference supplies only
        // onClick, so onMaxSelected keeps its default, and the third tap, over the limit, ends in
        // a toast.
        layout.setMaxSelectCount(2);
        layout.setFlexboxLayoutCallBack(clicked::add);
        tap(layout, 0);
        tap(layout, 1);
        tap(layout, 3);
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.tv_toast_content);
        assertEquals("已达到最大选择数量", toast.getText().toString());
    }

    @Test
    public void zeroMaximumTogglesWithoutALimit() {
        // As MyKaoshiAdapter shows exam tags: no maxSelectCount attribute.
        LeZhuFlexboxLayout layout = show("0", false);
        listen(layout);
        // setData carries its own ids (5 and 6), and B starts out selected. Tapping A selects it
        // and tapping B deselects it, which leaves only "5".
        layout.setData(new ArrayList<>(Arrays.asList(new LeZhuFlexboxBean(false, "A", 5), new LeZhuFlexboxBean(true, "B", 6))));
        tap(layout, 0);
        tap(layout, 1);
        assertEquals("5", layout.getSelectDataIds());
        assertEquals(2, clicked.size());
        assertEquals(Arrays.asList("A", "B"), layout.getStrData());

        idleMainLooper();
        TextView selected = layout.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_lezhuflexbox);
        TextView unselected = layout.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_lezhuflexbox);
        assertEquals("A", selected.getText().toString());
        // Selected tags are drawn in white, unselected ones in #041435.
        assertEquals(Color.WHITE, selected.getCurrentTextColor());
        assertEquals(Color.parseColor("#041435"), unselected.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "zh-xhdpi")
    public void textSizeOfTheLayoutIsTakenOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.textSize, "14sp").build();
        LeZhuFlexboxLayout layout = new LeZhuFlexboxLayout(activity, attrs);
        activity.setContentView(layout);
        layout.setStrData(Arrays.asList("A"));
        idleMainLooper();
        TextView text = layout.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_lezhuflexbox);
        assertEquals(14 * activity.getResources().getDisplayMetrics().scaledDensity, text.getTextSize(), 0.01);
    }
}
