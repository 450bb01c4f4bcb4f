package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 车型
 */
public class AutoTypeDTO implements Serializable {
}
