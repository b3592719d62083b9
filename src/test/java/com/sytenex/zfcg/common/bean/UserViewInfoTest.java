/*
 * Round-trips the two kinds of preview item, a video or image and a file, through a Parcel and
 * checks that each keeps its own fields.
 */
package com.sytenex.zfcg.common.bean;

import android.graphics.Rect;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class UserViewInfoTest {

    private static UserViewInfo roundTrip(UserViewInfo info) {
        Parcel parcel = Parcel.obtain();
        info.writeToParcel(parcel, 0);
        // Writing leaves the position at the end, so it is rewound before the creator reads.
        parcel.setDataPosition(0);
        UserViewInfo copy = UserViewInfo.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    @Test
    public void previewItemSurvivesTheParcel() {
        UserViewInfo video = new UserViewInfo("http://v/1.mp4", "http://v/1.jpg", false);
        video.setBounds(new Rect(1, 2, 3, 4));
        video.setUser("张三");
        UserViewInfo copy = roundTrip(video);
        assertEquals("http://v/1.mp4", copy.getVideoUrl());
        assertEquals("http://v/1.jpg", copy.getUrl());
        assertEquals(new Rect(1, 2, 3, 4), copy.getBounds());
        assertEquals("张三", copy.getUser());
        assertFalse(copy.isCanSave());

        // The three-string constructor makes a file item: bounds and video URL stay null and
        // saving is allowed, unlike the video item built with false.
        UserViewInfo file = roundTrip(new UserViewInfo("http://f/a.pdf", "pdf", "a.pdf"));
        assertEquals("pdf", file.getExtension());
        assertEquals("a.pdf", file.getFileName());
        assertNull(file.getBounds());
        assertNull(file.getVideoUrl());
        assertTrue(file.isCanSave());
    }
}
