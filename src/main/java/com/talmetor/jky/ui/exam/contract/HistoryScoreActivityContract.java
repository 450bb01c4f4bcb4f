/*
 * Extends BaseContract with two callbacks, and each of them takes a list of HistoryScore objects.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.ui.exam.bean.HistoryScore;

import java.util.List;

public interface HistoryScoreActivityContract extends BaseContract {
    void returnHistoryScores(List<HistoryScore> scores);
    void retrunRecord(List<HistoryScore> result);
}
