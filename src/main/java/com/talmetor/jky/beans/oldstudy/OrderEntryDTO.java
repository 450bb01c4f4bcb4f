/*
 * Serializable order line that exposes only its product code, which has no setter and so is
 * read-only to callers.
 */
package com.talmetor.jky.beans.oldstudy;

import java.io.Serializable;

/**
 * 订单明细项
 */
public class OrderEntryDTO implements Serializable {
    /**
     * 产品编码，以 "OperationSingle" 结尾的为实操单次课程
     */
    private String productCode;

    public String getProductCode() {
        return productCode;
    }
}
