/*
 * Passes five strings through payparams: status, product id, name, price and title.
 */
package com.talmetor.jky.interfaces;

/**
 *传递产品的id和name     参数
 */
public interface PayProductParams {

    public void payparams(String paystatue,String productId,String productName,String productPriceNum,String title);

}
