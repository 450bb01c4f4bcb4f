/*
 * Feeds an ExpandableListView with training records grouped by date. Each group row shows a date
 * and an up or down arrow, and each child row shows a training unit, a practice count and a
 * success count. Group rows come from generalsTypes and child rows from generals, two parallel
 * lists read by group position. Tapping a child's icon opens TrackCategotyErrorOldActivity with
 * that group's date and that record's error list. Only the FragmentActivity constructor builds the
 * lists by merging records per date; the Context-plus-DTO constructor fills neither list, so it
 * yields zero groups.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talmetor.jky.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TrackCategoryAdapter1 extends BaseExpandableListAdapter {

	private Context mContext;

	/** 分组显示的日期 */
	private List<String> generalsTypes = new ArrayList<String>();

	private List<TraninngTrackDTO> trackDTOs;
	/** 每个分组下的训练记录 */
	private List<List<TraninngTrack>> generals = new ArrayList<List<TraninngTrack>>();

	List<TraninngTrackDTO> traninngTrackDTOs;
	/** 按日期合并后的训练记录 */
	Map<String,List<TraninngTrack>> resultMap= new HashMap<String, List<TraninngTrack>>();
	/** 填充视图对象 */
	private LayoutInflater mInflater;
	private static final int TYPE_CATEGORY_ITEM = 0;   //类别
	private static final int TYPE_ITEM = 1;  //子类

	public TrackCategoryAdapter1(Context context,List<TraninngTrackDTO> trackDTOs) {
		this.mContext = context;
		this.trackDTOs = trackDTOs;
		mInflater=LayoutInflater.from(mContext);
	}

	/**
	 * Takes ready-made groups. generalsTypes and generals must have equal length and matching
	 * order, or the getters will pair the wrong children with a date or go out of bounds.
	 */
	public TrackCategoryAdapter1(Context context, List<String> generalsTypes,
								 List<List<TraninngTrack>> generals){
		this.mContext = context;
		mInflater=LayoutInflater.from(mContext);
		this.generalsTypes = generalsTypes;
		this.generals = generals;
	}


	public TrackCategoryAdapter1(FragmentActivity activity,
                                 List<TraninngTrackDTO> traninngTrackDTOs) {
		 this.mContext = activity;
		 this.traninngTrackDTOs=traninngTrackDTOs;
		 mInflater=LayoutInflater.from(mContext);
		 // Records from DTOs that share a date are merged. For DTOs dated A, B, A, key A gets the
		 // first A's records with the second A's appended after them, and B stays separate.
		 for (int i = 0; i < traninngTrackDTOs.size(); i++) {
			TraninngTrackDTO trackDTO = traninngTrackDTOs.get(i);
			String date=trackDTO.getDate();
			if(resultMap.containsKey(date)){
				resultMap.get(date).addAll(trackDTO.getTrainingList());
			}else{
				// A fresh list is copied instead of storing the DTO's own list, so appending a
				// later DTO's records for the same date does not grow the first DTO's list.
				List<TraninngTrack> list=new ArrayList<TraninngTrack>();
				list.addAll(trackDTO.getTrainingList());
				resultMap.put(date, list);
			}
		 }
		 // HashMap iteration order follows neither input order nor date order, so group order is
		 // unspecified. Each key and its value are added in the same step, which keeps both lists
		 // aligned by index.
		 Set<Map.Entry<String, List<TraninngTrack>>>  entrySet=resultMap.entrySet();
		 for(Map.Entry<String, List<TraninngTrack>> entry:entrySet){
			 System.out.println(entry.getKey()+":"+entry.getValue());
			 generalsTypes.add(entry.getKey());
			 generals.add(entry.getValue());
		 }
	}

	@Override
	public int getGroupCount() {
		return generalsTypes.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return generals.get(groupPosition).size();
	}

	/**
	 * Group and child ids are just their positions.
	 */
	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return generalsTypes.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return generals.get(groupPosition).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		return true;
	}

	/**
	 * A new row is inflated on every call and convertView is ignored, so group rows are never
	 * reused.
	 */
	@Override
	public View getGroupView(final int groupPosition,boolean isExpanded, View convertView, ViewGroup parent) {

        ViewHolderGroup holderGroup=new ViewHolderGroup();
        LayoutInflater inflater=(LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        convertView=inflater.inflate(R.layout.expandable_top_time_item_old, null);

        holderGroup.course_time_tv=(TextView) convertView.findViewById(R.id.time_tv);
        holderGroup.arrow_iv=(ImageView) convertView.findViewById(R.id.arrow_iv);


        if(isExpanded){//组打开
			holderGroup.arrow_iv.setImageResource(R.mipmap.arrow_up);
        }else{
			holderGroup.arrow_iv.setImageResource(R.mipmap.arrow_down);
        }

        // The view is tagged with its group position under one layout-id key, and with -1 under
        // another.
        convertView.setTag(R.layout.expandable_top_time_item, groupPosition);
        convertView.setTag(R.layout.aboutcourse_new_item, -1);

        holderGroup.course_time_tv.setText(generalsTypes.get(groupPosition));
        return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	class ViewHolderGroup{
		TextView course_time_tv;
		ImageView arrow_iv;
	}


	@Override
	public View getChildView(final int groupPosition, final int childPosition,boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder=null;

			// Child rows are reused: the ViewHolder travels in the view tag, so findViewById runs
			// only when a row is first inflated.
			if (convertView == null) {
				convertView=mInflater.inflate(R.layout.trackcategoryadapter_item_old, null);
				holder=new ViewHolder();
				holder.trainingunit_tv=(TextView) convertView.findViewById(R.id.trainingunit_tv);
				holder.training_cnt_tv=(TextView) convertView.findViewById(R.id.training_cnt_tv);
				holder.success_cnt_tv=(TextView) convertView.findViewById(R.id.success_cnt_tv);
				holder.contentIcon = (TextView) convertView.findViewById(R.id.content_icon);

				convertView.setTag(holder);

			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			final TraninngTrack track = generals.get(groupPosition).get(childPosition);
			holder.trainingunit_tv.setText(track.getTRAININGUNIT());
			holder.training_cnt_tv.setText("练习次数："+track.getTRAINING_CNT()+"次");
			holder.success_cnt_tv.setText(track.getSUCCESS_CNT()+"次");

			// The listener is set again on every bind, so a reused row opens the record it now
			// shows, not the one it was first built for.
			holder.contentIcon.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent moreIntent = new Intent();
					Bundle b = new Bundle();
					b.putString("date",generalsTypes.get(groupPosition));
					// getError() is cast to an ArrayList of Parcelable, so its elements must be
					// Parcelable for the Bundle to accept them.
					b.putParcelableArrayList("trackErrorList", (ArrayList<? extends Parcelable>) track.getError());
					moreIntent.setClass(mContext, TrackCategotyErrorOldActivity.class);
					moreIntent.putExtras(b);
					mContext.startActivity(moreIntent);
				}
			});

		return convertView;
	}

	private class ViewHolder {
		TextView trainingunit_tv;
		TextView training_cnt_tv;
		TextView success_cnt_tv;
		TextView contentIcon;
	}

}
