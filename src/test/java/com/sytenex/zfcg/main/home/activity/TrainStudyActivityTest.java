/*
 * Starts the study screen through Robolectric's full lifecycle and asserts that the content frame
 * holds exactly one child, the single root of the layout the activity set.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.ViewGroup;

import com.sytenex.zfcg.AppCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;

public class TrainStudyActivityTest extends AppCase {

    @Test
    public void opensWithItsLayout() {
        TrainStudyActivity study = Robolectric.buildActivity(TrainStudyActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) study.findViewById(android.R.id.content)).getChildCount());
    }
}
