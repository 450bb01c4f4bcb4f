package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 驾校
 */
public class DriverSchoolDTO implements Serializable {
}
