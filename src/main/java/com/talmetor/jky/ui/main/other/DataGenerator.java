/*
 * Holds parallel icon and title tables for a three-tab bar and builds one tab's view from the
 * entries at a given position.
 */
package com.talmetor.jky.ui.main.other;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.R;

public class DataGenerator {
    public final static int[] mTabRes = new int[]{
            R.mipmap.menu_practice, R.mipmap.menu_community,
            R.mipmap.menu_my
    };
    public final static int[] mTabResPressed = new int[]{
            R.mipmap.menu_practice_p, R.mipmap.menu_community_p,
            R.mipmap.menu_my_p
    };
    public final static String[] mTabTitle = new String[]{
            "题库练习", "模拟考试", "我的驾考"
    };

    /**
     * position indexes mTabRes and mTabTitle, so it must be 0 to 2; for example, 1 gives the
     * menu_community icon and the title "模拟考试".
     */
    public static View getTabView(Context context, int position) {
        // Inflated with no parent, so the view comes back detached and the caller must attach it.
        // LayoutInflater does not apply the XML root's layout parameters in this case.
        View view = LayoutInflater.from(context).inflate(R.layout.home_tab_content, null);
        ImageView tabIcon = (ImageView) view.findViewById(R.id.tab_content_image);
        tabIcon.setImageResource(mTabRes[position]);
        TextView tabText = (TextView) view.findViewById(R.id.tab_content_text);
        tabText.setText(mTabTitle[position]);
        return view;
    }
}
