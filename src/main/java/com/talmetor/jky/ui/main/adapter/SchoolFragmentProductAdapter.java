/*
 * Binds School rows showing a name, a distance label, a poster, up to two product packages and a
 * strip of service icons. The icons are driven by renderServiceArray. Every bind re-fetches the
 * row's views into fields and re-attaches click handlers to the two package areas and the detail
 * area. Each handler forwards the bound School and the clicked View to the single
 * OnItemClickListener set through setmOnItemClickListener, so the receiver tells the areas apart
 * by the view. mContext, which is used for image loading, comes from the base adapter.
 */
package com.talmetor.jky.ui.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

public class SchoolFragmentProductAdapter extends BaseQuickAdapter<School, BaseViewHolder> {
    /**
     * These view fields are overwritten on every convert call. They refer to the row currently
     * being bound only for the duration of that call.
     */
    TextView school_name_tv;
    TextView package_name_tv;
    TextView package_price_tv;
    TextView package1_name_tv;
    TextView package1_price_tv;
    TextView school_distance_tv;
    ImageView school_logo_iv;

    RelativeLayout package1_rl, package2_rl;
    //    驾校服务图标
    ImageView shuttleBus, selfExaminationRoom, robotTeaching, preparationForExaminationAndTests, intelligentContactCenter, onefee, serviceFacilities,
            complaintWay;
    LinearLayout schoolServer_ll;
    LinearLayout packages_ll;

    RelativeLayout school_detail_rl;

