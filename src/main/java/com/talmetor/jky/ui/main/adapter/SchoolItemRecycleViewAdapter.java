/*
 * Turns a list of School records into rows of the school_item layout, each showing a name,
 * distance, poster, up to two package names with prices, and a strip of service icons.
 * onCreateViewHolder inflates a row, builds a ViewHolder and copies the current click listener
 * into it. onBindViewHolder then fills that holder for one position, setting visibility explicitly
 * because RecyclerView reuses holders across positions. Clicks on the two package areas and the
 * detail area go through ViewHolder.onClick, which passes the adapter position and the tapped view
 * to the listener.
 */
package com.talmetor.jky.ui.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

/**
 * 驾校item 适配器
 */
public class SchoolItemRecycleViewAdapter extends RecyclerView.Adapter<SchoolItemRecycleViewAdapter.ViewHolder> {
    /**
     * Backing data read directly by getItemCount and onBindViewHolder. setList only swaps this
     * reference, so the RecyclerView shows the new list only after a notify call on the adapter.
     */
    private List<School> list;
    private Context context;
    /**
     * Copied into each ViewHolder when the holder is created, so a listener set after rows exist
     * does not reach those rows.
     */
    private OnItemClickListener mOnItemClickListener;
    public void setmOnItemClickListener(OnItemClickListener onItemClickListener){
        this.mOnItemClickListener = onItemClickListener;
    }
    /**
     * position comes from getAdapterPosition and can be RecyclerView.NO_POSITION (-1) while
     * updates are pending. view is the clicked area itself (package1_rl, package2_rl or
     * school_detail_rl), so receivers can compare ids to tell them apart.
     */
    public interface OnItemClickListener{
        void onItemClick(int position, View view);
    }

    /**
     * Leaves context null; context is read only when a poster is loaded in onBindViewHolder.
     */
    public SchoolItemRecycleViewAdapter(List<School> list) {
        this.list = list;
    }

    public SchoolItemRecycleViewAdapter(Context context, List<School> list) {
        this.context = context;
        this.list = list;
    }

    public List<School> getList() {
        return list;
    }

    public void setList(List<School> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        holder.mOnItemClickListener=mOnItemClickListener;
        return holder;
    }

    @SuppressLint({"ResourceAsColor", "SetTextI18n"})
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        School school = list.get(position);

        holder.school_name_tv.setText(school.getName());
        //此处判断非空
        if (school.getDistance() != null && !StringUtils.isEmpty(""+school.getDistance())) {
            // The value is parsed only to test its sign. A negative value, such as the -1 sent
            // when the distance is unknown, shows the unknown label. Text that is not a number
            // throws NumberFormatException here.
            if (Double.parseDouble(""+school.getDistance()) < 0) {//回来为 -1时未知
                holder.school_distance_tv.setText("未知");
            } else {
                // A trailing ".0" is dropped before the unit is added, so "3.0" becomes "3km"
                // while "3.5" stays "3.5km".
                if ((school.getDistance()).endsWith(".0")) {//视图端自行处理
                    holder.school_distance_tv.setText(school.getDistance().replace(".0", "") + "km");
                } else {
                    holder.school_distance_tv.setText(school.getDistance() + "km");
                }
            }
        }
        // With no poster, the placeholder is set directly; otherwise the loader is given the same
        // resource as an argument.
        if (StringUtils.isEmpty(school.getPoster())) {
            holder.school_logo_iv.setImageResource(R.mipmap.loadfail_horizontal);
        } else {
            ImageLoaderUtils.loadImage(context, school.getPoster(), R.mipmap.loadfail_horizontal, holder.school_logo_iv);
        }

