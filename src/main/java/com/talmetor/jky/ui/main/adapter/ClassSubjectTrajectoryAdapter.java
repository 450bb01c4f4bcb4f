/*
 * Binds each AanalysisDateCenterBean to one row of item_class_subject_trajectory, showing a title,
 * a ranking line, an error-record line, a whole-number passing rate and a background picture
 * chosen by item code. convert runs for every row that is bound, and it rewrites all four texts
 * each time, so a recycled row does not keep the text from its previous item.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

public class ClassSubjectTrajectoryAdapter  extends BaseQuickAdapter<AanalysisDateCenterBean, BaseViewHolder> {

    public ClassSubjectTrajectoryAdapter(@Nullable List<AanalysisDateCenterBean> data) {
        super(R.layout.item_class_subject_trajectory, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AanalysisDateCenterBean item) {
        helper.setText(R.id.tv_class_title, item.getItemName());
        // The placeholder ranking text is shown as it is. Any other value is wrapped, so a ranking
        // of 3 becomes 驾校排名3名.
        if (item.getRanking().equals("暂无排名")) {
            helper.setText(R.id.tv_class_pai_ming, "暂无排名");
        } else {
            helper.setText(R.id.tv_class_pai_ming, "驾校排名" + item.getRanking() + "名");
        }
        String errorRecord = item.getErrorRecord();
        helper.setText(R.id.tv_class_study_record, "错误记录：" + (StringUtils.isEmpty(errorRecord) ? "还没有错误记录哦" : errorRecord));

        // Percent signs are stripped before parsing, so "85%" becomes 85 and the row reads
        // 通过率：85%. An empty result counts as 0. Integer.parseInt throws on text that is not a
        // whole number, such as "85.5".
        String passingRate = item.getPassingRate().replaceAll("%", "");
        int passingRate_new = (StringUtils.isEmpty(passingRate) ? 0 : Integer.parseInt(passingRate));
        helper.setText(R.id.tv_class_success_rote, "通过率：" + passingRate_new + "%");
        ImageView im = (ImageView) helper.getView(R.id.iv_picture);
        // Codes 01 through 05 each select one background picture. The switch has no default
        // branch, so any other code sets no background here.
        switch (item.getItemCode()) {
            case "01":
                im.setBackgroundResource(R.mipmap.bg_class_subject_dao_che_ru_ku);
                break;
            case "02":
                im.setBackgroundResource(R.mipmap.bg_class_subject_ce_fang);
                break;
            case "03":
                im.setBackgroundResource(R.mipmap.bg_class_subject_zhi_jiao);
                break;
            case "04":
                im.setBackgroundResource(R.mipmap.bg_class_subject_qu_xian);
                break;
            case "05":
                im.setBackgroundResource(R.mipmap.bg_class_subject_po_qi);
                break;
        }
    }
}
