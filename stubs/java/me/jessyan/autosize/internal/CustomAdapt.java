// Stand-in for AndroidAutoSize: a screen that names its own design size (dp) and whether it is a width or a height.
package me.jessyan.autosize.internal;

public interface CustomAdapt {

    boolean isBaseOnWidth();

    float getSizeInDp();
}
