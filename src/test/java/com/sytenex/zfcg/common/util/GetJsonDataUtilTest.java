/*
 * Reads the bundled province.json asset with GetJsonDataUtil and parses it with GsonUtils, then
 * checks the third province and its 13 cities. An asset that does not exist gives an empty string
 * rather than an exception.
 */
package com.sytenex.zfcg.common.util;

import com.sytenex.zfcg.common.bean.JsonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GetJsonDataUtilTest {

    @Test
    public void assetTextFeedsTheAreaPicker() {
        String json = new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "province.json");
        ArrayList<JsonBean> provinces = GsonUtils.jsonToArrayList(json, JsonBean.class);
        assertEquals("江苏省", provinces.get(2).getName());
        assertEquals(13, provinces.get(2).getCityList().size());
        assertEquals("", new GetJsonDataUtil().getJson(RuntimeEnvironment.getApplication(), "missing.json"));
    }
}
