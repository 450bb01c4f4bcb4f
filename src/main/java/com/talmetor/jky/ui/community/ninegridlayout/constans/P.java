/*
 * String key constants for the start and current item and image positions. Interface fields are
 * implicitly public static final.
 */
package com.talmetor.jky.ui.community.ninegridlayout.constans;

public interface P {
    String START_ITEM_POSITION = "start_item_position";
    String CURRENT_ITEM_POSITION = "current_item_position";
    String START_IAMGE_POSITION = "start_item_image_position";
    String CURRENT_IAMGE_POSITION = "current_item_image_position";
}
