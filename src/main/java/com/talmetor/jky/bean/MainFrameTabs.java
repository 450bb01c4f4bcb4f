/*
 * Bundles what one main-screen tab needs: two int values, the fragment class to show and a string
 * tag. All four are set together by the constructor and can be replaced later through the setters.
 */
package com.talmetor.jky.bean;

/**
 * Description: 首页Tabs
 */

public class MainFrameTabs {

    /**
     * Both this and tabName are plain ints that are stored and returned unchanged, with no check
     * on their range.
     */
    private int imageView;
    private int tabName;
    private Class<?> fragmentClass;
    private String tag;

    public MainFrameTabs(int imageView, int tabName, Class<?> fragmentClass, String tag) {
        this.imageView = imageView;
        this.tabName = tabName;
        this.fragmentClass = fragmentClass;
        this.tag = tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setImageView(int imageView) {
        this.imageView = imageView;
    }

    public void setTabName(int tabName) {
        this.tabName = tabName;
    }

    public void setFragmentClass(Class<?> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    public String getTag() {
        return tag;
    }

    public int getImageView() {
        return imageView;
    }

    public int getTabName() {
        return tabName;
    }

    public Class<?> getFragmentClass() {
        return fragmentClass;
    }
}
