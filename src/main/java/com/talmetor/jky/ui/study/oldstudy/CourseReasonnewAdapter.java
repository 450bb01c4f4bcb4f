/*
 * Lists the outcome of a batch course booking, one row per RSValueNewDTO that wraps a
 * CourseScheduleDTO. For each row, getView fills in the time slot, coach name and status. A
 * "Success" row offers a look button that opens AboutCourseActivity for the course's date. A
 * "ScheduleStatusNotAvailable" row offers an ok button that posts one StudentRequestDTO, built
 * from the schedule and the stored customer UID, to SAVESTUDENTREQUESTCOLLECTION. Rows whose post
 * succeeded are recorded in coursemap, so later rebinds keep showing ok2_layout instead of
 * ok1_layout.
 */
package com.talmetor.jky.ui.study.oldstudy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.api.JqrjlApi;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.bean.TimeslotDTO;
import com.talmetor.jky.beans.oldstudy.CourseScheduleDTO;
import com.talmetor.jky.beans.oldstudy.CustomerDTO;
import com.talmetor.jky.beans.oldstudy.RSValueNewDTO;
import com.talmetor.jky.beans.oldstudy.StudentRequestDTO;
import com.talmetor.jky.commonutils.Debug;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.StringUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CourseReasonnewAdapter extends BaseAdapter {

	/**
	 * The constructor replaces this with the caller's list reference, so getCount, getItem and
	 * getView read whatever the caller's list holds.
	 */
	List<RSValueNewDTO<CourseScheduleDTO>> rsValueNewDTOs = new ArrayList<RSValueNewDTO<CourseScheduleDTO>>();
	Map<Integer, Boolean> map = new HashMap<Integer, Boolean>();
	/**
	 * Maps a row position to true once the request sent from that row came back with a Success
	 * entry; only true is ever put, and getView reads it to choose ok2_layout over ok1_layout.
	 */
	Map<Integer, Boolean> coursemap = new HashMap<Integer, Boolean>();
	Context mContext;
	LayoutInflater inflater;

	/**
	 * The list is kept by reference, not copied; the inflater is built once here and reused for
	 * every new row.
	 */
	public CourseReasonnewAdapter(Context mContext, List<RSValueNewDTO<CourseScheduleDTO>> rsValueNewDTOs) {
		this.mContext = mContext;
		this.rsValueNewDTOs = rsValueNewDTOs;
		inflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return rsValueNewDTOs.size();
	}

	@Override
	public Object getItem(int position) {
		return rsValueNewDTOs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position, so ids are not stable if the list is reordered.
		return position;
	}

	@SuppressWarnings("unchecked")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		// View holder pattern: child views are looked up only when a row is first inflated, then
		// cached in the row's tag so recycled rows skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = inflater.inflate(R.layout.coursereasonnew_item, null);
			holder.coachname_tv = (TextView) convertView
					.findViewById(R.id.coachname_tv);
			holder.failreason_tv = (TextView) convertView
					.findViewById(R.id.failreason_tv);
			holder.duringTime_tv = (TextView) convertView
					.findViewById(R.id.duringTime_tv);
			holder.status1_tv = (TextView) convertView
					.findViewById(R.id.status1_tv);
			holder.status2_tv = (TextView) convertView
					.findViewById(R.id.status2_tv);
			holder.look_layout = (RelativeLayout) convertView
					.findViewById(R.id.look_layout);
			holder.ok1_layout = (RelativeLayout) convertView
					.findViewById(R.id.ok1_layout);
			holder.ok2_layout = (RelativeLayout) convertView
					.findViewById(R.id.ok2_layout);
			holder.reason_layout = (RelativeLayout) convertView
					.findViewById(R.id.reason_layout);
			holder.look_btn = (Button) convertView.findViewById(R.id.look_btn);
			holder.ok_btn = (Button) convertView.findViewById(R.id.ok_btn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		final CourseScheduleDTO scheduleDTO = rsValueNewDTOs.get(position)
				.getReturnValue();
		TimeslotDTO timeSlot = scheduleDTO.getTimeSlot();
		if (!StringUtils.isEmpty(timeSlot.getStartHour() + "")
				&& !StringUtils.isEmpty(timeSlot.getStartMinute() + "")) {
			// Values are concatenated as they are, with no zero padding, so start 9:0 and end
			// 10:30 give "9:0-10:30".
			final String timeStr = timeSlot.getStartHour() + ":"
					+ timeSlot.getStartMinute() + "-" + timeSlot.getEndHour()
					+ ":" + timeSlot.getEndMinute();
			holder.duringTime_tv.setText(timeStr + "");
		} else {
			holder.duringTime_tv.setText("");
		}
		holder.coachname_tv.setText(scheduleDTO.getCoach().getUsername() + "");
		String status = rsValueNewDTOs.get(position).getStatus();
		// A successful booking shows the first status label and the look action, and hides the
		// failure reason and both ok layouts.
		if ("Success".equals(status)) {
			holder.status1_tv.setVisibility(View.VISIBLE);
			holder.status2_tv.setVisibility(View.GONE);
			holder.reason_layout.setVisibility(View.GONE);
			holder.look_layout.setVisibility(View.VISIBLE);
			holder.ok1_layout.setVisibility(View.GONE);
			holder.ok2_layout.setVisibility(View.GONE);
		} else {
			// Every other status shows the second status label together with the server's message
			// as the reason.
			holder.status2_tv.setVisibility(View.VISIBLE);
			holder.status1_tv.setVisibility(View.GONE);
			holder.reason_layout.setVisibility(View.VISIBLE);
			holder.failreason_tv.setText(rsValueNewDTOs.get(position).getMsg());
			// Only this status offers a resubmit; a missing coursemap entry is treated the same as
			// false and shows ok1_layout.
			if("ScheduleStatusNotAvailable".equals(status)){
				if(coursemap.containsKey(position)){
					if(coursemap.get(position)){
						holder.ok1_layout.setVisibility(View.GONE);
						holder.look_layout.setVisibility(View.GONE);
						holder.ok2_layout.setVisibility(View.VISIBLE);
					}else{
						holder.ok1_layout.setVisibility(View.VISIBLE);
						holder.look_layout.setVisibility(View.GONE);
						holder.ok2_layout.setVisibility(View.GONE);
					}
				}else{
					holder.ok1_layout.setVisibility(View.VISIBLE);
					holder.look_layout.setVisibility(View.GONE);
					holder.ok2_layout.setVisibility(View.GONE);
				}
			}else{
				// Any other failure status leaves the row with no action layout at all.
				holder.ok1_layout.setVisibility(View.GONE);
				holder.look_layout.setVisibility(View.GONE);
				holder.ok2_layout.setVisibility(View.GONE);
			}
		}
 
		// Listeners are reassigned on every bind so that a recycled row acts on the schedule now
		// bound to it; the date passed on is the part of startTime before the first space.
		holder.look_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				bundle.putString("course_date", scheduleDTO.getStartTime()
						.split(" ")[0]);
				Intent intent = new Intent(mContext, AboutCourseActivity.class);
				intent.putExtras(bundle);
				mContext.startActivity(intent);
			}
		});
		// Built on every bind, but only serialized when ok is clicked; the list always holds
		// exactly one request, copied from this row's schedule.
		final List<StudentRequestDTO> studentRequestDTOs = new ArrayList<StudentRequestDTO>();
		final CourseScheduleDTO courseSchedule = rsValueNewDTOs.get(position).getReturnValue();
		StudentRequestDTO studentRequestDTO = new StudentRequestDTO();
		studentRequestDTO.setCourseSubjectCode(courseSchedule.getCourseSubjectCode());
		studentRequestDTO.setDriverSchoolUid(courseSchedule.getDriverSchoolUid());
		studentRequestDTO.setCoach(courseSchedule.getCoach());
		CustomerDTO customerDTO = new CustomerDTO();
		// The customer UID is set only when a non-empty UID is stored; otherwise the CustomerDTO
		// is sent without one.
		if (!StringUtils.isEmpty(SharePreferencesUtils.getString(CustomeString.UID))) {
			customerDTO.setUid(SharePreferencesUtils
					.getString(CustomeString.UID));
		}
		studentRequestDTO.setCustomer(customerDTO);
		studentRequestDTO.setTimeSlot(courseSchedule.getTimeSlot());
		studentRequestDTO.setStartTime(courseSchedule.getStartTime());
		studentRequestDTOs.add(studentRequestDTO);
		
		// A final copy lets the network callback below reach this row's views.
		final ViewHolder finalViewHolder = holder;
		holder.ok_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The UID is read again at click time and sent as the customerUid query parameter,
				// alongside the JSON body.
				String mUid = SharePreferencesUtils
						.getString(CustomeString.UID);
				// This local map is empty and is passed as the last argument of postString.
				Map<String, String> map = new HashMap<String, String>();
				Gson gson = new Gson();
				String json = gson.toJson(studentRequestDTOs);
				JqrjlApi.postString(
						JqrjlApi.SAVESTUDENTREQUESTCOLLECTION + "?customerUid="
								+ mUid, 
								json,
								new BeanCallBack<List<RSValueNewDTO<StudentRequestDTO>>>() {
							@Override
							public void onError(Call call, Exception e, int id) {
								Debug.debug(e.toString());
							}
							
							@Override
							public void onResponse(
									List<RSValueNewDTO<StudentRequestDTO>> rsValueNewDTO, int id) {
								// Each Success entry switches the row to ok2_layout and records
								// the position in coursemap so the state survives rebinding; any
								// other entry shows its message as a toast.
								if (rsValueNewDTO != null) {
									List<CourseScheduleDTO> courseScheduleDTOs = new ArrayList<CourseScheduleDTO>();
									for(RSValueNewDTO<StudentRequestDTO> dto : rsValueNewDTO){
										CourseScheduleDTO scheduleDTO = dto.getReturnValue();
										if("Success".equals(dto.getStatus())){
											finalViewHolder.ok1_layout.setVisibility(View.GONE);
											finalViewHolder.look_layout.setVisibility(View.GONE);
											finalViewHolder.ok2_layout.setVisibility(View.VISIBLE);
											coursemap.put(position, true);
										}else{
											SuperToast.showShortMessage(dto.getMsg());
										}
									}
								} else {
									// A null response shows a fixed failure toast, and the row is
									// left unchanged.
									SuperToast.showShortMessage("提交期望失败！");
								}
							}
						}, map);
			}
		});
		return convertView;
	}
 
	/**
	 * Caches the child views of one row; it is stored in the row's tag.
	 */
	class ViewHolder {
		TextView coachname_tv, failreason_tv, duringTime_tv, status1_tv,
				status2_tv;
		RelativeLayout look_layout, ok1_layout, ok2_layout, reason_layout;
		Button look_btn, ok_btn;
	}
}
