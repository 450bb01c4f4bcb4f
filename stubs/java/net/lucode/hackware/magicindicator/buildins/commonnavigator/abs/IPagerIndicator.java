// Stand-in for MagicIndicator: the marker a CommonNavigator draws under its titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import java.util.List;

public interface IPagerIndicator {

    /** Left and right edges (px) of each title, in the navigator's coordinates. */
    void onPositionDataProvide(List<int[]> titleBounds);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);
}
