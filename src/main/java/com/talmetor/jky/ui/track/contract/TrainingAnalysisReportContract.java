/*
 * Callbacks that receive the practice analysis list and the latest practice report list loaded by
 * TrainingAnalysisReportPresenter.
 */
package com.talmetor.jky.ui.track.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.beans.trackbean.ParcticeAnalysisDateCenterBean;

import java.util.List;

public interface TrainingAnalysisReportContract extends BaseContract {
    void returnPracticeAnalysisBean(List<ParcticeAnalysisDateCenterBean> bean);
    void returnLatestPracticeReport(List<AanalysisDateCenterBean> bean);
}