    public SchoolFragmentProductAdapter(int layoutResId, @Nullable List<School> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final School item) {
        school_name_tv = helper.getView(R.id.school_name_tv);
        package_name_tv = helper.getView(R.id.package_name_tv);
        package_price_tv = helper.getView(R.id.package_price_tv);
        package1_name_tv = helper.getView(R.id.package1_name_tv);
        package1_price_tv = helper.getView(R.id.package1_price_tv);
        school_distance_tv = helper.getView(R.id.school_distance_tv);
        school_logo_iv = helper.getView(R.id.school_logo_iv);

        shuttleBus = helper.getView(R.id.shuttleBus);
        selfExaminationRoom = helper.getView(R.id.selfExaminationRoom);
        robotTeaching = helper.getView(R.id.robotTeaching);
        preparationForExaminationAndTests = helper.getView(R.id.preparationForExaminationAndTests);
        intelligentContactCenter = helper.getView(R.id.intelligentContactCenter);
        onefee = helper.getView(R.id.onefee);
        serviceFacilities = helper.getView(R.id.serviceFacilities);
        complaintWay = helper.getView(R.id.complaintWay);
        package1_rl = helper.getView(R.id.package1_rl);
        package2_rl = helper.getView(R.id.package2_rl);


        packages_ll = helper.getView(R.id.packages_ll);
        schoolServer_ll = helper.getView(R.id.schoolServer_ll);

        school_detail_rl = helper.getView(R.id.school_detail_rl);


        // The handler captures this bind's item. The listener field is read at click time, so a
        // listener set after binding still receives clicks, and clicks are ignored while it is
        // null.
        package1_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item,v);
                }
            }
        });


        package2_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item,v);
                }
            }
        });

        school_detail_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(item, v);
                }
            }
        });


        school_name_tv.setText(item.getName());


        // A negative distance shows "未知". A trailing ".0" is dropped, so "3.0" shows "3km" while
        // "2.5" shows "2.5km". An empty distance string leaves the label unchanged.
        if (!StringUtils.isEmpty(item.getDistance() + "")) {
            if (Double.parseDouble(item.getDistance() + "") < 0) {
                school_distance_tv.setText("未知");
            } else if (item.getDistance().endsWith(".0")) {
                school_distance_tv.setText(item.getDistance().replace(".0", "") + "km");
            } else {
                school_distance_tv.setText(item.getDistance() + "km");

            }

        }

        // The poster uses the horizontal load-fail drawable as its fallback.
        ImageLoaderUtils.loadImage(mContext, item.getPoster(), R.mipmap.loadfail_horizontal, school_logo_iv);

        // With two or more products, only the first two are shown. With one product, the second
        // box is made INVISIBLE so it still takes its space. With none, the whole package block is
        // gone. With a null list, both boxes are made visible but their texts are not set here.
        if (item.getProductList() != null) {
            if (item.getProductList().size() >= 2) {
                packages_ll.setVisibility(View.VISIBLE);
                package1_rl.setVisibility(View.VISIBLE);
                package2_rl.setVisibility(View.VISIBLE);
                SchoolProduct pack1 = item.getProductList().get(0);
                SchoolProduct pack2 = item.getProductList().get(1);

                package_name_tv.setText(pack1.getName());
                package1_name_tv.setText(pack2.getName());
                // Prices are prefixed with "¥ ". For example, a price of 2999 shows "¥ 2999".
                package_price_tv.setText("¥ " + pack1.getCurrentPrice());
                package1_price_tv.setText("¥ " + pack2.getCurrentPrice());
            } else if (item.getProductList().size() == 1) {
                packages_ll.setVisibility(View.VISIBLE);
                SchoolProduct pack1 = item.getProductList().get(0);
                package_name_tv.setText(pack1.getName());
                package_price_tv.setText("¥ " + pack1.getCurrentPrice());
                package2_rl.setVisibility(View.INVISIBLE);
            } else if (item.getProductList().size() == 0) {
                packages_ll.setVisibility(View.GONE);
            }
        } else {
            packages_ll.setVisibility(View.VISIBLE);
            package1_rl.setVisibility(View.VISIBLE);
            package2_rl.setVisibility(View.VISIBLE);

        }

        // Every icon is hidden first, and then each matching label turns one back on. A recycled
        // row therefore never keeps icons from a previous school. Labels that match no case are
        // ignored, and duplicate labels are harmless.
        if (item.getRenderServiceArray() != null && item.getRenderServiceArray().length > 0) {

            String[] renderServiceArray = item.getRenderServiceArray();

            schoolServer_ll.setVisibility(View.VISIBLE);
            shuttleBus.setVisibility(View.GONE);
            selfExaminationRoom.setVisibility(View.GONE);
            robotTeaching.setVisibility(View.GONE);
            preparationForExaminationAndTests.setVisibility(View.GONE);
            intelligentContactCenter.setVisibility(View.GONE);
            onefee.setVisibility(View.GONE);
            serviceFacilities.setVisibility(View.GONE);
            complaintWay.setVisibility(View.GONE);
            for (int i = 0; i < renderServiceArray.length; i++) {

                switch (renderServiceArray[i]) {
                    case "班车接送":
                        shuttleBus.setVisibility(View.VISIBLE);
                        break;
                    case "自有考场":
                        selfExaminationRoom.setVisibility(View.VISIBLE);
                        break;
                    case "机器人教学":
                        robotTeaching.setVisibility(View.VISIBLE);
                        break;
                    case "考前强化训练":
                        preparationForExaminationAndTests.setVisibility(View.VISIBLE);
                        break;
                    case "智能客服":
                        intelligentContactCenter.setVisibility(View.VISIBLE);
                        break;
                    case "一次性收费":
                        onefee.setVisibility(View.VISIBLE);
                        break;
                    case "服务设施齐全":
                        serviceFacilities.setVisibility(View.VISIBLE);
                        break;
                    case "投诉反馈通道":
                        complaintWay.setVisibility(View.VISIBLE);
                        break;

                }

            }
        } else {
            // A null or empty service array hides the entire icon strip.
            schoolServer_ll.setVisibility(View.GONE);
        }


    }

    /**
     * One callback serves all three click areas. It receives the row's School and the view that
     * was tapped.
     */
    public interface OnItemClickListener {

        void onItemClick(School school, View view);

    }

    /**
     * Stays null until setmOnItemClickListener is called, and clicks do nothing meanwhile.
     */
    OnItemClickListener mOnItemClickListener;

    /**
     * Replaces any earlier listener. Passing null turns clicks off again.
     */
    public void setmOnItemClickListener(OnItemClickListener parentClick) {
        this.mOnItemClickListener = parentClick;
    }

}
