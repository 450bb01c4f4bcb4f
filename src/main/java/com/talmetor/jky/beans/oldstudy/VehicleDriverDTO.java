package com.talmetor.jky.beans.oldstudy;

/**
 * 车辆提供驾驶员，当前对应customer
 */
public class VehicleDriverDTO extends CustomerDTO{

}
