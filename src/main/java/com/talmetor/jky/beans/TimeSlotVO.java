/*
 * Summary of one training time slot: its information text, slot code, attendance counts, and
 * whether it is valid along with the reason if it is not.
 */
package com.talmetor.jky.beans;

public class TimeSlotVO {
	private String trainInformation;//学驾之路训练信息 (0:大厅(手机约课), 1:培训场地, 2:合营基地, 3:模拟场地,x+"课时"表示合约课时数, "考试"表示考试, "自定义"表示自定义课程);

	private String trainCode;//时段编号 C+yyyyMMdd+场地号+期数+时段序号



	/**
	 * Defaults to 0 like the other two counts; none of them is computed here, so othersNum has to
	 * be set by the caller rather than derived from totalNum and confirmedNum.
	 */
	private int totalNum;
	private int confirmedNum;//已签到人数
	private int othersNum;//其他数量=预约人数-已签数(已约、赴约、缺约)
	/**
	 * Defaults to false, so a slot reads as invalid until setVaild(true) is called.
	 */
	private boolean vaild;//是否有效班次
	private String notValidReason;//无效班次原因
	public String getTrainInformation() {
		return trainInformation;
	}
	public void setTrainInformation(String trainInformation) {
		this.trainInformation = trainInformation;
	}
	public String getTrainCode() {
		return trainCode;
	}
	public void setTrainCode(String trainCode) {
		this.trainCode = trainCode;
	}
	public int getTotalNum() {
		return totalNum;
	}
	public void setTotalNum(int totalNum) {
		this.totalNum = totalNum;
	}
	public int getConfirmedNum() {
		return confirmedNum;
	}
	public void setConfirmedNum(int confirmedNum) {
		this.confirmedNum = confirmedNum;
	}
	public int getOthersNum() {
		return othersNum;
	}
	public void setOthersNum(int othersNum) {
		this.othersNum = othersNum;
	}

	public boolean isVaild() {
		return vaild;
	}
	public void setVaild(boolean vaild) {
		this.vaild = vaild;
	}
	public String getNotValidReason() {
		return notValidReason;
	}
	public void setNotValidReason(String notValidReason) {
		this.notValidReason = notValidReason;
	}


}
