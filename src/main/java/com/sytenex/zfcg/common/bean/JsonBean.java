/*
 * One province parsed from the province JSON, holding its cities and each city's area names. As
 * IPickerViewData it gives a picker the province name as display text.
 */
package com.sytenex.zfcg.common.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * A province of assets/province.json: {"name", "cityList": [{"name", "area": [..]}]}.
 */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * This type does not implement IPickerViewData, so it has no picker text of its own.
     */
    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
