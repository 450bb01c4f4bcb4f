package com.talmetor.jky.beans.oldstudy;

/**
 * 用户（工单的创建人）
 */
public class UserDTO {
}
