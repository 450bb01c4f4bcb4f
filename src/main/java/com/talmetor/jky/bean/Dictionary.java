/*
 * Holds a string id and a name, both private.
 */
package com.talmetor.jky.bean;

/**
 * 省、市字典项
 */
public class Dictionary {
    private String id;
    private String name;
}
