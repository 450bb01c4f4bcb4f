/*
 * Extends BaseContract with seven callbacks, each receiving one result. Three of them take a
 * NullBean. The other four take, in turn, a list of KaoLaBannerBean, a LoginBean, a list of
 * RecordBatchResult, or a UserTikuInfo bean of counts, rates and per-chapter lists.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.KaoLaBannerBean;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.RecordBatchResult;
import com.talmetor.jky.ui.exam.bean.UserTikuInfo;

import java.util.List;

public interface SubjectFourTikuFragmentContract  extends BaseContract {
  void returnValidateSmsNo(NullBean nullBean);
  void returnBanner(List<KaoLaBannerBean> bannerBean);
  void returnIlliteracyQuestionBankUserSave(NullBean nullBean);
  void returnLoginByVerificationCodeWenMang(LoginBean loginBean);
  void returnTheoerticalQuestionRecordBarchDB(List<RecordBatchResult> recordBatchResultList);
  void returnTheoerticalQuestionRecordDB(NullBean nullBean);
  void returnAppTiKuMainPage(UserTikuInfo userTikuInfo);
}
