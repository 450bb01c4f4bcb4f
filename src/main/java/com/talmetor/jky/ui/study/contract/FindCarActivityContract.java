package com.talmetor.jky.ui.study.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.CarLoactionBean;
import com.talmetor.jky.beans.FindCarBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆定位
 */
public interface FindCarActivityContract extends BaseContract {

    /** 返回车辆信息
     * FindCarBean */

    void retrunFindCarBean(List<FindCarBean> findCarBeanList);
    /** 返回车辆定位位置
     * CarLoactionBean */

    void retrunCarLoactionBean(ArrayList<CarLoactionBean> carLoactionBeanList);
}
