/*
 * Declares two callbacks, one receiving recommended products and one receiving recommended driving
 * schools, both as lists.
 */
package com.talmetor.jky.ui.main.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.RecommendProductsBean;
import com.talmetor.jky.beans.School;

import java.util.List;

/**
 * RecommendSchools 接口
 */
public interface RecommendSchoolsContract extends BaseContract {
    void returnRecommendedProduct(List<RecommendProductsBean> bean);

    void returnRecommendedDriverSchool(List<School> bean);
}
