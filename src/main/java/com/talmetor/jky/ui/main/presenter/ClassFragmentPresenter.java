/*
 * Presenter for the home class screen that runs the screen's server queries and hands each result
 * to the contract. Every method builds a request, wraps it with Api.observable, ties it to this
 * presenter in single request mode with loading shown, and on success passes the payload unchanged
 * to one contract callback. Three methods send a JSON body together with a tiKuSign signature of
 * that exact string. Failure handling differs by method: some pass null, some pass an empty list,
 * some only show a toast and some do nothing. Callers therefore cannot count on getting a callback
 * after an error.
 */
package com.talmetor.jky.ui.main.presenter;

import com.blankj.utilcode.util.StringUtils;
import com.talmetor.jky.api.ApiService;
import com.talmetor.jky.app.CustomeString;
import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.base.BasePresenter;
import com.talmetor.jky.base.RxSubscriber;
import com.talmetor.jky.beans.KaoLaBannerBean;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.live.LiveRoomBean;
import com.talmetor.jky.beans.main.ClassModeIinfoBean;
import com.talmetor.jky.beans.main.ClassSubjectThreeIntroBean;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.commonutils.SharePreferencesUtils;
import com.talmetor.jky.commonutils.SuperToast;
import com.talmetor.jky.http.Api;
import com.talmetor.jky.http.error.ErrorType;
import com.talmetor.jky.http.mode.RequestMode;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.utils.MD5Utils;
import com.talmetor.jky.ui.main.contract.ClassFragmentContract;
import com.google.gson.JsonObject;

