/*
 * Shows one numbered button per question in result_Selects and colours each one from its stored
 * "T" or "F" mark and from whether it is the current question. The host sets the list with
 * setResult_Selects, the highlighted index with setCurrentPosition, the colouring switch with
 * setCanPoint and the click listener with addOnItemClickListener. None of these setters calls a
 * notify method, so the caller refreshes the RecyclerView after changing them. A tap on a row goes
 * from MyViewHolder.onClick to the listener with that row's adapter position.
 */
package com.talmetor.jky.ui.exam.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talmetor.jky.R;
import com.talmetor.jky.ui.exam.db.WenMangTiKu;

import java.util.ArrayList;
import java.util.List;

public class WenMangQuestionListViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 until setResult_Selects supplies a list; the list
     * reference is kept as given, not copied.
     */
    private List<WenMangTiKu> result_Selects = new ArrayList<>();

    /**
     * When false, no T/F colouring is applied and every button keeps its plain or current
     * background.
     */
    private boolean canPoint = true;
    /**
     * Index drawn with the "_current" backgrounds; it defaults to the first question.
     */
    private int currentPosition = 0;

    private int color_right, color_error;

    public interface onItemClick {
        void onClicked(int position);
    }

    /**
     * Must be set through addOnItemClickListener before any row is tapped, because
     * MyViewHolder.onClick calls it directly.
     */
    private WenMangQuestionListViewAdapter.onItemClick onItemClick;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_question_list,
                parent,
                false);

        WenMangQuestionListViewAdapter.MyViewHolder ViewHolder = new WenMangQuestionListViewAdapter.MyViewHolder(view);
        // The context and both colours are taken again from the parent each time a holder is
        // created.
        mContext = parent.getContext();
        color_right = mContext.getResources().getColor(R.color.Green);
        color_error = mContext.getResources().getColor(R.color.Pink);
        return ViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Text colour is only set in the T and F branches, so keeping holders out of recycling
        // stops a reused view from showing an earlier row's colour.
        holder.setIsRecyclable(false);
        WenMangQuestionListViewAdapter.MyViewHolder viewHolder = (WenMangQuestionListViewAdapter.MyViewHolder) holder;
        viewHolder.pointButton.setTag(position);
        // Labels are 1-based: position 0 shows "1" and position 9 shows "10".
        viewHolder.pointButton.setText(String.valueOf(position + 1));
        // Example: with currentPosition 3, position 3 marked "F" gets practice_wrong_bg_current
        // and red text, while position 4 marked "T" gets practice_correct_bg and green text.
        if (currentPosition != position) {
            viewHolder.pointButton.setBackgroundResource(R.mipmap.practice_normal_bg);
            // An empty mark, or any mark other than "T" or "F", keeps the plain background;
            // getTureOrFalse must not return null here, since isEmpty is called on it.
            if (canPoint && !result_Selects.get(position).getTureOrFalse().isEmpty()) {
                if (result_Selects.get(position).getTureOrFalse().equals("T")) {
                    viewHolder.pointButton.setBackgroundResource(R.mipmap.practice_correct_bg);
                    viewHolder.pointButton.setTextColor(Color.parseColor("#2BC517"));
                } else if (result_Selects.get(position).getTureOrFalse().equals("F")) {
                    viewHolder.pointButton.setBackgroundResource(R.mipmap.practice_wrong_bg);
                    viewHolder.pointButton.setTextColor(Color.parseColor("#FE595B"));
                }
            }
        } else {
            viewHolder.pointButton.setBackgroundResource(R.mipmap.practice_normal_bg_current);
            if (canPoint && !result_Selects.get(position).getTureOrFalse().isEmpty()) {
                if (result_Selects.get(position).getTureOrFalse().equals("T")) {
                    viewHolder.pointButton.setBackgroundResource(R.mipmap.practice_correct_bg_current);
                    viewHolder.pointButton.setTextColor(Color.parseColor("#2BC517"));
                } else if (result_Selects.get(position).getTureOrFalse().equals("F")) {
                    viewHolder.pointButton.setBackgroundResource(R.mipmap.practice_wrong_bg_current);
                    viewHolder.pointButton.setTextColor(Color.parseColor("#FE595B"));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return result_Selects.size();
    }

    public void setResult_Selects(List<WenMangTiKu> result_Selects) {
        this.result_Selects = result_Selects;
    }

    public void addOnItemClickListener(WenMangQuestionListViewAdapter.onItemClick listener) {
        this.onItemClick = listener;
    }

    class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView pointButton;

        public MyViewHolder(View itemView) {
            super(itemView);
            pointButton = itemView.findViewById(R.id.view_question);
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while a data change is
            // still waiting for layout, so the listener may receive -1.
            onItemClick.onClicked(getAdapterPosition());
        }
    }

    public void setCanPoint(boolean canPoint) {
        this.canPoint = canPoint;
    }

    /**
     * Changing this only updates what is drawn after the next bind.
     */
    public void setCurrentPosition(int currentPosition) {
        this.currentPosition = currentPosition;
    }
}
