package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 产品关联项
 */
public class ProductReferenceDTO implements Serializable {
}
