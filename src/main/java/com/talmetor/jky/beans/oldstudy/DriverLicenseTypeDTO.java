package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 驾照类型
 */
public class DriverLicenseTypeDTO implements Serializable {
}
