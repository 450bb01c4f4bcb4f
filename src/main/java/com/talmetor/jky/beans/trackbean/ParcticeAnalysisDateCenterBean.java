package com.talmetor.jky.beans.trackbean;

/**
 * 训练分析报告的一个项目（与 PracticeAnalysisBean 同一数据）
 */
public class ParcticeAnalysisDateCenterBean extends PracticeAnalysisBean {
}
