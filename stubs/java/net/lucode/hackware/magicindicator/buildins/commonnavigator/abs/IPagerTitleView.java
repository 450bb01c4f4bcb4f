// Stand-in for MagicIndicator: a title of a CommonNavigator; told when its page is selected or left and how far the pager has moved.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** leavePercent runs from 0 (still on this page) to 1 (fully left). */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent runs from 0 (not yet shown) to 1 (fully on this page). */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
