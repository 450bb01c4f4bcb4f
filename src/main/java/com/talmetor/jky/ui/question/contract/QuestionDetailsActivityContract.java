/*
 * Callbacks from the presenter to the question details screen: it delivers the loaded answers,
 * confirms a like, and returns the collection result.
 */
package com.talmetor.jky.ui.question.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.question.CollectionBean;
import com.talmetor.jky.beans.question.QuestionDetailsBean;

public interface QuestionDetailsActivityContract extends BaseContract {
    //返回内容列表
    void retrunAnswers(QuestionDetailsBean qab);
    //返回点赞成功
    void retrunLiked();
    //返回收藏内容
    void retrunCollection( CollectionBean cb);
}
