/*
 * Callback that receives a clicked item's position and view from the question-details list.
 */
package com.talmetor.jky.ui.question.adapter;

import android.view.View;

public interface OnItemClickListenerQuestionDetailsAdapter {
    void onItemClick(int position, View v);
}
