/*
 * Shows a list of SchoolProduct records as rows of school_package_item, each with a name, price,
 * class description and branch name. The adapter itself is the click handler for every row.
 * onCreateViewHolder registers it on the row root, onBindViewHolder stores the position as the
 * row's tag, and onClick reads that tag back and passes it, with the view, to the listener given
 * in the constructor.
 */
package com.talmetor.jky.ui.main.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.commonutils.StringUtils;

import java.util.List;

/**
 * 驾校套餐 适配器
 */
public class SchoolPackageAdapter extends RecyclerView.Adapter<SchoolPackageAdapter.ViewHolder> implements View.OnClickListener{

    Context mContext;
    List<SchoolProduct> mCombos;
    /**
     * Called in onClick without a null check, so it must be non-null before any row is tapped.
     */
    OnItemClickListener onItemClickListener=null;

    public SchoolPackageAdapter(Context context, List<SchoolProduct> mCombos, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mCombos = mCombos;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.school_package_item,parent,false);
      view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
       holder.classtype.setText( mCombos.get(position).getName());
       holder.price.setText("¥ "+mCombos.get(position).getCurrentPrice());
       holder.calsstype_content.setText(mCombos.get(position).getClassDescription());
     // Shows the branch name in parentheses, so a name "Main" gives "(Main)". With no branch or an
     // empty name, the text is cleared so a reused row drops the old branch.
     if(mCombos.get(position).getBranch()!=null&&!StringUtils.isEmpty(mCombos.get(position).getBranch().getName())){
       holder.schoolname_tv.setText("("+mCombos.get(position).getBranch().getName()+")");
     }else{
       holder.schoolname_tv.setText("");
     }
        // The position is boxed to Integer here and cast back in onClick; the tag holds the
        // position as of the last bind.
        holder.itemView.setTag(position);
    }

    @Override
    public int getItemCount() {
        return mCombos.size();
    }
    @Override
    public void onClick(View view) {
        onItemClickListener.onItemClick((Integer) view.getTag(),view);
    }

    class ViewHolder extends RecyclerView.ViewHolder   {
        private  TextView classtype, price,cardtype,calsstype_content,schoolname_tv;
        private LinearLayout layout_tag;
        public ViewHolder(View view){
            super(view);
            schoolname_tv=view.findViewById(R.id.schoolname_tv);
            cardtype=view.findViewById(R.id.cardtype_tv);
            classtype=view.findViewById(R.id.classtype);
            calsstype_content=view.findViewById(R.id.classtype_content_tv);
            price=view.findViewById(R.id.comboprice);
            layout_tag=view.findViewById(R.id.layout_tag);
        }
    }



    public interface OnItemClickListener {
        void onItemClick(int pos, View view);
    }
}
