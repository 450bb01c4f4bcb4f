// Stand-in for the device's TabHost: the framework's own TabHost and TabSpec run (Robolectric's ShadowTabHost puts each tab indicator in the host itself and switches tabs its own way); ./start registers both.
package com.talmetor.jky.host;

import android.widget.TabHost;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

@Implements(TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {

    @Implements(TabHost.TabSpec.class)
    public static class Spec {
    }
}
