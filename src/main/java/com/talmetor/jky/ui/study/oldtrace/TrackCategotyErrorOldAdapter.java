/*
 * List adapter that shows each TrackError as one row with its error content, correction measure
 * and count. It uses the view-holder pattern so that recycled rows skip the findViewById lookups.
 */
package com.talmetor.jky.ui.study.oldtrace;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talmetor.jky.R;

import java.util.List;

public class TrackCategotyErrorOldAdapter extends BaseAdapter {

    private List<TrackError> trackErrors;
    private LayoutInflater inflater;
    private Context mContext;

    /**
     * Stores the caller's list reference, so the owning activity and this adapter read the same
     * list; the inflater is created once from the context.
     */
    public TrackCategotyErrorOldAdapter(List<TrackError> trackErrors, Context mContext) {
        this.trackErrors = trackErrors;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return trackErrors.size();
    }

    @Override
    public Object getItem(int position) {
        return trackErrors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A new row is inflated and its four text views looked up only when no recycled view is
        // offered. The holder is attached as the view's tag so the else branch can fetch it back.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.trackcategory_error_item_old, null);
            holder = new ViewHolder();
            holder.error_content_tv = (TextView) convertView.findViewById(R.id.error_content_tv);
            holder.error_cause_tv = (TextView) convertView.findViewById(R.id.error_cause_tv);
            holder.error_cnt_tv = (TextView) convertView.findViewById(R.id.error_cnt_tv);
            holder.search_track_tv = (TextView) convertView.findViewById(R.id.search_track_tv);

            holder.search_track_tv.setTag("track_" + position);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Text is set again on every call, whether the row is recycled or new, so a reused row
        // never keeps the previous item's values. The count string is shown followed by a times
        // suffix.
        TrackError trackError = trackErrors.get(position);
        holder.error_content_tv.setText("错误内容：" + trackError.getERRORCONTENT());
        holder.error_cause_tv.setText("更正措施：" + trackError.getERRORCAUSE());
        holder.error_cnt_tv.setText(trackError.getERROR_CNT() + "次");
        return convertView;
    }


    class ViewHolder {

        TextView error_content_tv;
        TextView error_cause_tv;
        TextView error_cnt_tv;
        TextView search_track_tv;

    }

}
