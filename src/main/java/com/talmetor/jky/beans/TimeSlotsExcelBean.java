/*
 * Holds one training time slot row with its course, coach, group and attendance counts, plus two
 * selection flags used for list picking and batch printing. Every String getter except
 * getNotValidReason maps null to "", and the setters store that same substitute, so String reads
 * never return null. notValidReason maps null to "--" instead. The int and boolean fields have no
 * substitute and read as 0 or false until set. The copy constructor builds a reduced, pre-selected
 * row from four display fields of another row.
 */
package com.talmetor.jky.beans;

public class TimeSlotsExcelBean {
    private int id; //ID
    private int schoolId; //学校ID
    private int status; //状态
    /**
     * 0 means unavailable, which is also what an unset field reads.
     */
    private int reducible; //是否为可用课程 0-不可用，1-可用
    /**
     * An amount in fen, so divide by 100 for display; for example, 1500 shows as 15.00.
     */
    private int price; //学生086安排课程扣费的标准金额，后台设置，单位分
    private int hoursNumber; //合约课程课时数
    /**
     * An unset field reads 0, the same value as the reservation code, so 0 alone does not show
     * that a status was received.
     */
    private int timeSlotStatus; //课程时段状态(0预约1代预约2取消)
    private int groupId; //班组ID
    private int studentId; //校外学生ID
    private int coachId; //教练id
    private String headPortrait;  //教练头像
    private String trainingGroundName; //训练场地名
    private String trainDate; //训练时间 年月日 时分秒
    private String mobile; //教练手机号
    private String showCourse;//显示课程名称
    private int trainStatusCode; //培训阶段
    private String trainStatus; //培训阶段
    /**
     * Set to true by the copy constructor, so copied rows start selected for batch printing.
     */
    private boolean isCheck;  //是否批量打印选中项
    /**
     * Separate from isCheck; changing one selection flag does not change the other.
     */
    private boolean isCheckItem;  //是否选中项


    private String code; //编号
    private String information; //培训信息
    private String informationName; //培训信息名称 大厅(手机约课)、培训场地、合营基地、模拟场地、x+课时表示合约课时数、考试表示考试、自定义表示自定义课程)
    private String groupName; //班组名称
    private String seq; //序号
    private String states; //状态列表
    private int isPrint; //是否可以批量打印
    private String coachName; //教练名称
    /**
     * Its accessors use "--" rather than "" for null, so an absent reason shows as a dash.
     */
    private String notValidReason;//无效时段
    private String showData; //展示时间
    private String trainGroup; //期数
    /**
     * Stored independently of trainStatusCode and trainStatus; setting one of these fields does
     * not update the others.
     */
    private int crState; //培训阶段
    private String trainInformation; //培训信息 (0:大厅(手机约课), 1:培训场地, 2:合营基地, 3:模拟场地, x课时数表示合约课时数, "考试"表示考试, "自定义"表示自定义课程);
    private String trainCode; //时段编号 C+yyyyMMdd+场地号+期数+时段序号
    /**
     * The count fields below are only stored; none is derived from another, and nothing checks
     * that they add up.
     */
    private int coachNum; //有效教练名额
    private boolean vaild; //是否有效
    private int totalNum; //预约人数:已约、赴约、缺约、取消；
    private int confirmedNum; //预约人数:赴约、已完课；
    private int othersNum; //预约人数:已约、缺约、取消；

    /**
     * Leaves Strings null until set; their getters still return "", or "--" for notValidReason.
     */
    public TimeSlotsExcelBean(){

    }

    /**
     * Copies coachName, showData, trainInformation and trainCode through the source's getters, so
     * a null there arrives as "". Every other field keeps its default of 0, false or null. A null
     * argument throws NullPointerException.
     */
    public TimeSlotsExcelBean(TimeSlotsExcelBean timeSlotsExcelBean) {
        this.isCheck = true;
        this.coachName = timeSlotsExcelBean.getCoachName();
        this.showData = timeSlotsExcelBean.getShowData();
        this.trainInformation =  timeSlotsExcelBean.getTrainInformation();
        this.trainCode = timeSlotsExcelBean.getTrainCode();
    }

    public String getTrainGroup() {
        return null == trainGroup ? "" : trainGroup;
    }

    public void setTrainGroup(String trainGroup) {
        // The setter also normalizes, so after any set call the stored field itself is non-null;
        // the other String setters follow the same pattern.
        this.trainGroup = null == trainGroup ? "" : trainGroup;
    }

    public String getShowData() {
        return null == showData ? "" : showData;
    }

