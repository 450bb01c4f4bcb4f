/*
 * Read-only holder for a single car name, with no setter or constructor.
 */
package com.talmetor.jky.beans;

/**
 * 找车：车辆
 */
public class FindCarBean {
    private String name;

    public String getName() {
        return name;
    }
}
