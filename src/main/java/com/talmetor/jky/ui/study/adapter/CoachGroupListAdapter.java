/*
 * Binds each SchoolEmployeeInfo to one item_coach_group_list row. It fills the name, group,
 * subject and training-ground text, and loads the head portrait by URL, passing default_head_img
 * to the loader alongside it.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.ArrayList;

/**
 * 教练组（可约教练）列表：头像、姓名、所在组、科目和场地
 */
public class CoachGroupListAdapter extends BaseQuickAdapter<SchoolEmployeeInfo, BaseViewHolder> {

    public CoachGroupListAdapter(@Nullable ArrayList<SchoolEmployeeInfo> data) {
        super(R.layout.item_coach_group_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SchoolEmployeeInfo item) {
        helper.setText(R.id.tv_coach_name, item.getRealName());
        // The group name is replaced by an empty string whenever StringUtils.isEmpty accepts it,
        // so no placeholder text appears.
        helper.setText(R.id.tv_group_name, StringUtils.isEmpty(item.getName()) ? "" : item.getName());
        helper.setText(R.id.tv_subject, item.getSubjectName());
        helper.setText(R.id.tv_field, item.getTrainingGroundName());
        ImageView ivCoach = helper.getView(R.id.iv_coach);
        // The image is loaded with the application context, not the row view's context.
        ImageLoaderUtils.loadImage(BaseApplication.getAppContext(), item.getHeadPortrait(), R.mipmap.default_head_img, ivCoach);
    }
}
