/*
 * Province entry for a picker: a name and its cities, each city with a name and area names.
 * getPickerViewText returns the province name as the row text, and the city and area lists are
 * read through getCityList and getArea.
 */
package com.talmetor.jky.bean.picker;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/**
 * 省份（assets/province.json 的一项）：省名与其城市，每个城市带区县
 */
public class JsonBean implements IPickerViewData {

    private String name;
    private List<CityBean> city;

    public String getName() {
        return name;
    }

    public List<CityBean> getCityList() {
        return city;
    }

    /**
     * 选择器第一列显示的文字
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    /**
     * One city: its name and its area names as plain strings.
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
