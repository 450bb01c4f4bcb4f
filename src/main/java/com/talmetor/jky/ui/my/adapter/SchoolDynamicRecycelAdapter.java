/*
 * A plain RecyclerView adapter for school news rows, marked deprecated. It inflates
 * school_dynamic_item and binds title, release time, publisher and cover. The adapter is itself
 * the click listener for every row: onBindViewHolder writes the position into the row's tag, and
 * onClick reads it back and forwards it to OnItemClickListener. setDatas only swaps the list
 * reference, so the caller must notify the adapter afterwards.
 */
package com.talmetor.jky.ui.my.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.commonutils.ImageLoaderUtils;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

@Deprecated
public class SchoolDynamicRecycelAdapter extends RecyclerView.Adapter<SchoolDynamicRecycelAdapter.DynamicHolder> implements View.OnClickListener {

    /**
     * The list must be non-null, since getItemCount and onBindViewHolder dereference it directly.
     */
    private List<KaolaDynamic> datas;
    Context mContext;
    OnItemClickListener onItemClickListener;

    public SchoolDynamicRecycelAdapter(FragmentActivity mActivity, List<KaolaDynamic> datas, OnItemClickListener onItemClickListener) {
        this.datas = datas;
        this.mContext = mActivity;
        this.onItemClickListener = onItemClickListener;
    }

    public List<KaolaDynamic> getDatas() {
        return datas;
    }

    public void setDatas(List<KaolaDynamic> datas) {
        this.datas = datas;
    }

    @Override
    public DynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.school_dynamic_item, parent, false);
        // One listener is set for all rows, once, when the row is created. The tapped row is told
        // apart later through the tag written on bind.
        view.setOnClickListener(this);
        return new DynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(DynamicHolder holder, int position) {
        KaolaDynamic item = datas.get(position);
        holder.msg_title.setText(item.getTitle());
        holder.news_time.setText(item.getReleaseTime());
        if(!StringUtils.isEmpty(item.getReleasePerson())){
            // Here the separator comes before "来自", unlike SchoolDynamicAdapter, where it follows
            // the name.
            holder.tvReleasePerson.setText("·来自"+item.getReleasePerson());
        } else {
            holder.tvReleasePerson.setText("");
        }
        if (!StringUtils.isEmpty(item.getCoverPicture())) {
            // The stored cover path is relative; it is prefixed with JqrjlApi.RESOURCEBASEURL
            // before loading.
            ImageLoaderUtils.loadImage(mContext, JqrjlApi.RESOURCEBASEURL + item.getCoverPicture(), R.mipmap.school_banner_empty, holder.news_pic);
        } else {
            // The placeholder is set explicitly so that a recycled holder does not keep the
            // previous item's cover.
            holder.news_pic.setImageResource(R.mipmap.school_banner_empty);
        }
        // 将position保存在itemView的Tag中，以便点击时进行获取
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        return datas.size();
    }

    @Override
    public void onClick(View v) {
        if (onItemClickListener != null) {
            //注意这里使用getTag方法获取position
            onItemClickListener.onItemClick((int) v.getTag(), v);
        }
    }

    /**
     * Caches each row's child views once per inflated row, so binding does not repeat
     * findViewById.
     */
    class DynamicHolder extends RecyclerView.ViewHolder {
        TextView msg_title;
        TextView news_time;
        TextView tvReleasePerson;
        ImageView news_pic;
        LinearLayout news_layout;


        public DynamicHolder(View itemView) {
            super(itemView);
            msg_title = (TextView) (itemView.findViewById(R.id.msg_title_tv));
            news_layout = (LinearLayout) itemView.findViewById(R.id.news_layout);
            news_pic = (ImageView) itemView.findViewById(R.id.news_pic);
            news_time = (TextView) itemView.findViewById(R.id.news_time);
            tvReleasePerson = (TextView) itemView.findViewById(R.id.tv_release_person);
        }
    }

    /**
     * Receives the bound position and the tapped row view.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

}
