package com.sytenex.zfcg.common.db;

import com.sytenex.zfcg.common.bean.LocateCityBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Queries of the region table copied from the bundled lezhu.db, as MainActivity copies it.
 */
@RunWith(RobolectricTestRunner.class)
public class CitySelectDaoTest {

    private CitySelectDao dao;

    @Before
    public void copyDatabase() throws Exception {
        // The helper is a process singleton; each test runs in a fresh app directory.
        Field helper = LeZhuDbHelper.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        helper.set(null, null);
        LeZhuDbHelper.CityManager(RuntimeEnvironment.getApplication()).close();
        dao = new CitySelectDao(RuntimeEnvironment.getApplication());
    }

    private static List<String> titles(List<LocateCityBean> beans) {
        List<String> titles = new ArrayList<>();
        for (LocateCityBean bean : beans) {
            titles.add(bean.getTitle());
        }
        return titles;
    }

    @Test
    public void listsKeepToTheirLevel() {
        List<LocateCityBean> provinces = dao.querycity();
        assertEquals(5, provinces.size());
        assertEquals("北京市", provinces.get(0).getTitle());
        assertEquals("1", provinces.get(0).getType());

        List<LocateCityBean> cities = dao.queryAllCity();
        assertEquals(18, cities.size());
        LocateCityBean nanjing = cities.get(2);
        assertEquals("南京市", nanjing.getTitle());
        assertEquals("320100", nanjing.getId());
        assertEquals("320000", nanjing.getParentId());
        assertEquals("0,320000", nanjing.getParentPath());
        assertEquals("N", nanjing.getLetter());
        assertEquals("118.767413", nanjing.getLon());
        assertEquals("32.041544", nanjing.getLat());

        assertEquals(13, dao.queryCityByparentid("320000").size());
        List<LocateCityBean> counties = dao.queryCountyByparentid("320100");
        assertEquals(11, counties.size());
        assertEquals("玄武区", counties.get(0).getTitle());
        // Without a type filter both the city and its counties hang under their parents.
        assertEquals(titles(dao.queryCityByparentid("320000")), titles(dao.queryallcityByparentid("320000")));
        assertTrue(dao.queryCountyByparentid("999999").isEmpty());
    }

    @Test
    public void searchMatchesCityNameOrLetterSortedByLetter() {
        List<LocateCityBean> zhou = dao.queryallcity("州");
        List<String> letters = new ArrayList<>();
        for (LocateCityBean bean : zhou) {
            letters.add(bean.getLetter());
        }
        assertEquals("[C, H, S, T, X, Y]", letters.toString());
        assertEquals("常州市", zhou.get(0).getTitle());
        assertEquals("扬州市", zhou.get(5).getTitle());
        // Letters match regardless of case; the type=1 row of 上海 stays out.
        List<LocateCityBean> s = dao.queryallcity("s");
        assertEquals(3, s.size());
        for (LocateCityBean bean : s) {
            assertEquals("S", bean.getLetter());
            assertEquals("2", bean.getType());
        }
        assertTrue(dao.queryallcity("伦敦").isEmpty());
    }

    @Test
    public void singleLookupsByNameAndId() {
        assertEquals("320500", dao.querycity("苏州").getId());
        assertEquals("320500", dao.queryCityInfo("苏州").getId());
        // A trailing 市 is dropped before the prefix match.
        assertEquals("320500", dao.querycityNew("苏州市").getId());
        assertEquals("连云港市", dao.querycityNew("连云港市").getTitle());
        assertNull(dao.querycity("伦敦"));

        assertEquals("320102", dao.queryxian("玄武", "320100").getId());
        // A county of another city is not found under this one.
        assertNull(dao.queryxian("玄武", "320200"));

        assertEquals("南京市", dao.queryciryByxian("320100").getTitle());
        // Only cities are matched by their id.
        assertNull(dao.queryciryByxian("320000"));
        assertEquals("江苏省", dao.queryCityToProvince("320000").getTitle());
        // A city's parent id finds its province.
        assertEquals("江苏省", dao.queryshengbyShi("320000").getTitle());
        assertNull(dao.queryCityToProvince("320100"));
    }
}