import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class ClassFragmentPresenter extends BasePresenter<ClassFragmentContract> {
    /**
     * 首页 信息查询
     * @param openId
     * @param schoolId
     * @param credentialType
     */
    public void queryLearning(String openId, String schoolId, String credentialType) {

        // Body fields are the current time, isLogin, schoolId as passed, and credentialType. For
        // example, openId "" with credentialType null gives isLogin "0" and credentialType "car".
        JsonObject jsonObject = new JsonObject();
        // The timestamp changes on each call, so two otherwise identical calls produce different
        // bodies and signatures.
        jsonObject.addProperty("currentTimeMillis", System.currentTimeMillis());
        // Only the login flag is sent; the openId value itself is not put in the body.
        jsonObject.addProperty("isLogin", StringUtils.isEmpty(openId) ? "0" : "1");
        jsonObject.addProperty("schoolId", schoolId);
        jsonObject.addProperty("credentialType", StringUtils.isEmpty(credentialType) ? "car" : credentialType);
        String mJSONString;
        try {
            // The signature is computed over this exact string and both are sent together, so the
            // body must not be rebuilt or reformatted between signing and sending.
            mJSONString = jsonObject.toString();
            String md5Body = MD5Utils.tiKuSign(mJSONString);
            Api.observable(Api.getTianQuService(ApiService.class).queryLearning(md5Body, mJSONString))
                    .presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<QueryLearningBean>, BaseBean<List<QueryLearningBean>>>() {
                        @Override
                        protected void _onSuccess(List<QueryLearningBean> data, String msg) {
                            mContract.retrunQueryLearning(data);
                        }

                        @Override
                        protected void _onError(ErrorType errorType, int errorCode, String msg, List<QueryLearningBean> data) {
                            // On any error the contract receives null instead of a list, so
                            // retrunQueryLearning must handle null.
                            mContract.retrunQueryLearning(null);

                        }

                    });

        } catch (NoSuchAlgorithmException e) {
            // If the digest algorithm is unavailable, nothing is sent and the contract gets no
            // callback.
            e.printStackTrace();
        }
    }


    /**
     * 首页 课程简介查询 得到简介链接
     *
     * @param schoolId
     * @param infoType
     */
    public void queryInfoByType(String schoolId, String infoType) {

        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("currentTimeMillis", System.currentTimeMillis());
        // A null or empty schoolId is sent as "0"; infoType is sent as given.
        jsonObject.addProperty("schoolId", StringUtils.isEmpty(schoolId) ? "0" : schoolId);
        jsonObject.addProperty("infoType", infoType);
        String mJSONString;
        try {
            mJSONString = jsonObject.toString();
            String md5Body = MD5Utils.tiKuSign(mJSONString);
            Api.observable(Api.getTianQuService(ApiService.class).queryInfoByType(md5Body, mJSONString))
                    .presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<ClassModeIinfoBean, BaseBean<ClassModeIinfoBean>>() {
                        @Override
                        protected void _onSuccess(ClassModeIinfoBean data, String msg) {
                            mContract.retrunInfoByType(data);
                        }

                        // Errors are dropped with no toast and no callback, so a failed lookup
                        // leaves the screen unchanged.
                        @Override
                        protected void _onError(ErrorType errorType, int errorCode, String msg, ClassModeIinfoBean data) {

                        }

                    });

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }


    //首页banner
    public void getBanner() {
        // The school id is read from preferences when the method is called, so it reflects
        // whatever was last stored under SCHOOL_ID.
        String schoolId = SharePreferencesUtils.getString(CustomeString.SCHOOL_ID);

        Api.observable(Api.getService(ApiService.class).queryBanner(schoolId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<KaoLaBannerBean>, BaseBean<List<KaoLaBannerBean>>>() {
            @Override
            protected void _onSuccess(List<KaoLaBannerBean> data, String msg) {
                mContract.returnBanner(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<KaoLaBannerBean> data) {
                // Shows the server's message, then reports null to the contract in place of a
                // list.
                SuperToast.showShortMessage(msg);
                mContract.returnBanner(null);
            }

        });


    }


    /**
     * userId is passed to the service unchanged; unlike the signed queries, no JSON body or
     * signature is built.
     */
    public void getPracticeRecentAnalysis(String userId) {
        Api.observable(Api.getService(ApiService.class).getPracticeRecentAnalysis(userId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<AanalysisDateCenterBean>, BaseBean<List<AanalysisDateCenterBean>>>() {
            @Override
            protected void _onSuccess(List<AanalysisDateCenterBean> data, String msg) {
                mContract.returnDateCenterBean(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<AanalysisDateCenterBean> data) {
                // 失败时返回空列表
                mContract.returnDateCenterBean(new ArrayList<AanalysisDateCenterBean>());

            }

        });


    }

    //考试报名记录查询
    public void tianJuRecordQury(String body) {
        String mJSONString;
        try {
            // The caller supplies the finished JSON text, which is signed and sent as given. Any
            // timestamp or other fields must therefore already be in it.
            mJSONString = body;
            String md5Body = MD5Utils.tiKuSign(mJSONString);

            Api.observable(Api.getTianQuService(ApiService.class).tianJuRecordQuery(md5Body, mJSONString))
                    .presenter(this).requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<HistoryScore>, BaseBean<List<HistoryScore>>>() {
                        @Override
                        protected void _onSuccess(List<HistoryScore> data, String msg) {
                            mContract.retrunRecord(data);
                        }

                        @Override
                        protected void _onError(ErrorType errorType, int errorCode, String msg, List<HistoryScore> data) {
                            // Failure reports null, the same as queryLearning.
                            mContract.retrunRecord(null);

                        }

                    });

        } catch (NoSuchAlgorithmException e) {
            // If the digest algorithm is unavailable, no request is made and retrunRecord is not
            // called.
            e.printStackTrace();
        }
    }

    /**
     * 根据驾校查询视频资源
     *
     * @param schoolId
     * @param status
     * @param pageNo
     */
    public void getLearnDrivingVideo(String schoolId, String status, String pageNo) {
        // The second service argument is always an empty string; status and pageNo are passed
        // through as strings.
        Api.observable(Api.getService(ApiService.class).getLearnDrivingVideo(schoolId, "", status, pageNo)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<LearnDrivingVideoVO>, BaseBean<List<LearnDrivingVideoVO>>>() {
            @Override
            protected void _onSuccess(List<LearnDrivingVideoVO> data, String msg) {
                mContract.returnLearnDrivingVideo(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<LearnDrivingVideoVO> data) {
                // 失败时返回空列表
                mContract.returnLearnDrivingVideo(new ArrayList<LearnDrivingVideoVO>());

            }

        });


    }

    // 科目三课程推荐
    public void subjectIntroQuery(String schoolId, String presetStatus, String status) {
        Api.observable(Api.getService(ApiService.class).subjectIntroQuery(schoolId, presetStatus, status)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<ClassSubjectThreeIntroBean>, BaseBean<List<ClassSubjectThreeIntroBean>>>() {
            @Override
            protected void _onSuccess(List<ClassSubjectThreeIntroBean> data, String msg) {
                mContract.returnSubjectIntro(data);
            }

            // Errors only show the server's message; returnSubjectIntro is not called.
            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<ClassSubjectThreeIntroBean> data) {
                SuperToast.showShortMessage(msg);

            }

        });


    }

    /**
     * 根据驾校id和subjectType值查询房间号
     *
     * @param schoolId
     * @param subjectType
     */
    public void getRoom(String schoolId, String subjectType) {
        // A null or empty subjectType becomes "0" before the request; schoolId is not defaulted.
        subjectType= StringUtils.isEmpty(subjectType) ? "0": subjectType;
        Api.observable(Api.getVVIdService(ApiService.class).getRoomId(schoolId, subjectType)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<LiveRoomBean>, BaseBean<List<LiveRoomBean>>>() {
            @Override
            protected void _onSuccess(List<LiveRoomBean> data, String msg) {
                mContract.returnLiveRoom(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<LiveRoomBean> data) {

                // Failure shows a toast only; returnLiveRoom is not called.
                SuperToast.showShortMessage(msg);

            }

        });


    }


    /**
     * 根据驾校id和room  code查询直播间房间信息
     *
     */
    public void getRoomCode(String schoolId, String roomCode,String password) {
        // School id, room code and password are passed through unchanged. On failure only a toast
        // appears and returnLiveRoomCode is not called.
        Api.observable(Api.getVVIdService(ApiService.class).roomCode(schoolId, roomCode, password)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<LiveRoomBean, BaseBean<LiveRoomBean>>() {
            @Override
            protected void _onSuccess(LiveRoomBean data, String msg) {
                mContract.returnLiveRoomCode(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, LiveRoomBean data) {
                SuperToast.showShortMessage(msg);

            }

        });


    }


    /**
     * 获取驾校配置信息
     *
     */
    public void getSchoolConfig(String schoolId) {
        // The reply is read as a LiveRoomBean and handed to returnLiveSchoolConfig. On failure
        // only a toast appears.
        Api.observable(Api.getVVIdService(ApiService.class).getSchool(schoolId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<LiveRoomBean, BaseBean<LiveRoomBean>>() {
            @Override
            protected void _onSuccess(LiveRoomBean data, String msg) {
                mContract.returnLiveSchoolConfig(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, LiveRoomBean data) {
                SuperToast.showShortMessage(msg);

            }

        });


    }

    /**
     * 互动视频列表查询
     *
     */
    public void indexResourseList(String schoolId) {
                // Only success reaches the contract; errors are ignored, with no toast and no
                // callback.
                Api.observable(Api.getVVIdService(ApiService.class).indexResourseList(schoolId)).presenter(this)
                .requestMode(RequestMode.SINGLE).showLoading(true).doRequest(new RxSubscriber<List<MomentsStyleListBean>, BaseBean<List<MomentsStyleListBean>>>() {
            @Override
            protected void _onSuccess(List<MomentsStyleListBean> data, String msg) {
                mContract.returnMomentsStyleListBeans(data);
            }

            @Override
            protected void _onError(ErrorType errorType, int errorCode, String msg, List<MomentsStyleListBean> data) {

            }

        });


    }


}
