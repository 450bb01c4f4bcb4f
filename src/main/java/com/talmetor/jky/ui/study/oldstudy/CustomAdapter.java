/*
 * Shows one name per row for a list of CustomData, each row being a single TextView filled from
 * getName and reused through a view holder.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.bean.CustomData;

import java.util.ArrayList;
import java.util.List;

public class CustomAdapter extends BaseAdapter {
	List<CustomData> customnames = new ArrayList<CustomData>();
	Context context;
	LayoutInflater mInflater;

	/**
	 * This constructor leaves context and mInflater null; that is harmless here because getView
	 * inflates with the parent's context instead.
	 */
	public CustomAdapter(List<CustomData> customs) {
		this.customnames = customs;
	}

	public CustomAdapter(List<CustomData> customs, Context context) {
		this.customnames = customs;
		this.context = context;
		mInflater = LayoutInflater.from(this.context);
	}

	@Override
	public int getCount() {
		return customnames.size();
	}

	@Override
	public Object getItem(int position) {
		return customnames.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Inflates with the parent's context and a null root, so the adapter works whichever
			// constructor was used.
			convertView = View.inflate(parent.getContext(), R.layout.customadapter_layout_old,
					null);
			holder = new ViewHolder();
			holder.customname = (TextView) convertView.findViewById(R.id.customname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// The row text is always reset here, so a recycled row never keeps the previous item's
		// name.
		holder.customname.setText(customnames.get(position).getName());
		return convertView;
	}

	class ViewHolder {
		TextView customname;
	}
}
