/*
 * Tests JsonReadUtil: reading the bundled province.json asset into five JsonBean provinces with
 * their cities, and turning JSON array text into beans. A missing asset gives an empty string.
 */
package com.sytenex.zfcg.common.util;

import com.sytenex.zfcg.common.bean.JsonBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class JsonReadUtilTest {

    @Test
    public void bundledProvincesAreRead() {
        List<JsonBean> provinces = JsonReadUtil.fromJsonFile(RuntimeEnvironment.getApplication(), "province.json", JsonBean.class);
        assertEquals(5, provinces.size());
        assertEquals("江苏省", provinces.get(2).getName());
        assertEquals("南京市", provinces.get(2).getCityList().get(0).getName());
        assertEquals("", JsonReadUtil.getJsonStr(RuntimeEnvironment.getApplication(), "missing.json"));
    }

    @Test
    public void arrayTextGivesTheBeansConvertedBeforeAnyFault() {
        // The second element, 5, cannot become a bean, so conversion stops there. Only the first
        // province comes back and the third is dropped.
        List<JsonBean> partial = JsonReadUtil.fromJsonArray("[{\"name\":\"江苏省\"},5,{\"name\":\"浙江省\"}]", JsonBean.class);
        assertEquals(1, partial.size());
        assertEquals("江苏省", partial.get(0).getName());
        // Text holding an object instead of an array, and null, both give an empty list rather
        // than an exception.
        assertTrue(JsonReadUtil.fromJsonArray("{\"name\":\"江苏省\"}", JsonBean.class).isEmpty());
        assertTrue(JsonReadUtil.fromJsonArray(null, JsonBean.class).isEmpty());
    }
}
