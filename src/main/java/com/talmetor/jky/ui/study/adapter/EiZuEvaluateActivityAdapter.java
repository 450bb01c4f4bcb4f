/*
 * Binds each dictionary entry to a row showing its name and a star bar. The star count the user
 * picks is written back into that entry as a string, so the caller reads ratings from its own list
 * after editing.
 */
package com.talmetor.jky.ui.study.adapter;

import android.support.annotation.Nullable;
import android.widget.RatingBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talmetor.jky.R;
import com.talmetor.jky.beans.SystemDictionary;

import java.util.List;

public class EiZuEvaluateActivityAdapter extends BaseQuickAdapter<SystemDictionary, BaseViewHolder> {
    public EiZuEvaluateActivityAdapter(@Nullable List<SystemDictionary> data) {
        super(R.layout.item_ei_zu_evaluate, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SystemDictionary item) {

        RatingBar ratingBar = helper.getView(R.id.rb_type_star);

        helper.setText(R.id.tv_type_key, item.getName());

        // The listener is removed first so the resets below cannot fire a listener left over from
        // the row this recycled view showed before. That old listener would overwrite the older
        // entry's star.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setMax(100);
        ratingBar.setRating(5);
        ratingBar.setStepSize(1);
        ratingBar.setNumStars(5);

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float rating is cut to an int, so 4.0 is stored as "4".
                item.setStar(((int) v)+"");
            }
        });
    }
}
