/*
 * Builds the self-training screen through Robolectric's full lifecycle, checks that the video,
 * task and episode views are shown, then clicks the project, practice and exam rows without
 * checking what the clicks do.
 */
package com.sytenex.zfcg.main.home.activity;

import com.sytenex.zfcg.AppCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertTrue;

public class TrainSelfActivityTest extends AppCase {

    @Test
    public void opensWithItsLayoutAndBoundViews() {
        TrainSelfActivity self = Robolectric.buildActivity(TrainSelfActivity.class).setup().get();
        assertTrue(self.videoView.isShown() && self.tasksView.isShown() && self.recyclerviewSeriesEpisode.isShown());
        click(self.llMyproject);
        click(self.llKehoulianxi);
        click(self.llKaoshi);
    }
}
