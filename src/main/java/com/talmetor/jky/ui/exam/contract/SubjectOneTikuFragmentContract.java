/*
 * Extends BaseContract with one callback, retrunRecord, which receives a list of HistoryScore
 * objects.
 */
package com.talmetor.jky.ui.exam.contract;

import com.talmetor.jky.base.BaseContract;
import com.talmetor.jky.ui.exam.bean.HistoryScore;

import java.util.List;

public interface SubjectOneTikuFragmentContract extends BaseContract {
  void retrunRecord(List<HistoryScore> result);
}
