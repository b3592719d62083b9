package com.sytenex.zfcg;

import android.view.View;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppCase {

    @Test
    public void mainScreenOpensAfterLoginWithThreeTabs() {
        MainActivity main = login("13800138000", "123456");
        for (int tab : new int[]{R.id.ll_home_order, R.id.ll_home_data, R.id.ll_home_mine}) {
            assertEquals(View.VISIBLE, main.findViewById(tab).getVisibility());
        }
        assertTrue(main.findViewById(R.id.ll_home_order).isSelected());
        assertTrue(main.homeFragment.isVisible());
        assertTrue(main.stagingFragment.isAdded() && main.stagingFragment.isHidden());
        assertTrue(main.mineFragment.isAdded() && main.mineFragment.isHidden());
    }
}
