/*
 * Presenter for a single question's page. It loads the answers for a question, likes an answer and
 * collects the question. Each action is one request through the Api chain, with loading shown and
 * SINGLE mode, and reports to the view through mContract. Like and collect report failures with
 * code 1, while loading answers uses 900, so the view can tell which kind of action failed.
 */
package com.talmetor.jky.ui.question.presenter;

import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.question.CollectionBean;
import com.talmetor.jky.beans.question.QuestionDetailsBean;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.question.contract.QuestionDetailsActivityContract;

public class QuestionDetailsActivityPresenter extends BasePresenter<QuestionDetailsActivityContract> {

    /**
     * 我的回答
     **/
    public void getMyAnswers(String token,String questionId){
        // The token and questionId are sent as they are. The whole QuestionDetailsBean is passed
        // to retrunAnswers.
        Api.observable(Api.getService(ApiService.class)
                .queryAnswer(token,questionId))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<QuestionDetailsBean, BaseBean<QuestionDetailsBean>>() {
                    @Override
                    protected void _onSuccess(QuestionDetailsBean data, String message) {
                        mContract.retrunAnswers(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, QuestionDetailsBean data) {
                        // The actual error code is discarded in favour of 900.
                        mContract.showErrorTip(errorType,900,message);
                    }
                });
    }
    /** 点赞 **/
    public void goLikeAnswer(String token,String answerId){
        Api.observable(Api.getService(ApiService.class)
                .likeAnswer(token,answerId))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<NullBean, BaseBean<NullBean>>() {
                    @Override
                    protected void _onSuccess(NullBean data, String message) {
                        // The view is told about the like before the toast is shown. NullBean
                        // carries no data, so the view only learns that the like succeeded.
                        mContract.retrunLiked();
                        SuperToast.showShortMessage("操作成功");
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, NullBean data) {
                        // An ERROR_NULL error counts as a successful like, with the same callback
                        // and toast as _onSuccess.
                        if (errorType.equals(ErrorType.ERROR_NULL)){
                            mContract.retrunLiked();
                            SuperToast.showShortMessage("操作成功");
                        }else{
                            // Other errors reach the view with code 1, not the server's code.
                            mContract.showErrorTip(errorType,1,message);
                        }
                    }
                });
    }

    /** 收藏问题 **/
    public void collectionQuestion(String token,String questionId){
        Api.observable(Api.getService(ApiService.class)
                .collectionQuestion(token,questionId))
                .showLoading(true)
                .requestMode(RequestMode.SINGLE)
                .presenter(this)
                .doRequest(new RxSubscriber<CollectionBean, BaseBean<CollectionBean>>() {
                    @Override
                    protected void _onSuccess(CollectionBean data, String message) {
                        // The CollectionBean from the server goes to the view unchanged. No toast
                        // is shown here, unlike for a like.
                        mContract.retrunCollection(data);
                    }

                    @Override
                    protected void _onError(ErrorType errorType, int code, String message, CollectionBean data) {
                        // There is no ERROR_NULL branch here, so every error, ERROR_NULL included,
                        // reaches the view as an error tip with code 1.
                        mContract.showErrorTip(errorType,1,message);
                    }
                });
    }

}
