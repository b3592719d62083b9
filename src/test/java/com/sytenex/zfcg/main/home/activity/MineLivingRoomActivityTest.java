/*
 * Logs in as a user whose low_flag holds the value set below, then opens the live entry from the
 * mine tab and picks two workplaces from the city list. The chosen names must come back to the
 * room screen joined by a comma, and the backend user must hold the city code asserted at the end.
 */
package com.sytenex.zfcg.main.home.activity;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.sytenex.zfcg.AppCase;
import com.sytenex.zfcg.MainActivity;
import com.sytenex.zfcg.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MineLivingRoomActivityTest extends AppCase {

    @Test
    public void liveHostPicksSeveralWorkplacesForTheRoom() {
        JsonObject user = backend.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("low_flag", "1,20");
        MainActivity main = login("13800138000", "123456");
        click(main.findViewById(R.id.ll_home_mine));
        View live = main.findViewById(R.id.rl_live);
        assertEquals(View.VISIBLE, live.getVisibility());
        click(live);
        MineLivingRoomActivity room = next(MineLivingRoomActivity.class);
        click(room.findViewById(R.id.ll_workplace));
        WorkPlaceActivity place = next(WorkPlaceActivity.class);
        assertEquals(View.VISIBLE, place.findViewById(R.id.iv_common_title_back).getVisibility());
        RecyclerView cities = place.findViewById(R.id.recyclerview);
        await(() -> cities.getAdapter().getItemCount() == 5);
        // The list is measured and laid out by hand so that view holders exist for its rows.
        // Without a layout, findViewHolderForAdapterPosition gives null.
        cities.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        cities.layout(0, 0, 1080, cities.getMeasuredHeight());
        click(cities.findViewHolderForAdapterPosition(1).itemView);
        click(cities.findViewHolderForAdapterPosition(4).itemView);
        // The right-hand title text confirms the choice and closes the picker.
        click(place.findViewById(R.id.tv_title_right_text));
        assertTrue(place.isFinishing());
        TextView chosen = room.findViewById(R.id.tv_workplace);
        await(() -> chosen.length() > 0);
        assertEquals("无锡市,苏州市", chosen.getText().toString());
        assertEquals("320100", user.get("workplaceCityCode").getAsString());
    }
}