        //此处判断  套餐数据
        if (school.getProductList() != null) {
            // Only the first two products are shown, and any beyond that are ignored. All three
            // containers are made visible because a reused holder may have had them hidden by an
            // earlier bind.
            if (school.getProductList().size() >= 2) {
                SchoolProduct schoolProduct = school.getProductList().get(0);
                SchoolProduct schoolProduct1 = school.getProductList().get(1);
                holder.packages_ll.setVisibility(View.VISIBLE);
                holder.package1_rl.setVisibility(View.VISIBLE);
                holder.package2_rl.setVisibility(View.VISIBLE);
                holder.package_name_tv.setText(schoolProduct.getName());
                holder.package1_name_tv.setText(schoolProduct1.getName());
                holder.package_price_tv.setText("¥ " + schoolProduct.getCurrentPrice());
                holder.package1_price_tv.setText("¥ " + schoolProduct1.getCurrentPrice());
            } else if (school.getProductList().size() == 1) {
                SchoolProduct schoolProduct = school.getProductList().get(0);
                holder.packages_ll.setVisibility(View.VISIBLE);
                holder.package_name_tv.setText(schoolProduct.getName());
                holder.package_price_tv.setText("¥ " + schoolProduct.getCurrentPrice());
                // INVISIBLE rather than GONE keeps the empty second slot's space in the layout.
                holder.package2_rl.setVisibility(View.INVISIBLE);
            } else if(school.getProductList().size() == 0){
                // An empty list hides the whole package block. Sizes are never negative, so every
                // non-null list falls into one of these three branches.
                holder.packages_ll.setVisibility(View.GONE);
            }
        } else {//返回为 null时
            // A null list shows the block with both slots, but their names and prices are not set
            // in this bind.
            holder.packages_ll.setVisibility(View.VISIBLE);
            holder.package1_rl.setVisibility(View.VISIBLE);
            holder.package2_rl.setVisibility(View.VISIBLE);
        }
        //此处判断  学校服务判断
        if (school.getRenderServiceArray() != null && school.getRenderServiceArray().length > 0) {
            String[] renderServiceArray = school.getRenderServiceArray();
                holder.schoolServer_ll.setVisibility(View.VISIBLE);
               // All eight icons are hidden first so that icons turned on for a school bound
               // earlier to this holder do not stay visible. The loop then turns on only the ones
               // this school lists.
               holder.shuttleBus.setVisibility(View.GONE);
                holder.selfExaminationRoom.setVisibility(View.GONE);
                holder.robotTeaching.setVisibility(View.GONE);
                holder.preparationForExaminationAndTests.setVisibility(View.GONE);
                holder.intelligentContactCenter.setVisibility(View.GONE);
                holder.onefee.setVisibility(View.GONE);
                holder.serviceFacilities.setVisibility(View.GONE);
                holder.complaintWay.setVisibility(View.GONE);
                // Each element is matched exactly against the eight labels. Unknown labels are
                // ignored, and a repeated label just sets the same icon visible again. A null
                // element would throw NullPointerException, since a switch on a String calls its
                // hashCode.
                for (int i = 0; i < renderServiceArray.length; i++) {
                    switch (renderServiceArray[i]) {
                        case "班车接送":
                            holder.shuttleBus.setVisibility(View.VISIBLE);
                            break;
                        case "自有考场":
                            holder.selfExaminationRoom.setVisibility(View.VISIBLE);
                            break;
                        case "机器人教学":
                            holder.robotTeaching.setVisibility(View.VISIBLE);
                            break;
                        case "考前强化训练":
                            holder.preparationForExaminationAndTests.setVisibility(View.VISIBLE);
                            break;
                        case "智能客服":
                            holder.intelligentContactCenter.setVisibility(View.VISIBLE);
                            break;
                        case "一次性收费":
                            holder.onefee.setVisibility(View.VISIBLE);
                            break;
                        case "服务设施齐全":
                            holder.serviceFacilities.setVisibility(View.VISIBLE);
                            break;
                        case "投诉反馈通道":
                            holder.complaintWay.setVisibility(View.VISIBLE);
                            break;
                    }
                }
        } else {
                holder.schoolServer_ll.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one row and is its own click handler, so the clicked view and the adapter
     * position reach the listener together.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView school_name_tv, package_name_tv, package_price_tv, package1_name_tv, package1_price_tv, school_distance_tv;
        ImageView school_logo_iv,shuttleBus, selfExaminationRoom,robotTeaching,preparationForExaminationAndTests,intelligentContactCenter,onefee,serviceFacilities,complaintWay;
        RelativeLayout package1_rl, package2_rl,school_detail_rl;
        LinearLayout packages_ll,schoolServer_ll;

        OnItemClickListener mOnItemClickListener;
        ViewHolder(View view) {
            super(view);
            school_name_tv = view.findViewById(R.id.school_name_tv);
            package_name_tv = view.findViewById(R.id.package_name_tv);
            package_price_tv = view.findViewById(R.id.package_price_tv);
            package1_name_tv = view.findViewById(R.id.package1_name_tv);
            package1_price_tv = view.findViewById(R.id.package1_price_tv);
            school_distance_tv = view.findViewById(R.id.school_distance_tv);
            school_logo_iv = view.findViewById(R.id.school_logo_iv);
            shuttleBus = view.findViewById(R.id.shuttleBus);
            selfExaminationRoom = view.findViewById(R.id.selfExaminationRoom);
            robotTeaching = view.findViewById(R.id.robotTeaching);
            preparationForExaminationAndTests = view.findViewById(R.id.preparationForExaminationAndTests);
            intelligentContactCenter = view.findViewById(R.id.intelligentContactCenter);
            onefee = view.findViewById(R.id.onefee);
            serviceFacilities = view.findViewById(R.id.serviceFacilities);
            complaintWay = view.findViewById(R.id.complaintWay);

            package1_rl = view.findViewById(R.id.package1_rl);
            package2_rl = view.findViewById(R.id.package2_rl);
            packages_ll = view.findViewById(R.id.packages_ll);
            schoolServer_ll = view.findViewById(R.id.schoolServer_ll);
            school_detail_rl = view.findViewById(R.id.school_detail_rl);

            // Only these three areas report clicks; taps on other views in the row are not
            // forwarded by this class.
            package1_rl.setOnClickListener(this);
            package2_rl.setOnClickListener(this);
            school_detail_rl.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mOnItemClickListener!=null) {
                // getAdapterPosition is read at click time, so it reflects where the row is now
                // rather than where it was first bound.
                mOnItemClickListener.onItemClick(getAdapterPosition(), view);
            }
        }
    }
}
