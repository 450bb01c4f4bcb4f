/*
 * Lists school names for a picker and narrows them as the user types a query. getView inflates
 * rows and reuses them through a ViewHolder kept in the row's tag. MyFilter keeps the list given
 * to the constructor and always matches against it. publishResults swaps the displayed list,
 * reports it to the FilterListener and then refreshes the rows.
 */
package com.talmetor.jky.ui.main.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.beans.SchoolBeans;
import com.talmetor.jky.interfaces.FilterListener;

import java.util.ArrayList;
import java.util.List;

public class ChooseSchoolAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /**
     * The rows currently shown. publishResults replaces this reference with each filter result,
     * while the full list stays in MyFilter.
     */
    private List<SchoolBeans> list = new ArrayList<>();
    /**
     * Created lazily by getFilter and then reused, so every query runs against the same original
     * list, not against the last result.
     */
    private MyFilter filter = null;
    private FilterListener listener = null;

    public ChooseSchoolAdapter(List<SchoolBeans> list, Context context,FilterListener listener) {
        super();
        this.list = list;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public SchoolBeans getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means there is no row to recycle, so the layout is inflated and its
        // ViewHolder is stored as the tag. Otherwise the stored tag saves another findViewById
        // call.
        if (convertView == null) {
            //加载XML布局
            convertView = LayoutInflater.from(context).inflate(R.layout.chooseschooldapter_layout, null);
            holder = new ViewHolder();
            holder.tv_ss = (TextView) convertView.findViewById(R.id.tv_ss);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_ss.setText(list.get(position).getName());
        return convertView;
    }

    class ViewHolder {
        TextView tv_ss;
    }

    @Override
    public Filter getFilter() {
        if (filter == null) {
            filter = new MyFilter(list);
        }
        return filter;
    }

    class MyFilter extends Filter {
        private List<SchoolBeans> original = new ArrayList<SchoolBeans>();

        public MyFilter(List<SchoolBeans> mlist) {
            super();
            this.original = mlist;
        }

        @Override
        protected FilterResults performFiltering(CharSequence cs) {
            FilterResults results = new FilterResults();
            // An empty query restores the full list. Otherwise name and query are both trimmed,
            // lowercased and matched as a substring. For example, the query " Bei " becomes "bei"
            // and keeps "Beijing School".
            if (TextUtils.isEmpty(cs)) {
                results.values = original;
                results.count = original.size();
            } else {
                List<SchoolBeans> mTList = new ArrayList<SchoolBeans>();
                for (SchoolBeans appverBean : original) {
                    if (appverBean.getName().trim()
                            .toLowerCase()
                            .contains(cs.toString().trim().toLowerCase())) {
                        mTList.add(appverBean);
                    }
                }
                results.values = mTList;
                results.count = mTList.size();
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence cs, FilterResults results) {
            // Filter delivers results on the UI thread, so list is replaced here before the
            // listener receives it and before notifyDataSetChanged redraws the rows.
            list = (List<SchoolBeans>) results.values;
            if (listener != null)
            {
                listener.getFilterData(list);
            }
            notifyDataSetChanged();
        }

    }
}