    public void setShowData(String showData) {
        this.showData = null == showData ? "" : showData;
    }

    public String getCoachName() {
        return null == coachName ? "" : coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = null == coachName ? "" : coachName;
    }

    public String getNotValidReason() {
        return null == notValidReason ? "--" : notValidReason;
    }

    public void setNotValidReason(String notValidReason) {
        // Stores "--" for null, so the field holds either a real reason or the dash, never null,
        // once set.
        this.notValidReason = null == notValidReason ? "--" : notValidReason;
    }

    public boolean isCheckItem() {
        return isCheckItem;
    }

    public void setCheckItem(boolean checkItem) {
        isCheckItem = checkItem;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTrainInformation() {
        return null == trainInformation ? "" : trainInformation;
    }

    public void setTrainInformation(String trainInformation) {
        this.trainInformation = null == trainInformation ? "" : trainInformation;
    }

    public String getTrainCode() {
        return null == trainCode ? "" : trainCode;
    }

    public void setTrainCode(String trainCode) {
        this.trainCode = null == trainCode ? "" : trainCode;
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

    public int getIsPrint() {
        return isPrint;
    }

    public void setIsPrint(int isPrint) {
        this.isPrint = isPrint;
    }

    public int getCoachNum() {
        return coachNum;
    }

    public void setCoachNum(int coachNum) {
        this.coachNum = coachNum;
    }

    public String getStates() {
        return null == states ? "" : states;
    }

    public void setStates(String states) {
        this.states = null == states ? "" : states;
    }

    public String getCode() {
        return null == code ? "" : code;
    }

    public void setCode(String code) {
        this.code = null == code ? "" : code;
    }

    public int getCrState() {
        return crState;
    }

    public void setCrState(int crState) {
        this.crState = crState;
    }

    public boolean isVaild() {
        return vaild;
    }

    public void setVaild(boolean vaild) {
        this.vaild = vaild;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public String getInformation() {
        return null == information ? "" : information;
    }

    public void setInformation(String information) {
        this.information = null == information ? "" : information;
    }

    public String getSeq() {
        return null == seq ? "" : seq;
    }

    public void setSeq(String seq) {
        this.seq = null == seq ? "" : seq;
    }

    public String getGroupName() {
        return null == groupName ? "" : groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = null == groupName ? "" : groupName;
    }

    public int getReducible() {
        return reducible;
    }

    public void setReducible(int reducible) {
        this.reducible = reducible;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public int getHoursNumber() {
        return hoursNumber;
    }

    public void setHoursNumber(int hoursNumber) {
        this.hoursNumber = hoursNumber;
    }

    public int getTimeSlotStatus() {
        return timeSlotStatus;
    }

    public void setTimeSlotStatus(int timeSlotStatus) {
        this.timeSlotStatus = timeSlotStatus;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getInformationName() {
        return null == informationName ? "" : informationName;
    }

    public void setInformationName(String informationName) {
        this.informationName = null == informationName ? "" : informationName;
    }

    public int getStudentId() {
        return studentId;
    }

    public void setStudentId(int studentId) {
        this.studentId = studentId;
    }

    public int getCoachId() {
        return coachId;
    }

    public void setCoachId(int coachId) {
        this.coachId = coachId;
    }

    public String getHeadPortrait() {
        return null == headPortrait ? "" : headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = null == headPortrait ? "" : headPortrait;
    }

    public String getTrainDate() {
        return null == trainDate ? "" : trainDate;
    }

    public void setTrainDate(String trainDate) {
        this.trainDate = null == trainDate ? "" : trainDate;
    }

    public String getMobile() {
        return null == mobile ? "" : mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = null == mobile ? "" : mobile;
    }

    public String getTrainingGroundName() {
        return null == trainingGroundName ? "" : trainingGroundName;
    }

    public void setTrainingGroundName(String trainingGroundName) {
        this.trainingGroundName = null == trainingGroundName ? "" : trainingGroundName;
    }

    public String getShowCourse() {
        return null == showCourse ? "" : showCourse;
    }

    public void setShowCourse(String showCourse) {
        this.showCourse = null == showCourse ? "" : showCourse;
    }

    public int getTrainStatusCode() {
        return trainStatusCode;
    }

    public void setTrainStatusCode(int trainStatusCode) {
        this.trainStatusCode = trainStatusCode;
    }

    public String getTrainStatus() {
        return null == trainStatus ? "" : trainStatus;
    }

    public void setTrainStatus(String trainStatus) {
        this.trainStatus = null == trainStatus ? "" : trainStatus;
    }
}
