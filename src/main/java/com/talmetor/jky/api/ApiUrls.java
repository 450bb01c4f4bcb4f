/*
 * Holds the request paths for the server endpoints as string constants, grouped by feature under
 * the Chinese section comments. The class has no logic, so building a full request address is up
 * to the code that reads these values. That code pairs each path with one of the host constants in
 * BuildConfig. Paths carry different prefixes, such as /app/, /tianqu/, /MBC/, /live/, /wholelink/
 * and /vvid/. Some values begin with "/" and others, such as "app/school/searchDriverSchool" or
 * "oss/upload/image", do not. Code that joins a path to a host must accept both forms. Otherwise
 * one form gets a doubled slash or a missing one.
 */
package com.talmetor.jky.api;

public class ApiUrls {


    /**
     * 用户接口
     */
    //获取新用户老用户数量
    public static final String GET_NEW_AND_OLD_USER = "/app/user/getNewAndOldUser";
    // 根据用户名获取用户
    public static final String GET_USER_BY_USERNAME = "/app/user/getUserByUsername";
    // 发送短信
    public static final String GET_SMS_NO = "/app/message/getSMSNo";
    // 验证短信
    public static final String VALI_DATE_SMSNO = "/app/message/validateSMSNo";
    // 检查用户和发送短信
    public static final String VALIDATE_USER_AND_SEND_SMSNO = "/app/user/validateUserAndSendSmsNo";
    //修改密码
    public static final String UPDATE_PASSWORD = "/app/user/updatePassword";
    //退出登录
    public static final String LOGOUT = "/app/user/logout";
    //更新用户信息
    public static final String UPDATE_USER = "/app/user/token/updateUser";
    //上传图片
    public static final String UP_LOAD_IMAGE = "/app/common/uploadImage";
    //上传图片并且压缩
    public static final String UPLOAD_AND_COMPRESS_IMAGE = "/app/common/uploadAndCompressImage";
    //登录
    public static final String USER_LOGIN = "/app/user/userLogin";
    /**
     * This value is a complete address with scheme, host, port and path, unlike the relative paths
     * around it, including USER_LOGIN just above. It has to be used as it stands and not appended
     * to a host constant. Prefixing a host would produce an invalid address. Its host also differs
     * from every host constant in BuildConfig. So changing those constants for another environment
     * leaves this login request pointing where it did before.
     */
    public static final String USER_LOGIN2 = "http://203.0.113.20:8081/hyszApp/api/user/authLogin";
    //验证码登录
    public static final String LOGIN_BY_VERIFICATION_CODE = "/app/user/loginByVerificationCode";
    //忘记密码
    public static final String FORGET_PASSWORD = "/app/user/forgetPassword";
    //验证用户不存在并发送验证码
    public static final String VALIDATE_USER_NOT_EXIST_AND_SEND_SMSNO = "/app/user/validateUserNotExistAndSendSmsNo";
    //修改用户信息
    public static final String UPDATE_USER_INFO = "/app/user/updateUserInfo";
    //查询所有省份
    public static final String SEARCH_ALL_PROVINCE = "/app/common/searchAllProvince";
    //查询城市通过省份
    public static final String SEARCH_CITYS_BY_PROVINCE = "/app/common/searchCitysByProvince";
    //模糊查询驾校信息
    public static final String SEARCH_DRIVER_SCHOOL = "app/school/searchDriverSchool";
    //根据类型获取字典
    public static final String GET_DICTIONARY_BY_TYPE = "app/dictionary/getDictionaryByType";
    //获取推荐驾校
    public static final String GET_RECOMMENDED_DRIVERSCHOOL = "app/school/getRecommendedDriverSchool";
    //查询所有产品
    public static final String SEARCH_BUNDLE_PRODUCT = "app/product/searchBundleProduct";
    //查询教练
    public static final String SCHOOL_EMPLOYEE_INFO = "app/schoolEmployeeInfo/queryCoach";
    //查询教练课程日历
    public static final String COURSE_SCHEDULES_CALENDAR = "/app/course/token/CourseSchedules4Calendar";
    //查询教练预约课程时间段
    public static final String COURSE_SCHEDULES_BY_COACH_DATE = "/app/course/token/courseSchedulesByCoachDate";
    //添加课程
    @Deprecated
    public static final String ADD_COURSE = "app/course/add";
    //查询学员课程
    public static final String QUERY_STUDENT_COURSE = "app/course/queryStudent";
    //查询课程详情
    public static final String QUERY_COURSE_RECORD = "app/course/queryCourseRecord";
    //根据ID查询驾校信息
    public static final String GET_DRIVER_SCHOOL_BY_ID = "/app/school/getDriverSchoolById";
    //根据ID查询产品
    public static final String FIND_BY_ID = "/app/product/findById";
    //根据token查询用户信息
    public static final String GET_CUSTOMER_BY_TOKEN = "/app/user/getCustomerByToken";
    //获取推荐产品
    public static final String GET_RECOMMENDED_PRODUCT = "/app/school/getRecommendedProduct";
    //取消预约课程
    public static final String CANCEL_COURSE = "app/course/cancel";
    //客户注册
    public static final String CUSTOME_RREGISTER = "/app/user/customerRegister";


    /**
     * 订单
     **/
    //预约课程
    public static final String PICK_COURSE = "/app/course/pickCourse";
    //查看有效课程
    public static final String QUERY_EFFECTIVE_COURSE = "app/course/queryEffectiveCourse";


    /**
     * 产品接口
     **/
    //查询学习课程
    public static final String GET_STUDENT_COURSE_SUBJECT = "app/course/getStudentCourseSubject";
    // 查询学员进度
    public static final String QUERY_COURSE_PROGRESS = "/app/courseProgress/queryCourseProgress";
    // 查询学员上课日期
    public static final String QUERY_STUDENT_DATE = "app/course/queryStudentDate";


    /**
     * 课程接口
     **/
    //获取练车项目
    public static final String GET_LEARN_DRIVING_ITEM = "/app/media/getLearnDrivingitem";
    //获取练车项目对应的视频
    public static final String GET_LEARN_DRIVING_VIDEO = "/app/media/getLearnDrivingVideo";
    //查询科目介绍
    public static final String SUBJECT_INTRO_QUERY = "/app/subjectIntro/query";
    //更新练车视频播放次数
    public static final String UPDATE_VIEW_COUNT = "/app/media/updateViewCount";
    //查询动态
    public static final String QUERY_KAOLA_DYNAMICS = "app/kaola/queryKaolaDynamics";
    //获取附近的班车
    public static final String GET_NEAREST_SHUTTLE_BUS_STATIONS = "/app/shuttleBus/getNearestShuttleBusStations";
    //获取所有的班车线路信息
    public static final String QUERY_ALL_SHUTTLE_BUS_LINE = "/app/shuttleBus/queryAllShuttleBusLine";
    //查询教练可预约的课程
    public static final String QUERY_COACH_CAN_ORDER_COURSE = "/app/schoolEmployeeInfo/queryCoachCanOrderCourse";
    //查询可用教练
    public static final String QUERY_AVAILABLE_COACH = "/app/schoolEmployeeInfo/token/queryAvailableCoach";
    //查询预约课程里面的教练
    public static final String QUERY_COURSE_BY_COACH = "/app/course/courseSchedulesByCoach";
    //获取驾校训练场
    public static final String SCHOOL_TRAINING_GROUND = "app/schoolTrainingGround/query";
    //查询班车详情
    public static final String QUERY_SHUTTLE_BUS_DETAIL = "/app/shuttleBusDetail/query";
    //查询学员课程体系
    public static final String QUERY_STUDENT_SERVICE_COURSE = "/app/courseSystem/token/query";
    //保存学员课程
    public static final String SAVE_STUDENT_COURSE = "/app/courseSystem/token/save";
    //获取驾校课程体系
    public static final String GET_SCHOOL_COURSE = "/app/courseSystem/token/getSchoolCourseSystem";
    //客户报名
    public static final String CUSTOMER_SIGNUP = "/app/user/customerSignUp";
    // 删除之前的并且保存新的选择
    public static final String DELETEANDSAVE_STUDENT_COURSE = "/app/courseSystem/token/deleteAndSave";
    // 保存关注的站点
    public static final String SAVE_STATION_ATTENTION = "/app/stationAttention/token/save";
    // 查询关注的站点
    public static final String QUERY_STATION_ATTENTION = "/app/stationAttention/query";
    // 确认学员课程
    public static final String CONFIRM_STUDENT_COURSE = "/app/courseSystem/token/confirmCourseSystem";
    // 保存学员学习记录
    public static final String SAVE_STUDY_MEDIA_RECORD = "/app/media/saveStudyMediaRecord";
    //保存学员的体验课记录
    public static final String SAVE_BUSINESS_CLASS_RECORD="/app/appointmentClass/saveBusinessClassRecord";
    //获取所有课程
    public static final String GET_ALL_COURSES = "/app/appointmentClass/getAllCourses";
    //保存用户的教练评价
    public static final String SAVE_COURSE_ESTIMATE="app/courseEstimate/saveCourseEstimate";
    //查询用户的评价
    public static final String QUERY_COURSE_ESTIMATE_BY_COACH="app/courseEstimate/queryCourseEstimateByCoach";


    /***智能专家***/
    //根据问题查询答案
    public static final String QUERY_ANSWER = "/app/intelligentSpecialist/token/queryAnswer";
    //点击点赞
    public static final String LIKE_ANSWER = "/app/intelligentSpecialist/token/likeAnswer";
    //收藏问题
    public static final String COLLECTION_QUESTIONS = "/app/intelligentSpecialist/token/collectionQuestion";
    //查看问题
    public static final String QUERY_QUESTIOIN = "/app/intelligentSpecialist/token/queryQuestioin";
    //保存问题
    public static final String SAVE_QUESTIOIN = "/app/intelligentSpecialist/token/saveQuestioin";
    //查询热门问题
    public static final String QUERY_RECOMMEND_QUESTION = "/app/intelligentSpecialist/token/queryRecommendQuestion";
    //查询收藏问题
    public static final String QUERY_COLLECTION_QUESTIONS = "/app/intelligentSpecialist/token/queryCollectionQuestions";
    //回答问题
    public static final String ANSWER_QUESTION = "/app/intelligentSpecialist/token/answerQuestion";
    //查询我的回答
    public static final String QUERY_MY_ANSWERS = "/app/intelligentSpecialist/token/queryMyAnswers";


    /***我的界面**/
    //今日考试
    public static final String TODAY_EXAM = "/app/exam/token/todayExam";
    // 根据类型查询信息
    public static final String QUERY_INFO_BY_TYPE = "/tianqu/infoapp/queryInfoByType";
    // 根据手机号查询绑定状态
    public static final String GET_BINDING_STATUS_BY_PHONE = "/app/user/getBindingStatusByPhone";
    //查询同学圈模块
    public static final String QUERY_COMMUNITY_MODULE = "/app/community/queryCommunityModule";
    //已读同学圈回复
    public static final String READ_COMMUNITY_REPLY = "/app/community/readCommunityReply";
    //查询展示的同学圈动态
    public static final String QUERY_COMMUNITY_POSTS_SHOW = "/app/community/queryCommunityPosts4Show";
    //发布同学圈动态
    public static final String ADD_COMMUNITY_POSTS = "/app/community/addCommunityPosts";
    //删除同学圈动态
    public static final String DELETE_COMMUNITY_POSTS = "/app/community/token/delete";
    // 系统消息
    public static final String QUERY_NOTIFICATION_TYPECODE = "app/notification/querynotificationUserForShow";
    //查询置顶前三的同学圈动态
    public static final String QUERY_TOP_THREE_COMMUNITY_POSTS = "/app/community/queryTopThreeCommunityPosts";
    //同学圈点赞
    public static final String LIKE_COMMUNITY_POSTS = "/app/community/likeCommunityPosts";
    //保存同学圈黑名单
    public static final String SAVE_COMMUNITY_BLACK_LIST = "/app/community/token/saveCommunityBlacklist";
    //查询同学圈动态
    public static final String QUERY_COMMUNITY_POSTS = "/app/community/queryCommunityPosts";
    //根据ID查动态详情
    public static final String QUERY_COMMUNITY_POSTS_BY_ID = "/app/community/queryCommunityPostsById";
    // 读取通知
    public static final String READ_NOTIFICATION = "/app/notification/readNotification";
    // 删除通知
    public static final String DELETE_NOTIFICATIONS = "/app/notification/deleteNotifications";
    // 删除所有通知
    public static final String DELETE_ALL_NOTIFICATIONS = "/app/notification/deleteAllNotifications";
    //获取通知类型列表
    public static final String GET_NOTIFICATION_TYPE_LIST = "app/notification/getNotificationTypeList";
    // 查询练习总结报告
    public static final String GET_PRACTICE_ANALYSIS = "/app/track/getPracticeAnalysis";
    // 获取轨迹数据
    public static final String GET_TRACK_DATA = "/app/track/getTrackData";
    //查询地图追踪
    public static final String GET_MAP_DATA = "/app/track/getMapData";
    //查询训练日期
    public static final String QUERY_TRAINING_DATE = "app/track/queryTrainingDate";
    //查询最近的练车报告
    public static final String GET_LATEST_PRACTICE_REPORT = "/app/track/getLatestPracticeReport";
    //获取最近练车错误
    public static final String GET_RECENT_PRACTICE_ERROR = "/app/track/getRecentPracticeError";
    //获取练车报告
    public static final String GET_PRACTICE_REPORT_ALL_DAYS = "/app/track/getPracticeReport4AllDays";
    //获取所有练车报告
    public static final String GET_ALL_PRACTICE_REPORT = "/app/track/getAllPracticeReport";
    //新旧客户数量查询
    public static final String GET_CUSTOMER_COUNT = "app/user/getCustomerCount";
    //客户练车时间训练数据
    public static final String GET_CUSTOMER_DATE_TRAINING = "/app/track/getCustomerDateTraining";

    /***
     * app配置
     */
    //查询轮播图
    public static final String QUERY_BANNER = "/app/banner/queryBanner";
    //查询首页广告
    public static final String QUERY_ADVERTISEMENT = "/app/common/queryAdvertisement";
    //app升级检测
    public static final String VERSION_UPDATA = "/app/common/getAppUpdateInfo";
    //获取用户任务
    public static final String GET_USER_TASK = "/app/query/usertask";
    //获取驾校配置
    public static final String GET_SCHOOL_CONFIGURE = "/app/common/findSchoolConfiguration";
    // 获取首页资源列表
    public static final String INDEX_RESOURSE_LIST="/vvid/app/indexResourseList";
    // 获取资源信息
    public static final String RESOURSE_INFO="/vvid/app/resource/info";
    //删除资源
    public static final String DELETE_RESOURSE="/vvid/app/deleteResourse";
    //获取用户的资源列表
    public static final String RESOURSE_LIST_FOR_USER="/vvid/app/resourseListForUser";

    /**
     * 题库练习
     */
    //记录刷题练习
    public static final String TIAN_JU_RECORD_SAVE = "/tianqu/practice/records/save";
    //刷题练习记录批量保存
    public static final String THEOERTICAL_QUESTION_RECORD_BATCH = "/MBC/theoerticalQuestion/recordBatch";
    //查询最高成绩的练习
    public static final String TIAN_JU_RECORD_QUERY_MAX = "/tianqu/practice/records/maxScore";
    //查询记录练习
    public static final String TIAN_JU_RECORD_QUERY = "/tianqu/practice/records/query";
    //记录错题
    public static final String TIAN_JU_ERROR_RECORD_SAVE = "/tianqu/error/records/save";
    //查询错题记录
    public static final String TIAN_JU_ERROR_RECORD_QUERY = "/tianqu/error/records/query";
    //删除错题记录
    public static final String TIAN_JU_ERROR_RECORD_DELETE = "/tianqu/error/records/delete";
    // 查询学习历史
    public static final String QUERY_LEARNING = "/tianqu/learning/v1/queryLearning";
    //增加学习次数
    public static final String VIEW_COUNT = "/tianqu/learning/v1/viewCount";
    //更新题库计数
    public static final String UPDATE_INCREASE = "/tianqu/question/bank/updateIncrease";
    //更新题库校验
    public static final String UPDATE_CHECKING = "/tianqu/question/bank/updatechecking";
    //保存纠错
    public static final String ERROR_CORRECTION_SAVE = "MBC/ErrorCorrection/save";

    /**
     * 数据中心
     **/
    //查询练习分析
    public static final String GET_PRACTICE_ANALYSIS_DATE_CENTER = "/dateCenter/getPracticeAnalysis";
    //查询最近练习错误
    public static final String GET_RECENT_PRACTICE_ERROR_DATE_CENTER = "/dateCenter/getRecentPracticeError";
    // 查询最近练习分析
    public static final String GET_RECENT_RECENT_ANALYSIS_DATE_CENTER = "/dateCenter/getPracticeRecentAnalysis";

    /**
     * 推拉流模块
     **/
    //模拟请求获取房间号
    public static final String GET_ROOM_ID = "/live/app/room/list";
    //获取房间号
    public static final String ROOM_CODE = "/live/app/room/user/code";
    //获取直播流列表
    public static final String STREAM_LIST = "/app/ali/live/v2/stream/list";
    //获取聊天室的基本信息
    public static final String GET_ROOM_INFO_FOR_PULL_URL = "/live/chat/getRoomInfoForPullUrl";
    //查询观看人数
    public static final String QUERY_NUM = "/app/ali/live/user/num";
    //查询驾校配置
    public static final String SHOOL_CONFIG = "/live/app/school/config";
    //上传图片并且压缩
    public static final String OSS_UP_LOAD_COMPRESS = "oss/upload/image/compress";
    //上传图片
    public static final String OSS_UP_LOAD = "oss/upload/image";
    //保存反馈
    public static final String SAVE_TICKLING = "/app/chat/saveTickling";
    //查询驾校员工信息
    public static final String QUERY_SCHOOL_EMPLOYEEINFO = "/app/schoolEmployeeInfo/token/querySchoolEmployeeInfo";
    //保存设备信息
    public static final String SAVE_EQUIPMENT = "/app/equipment/token/save";
    //查询驾校时间区域
    public static final String QUERY_TIME_AREA_SCHOOL = "/app/course/queryTimeAreaSchool";
    //添加游客用户
    public static final String ADD_USER_4_TOURIST = "/app/user/addUser4tourist";
    //查询时间段
    public static final String QUERY_TIME_SLOT = "app/course/queryTimeSlot";
    //赠送课程
    public static final String PRESENT_COURSE = "/app/course/token/presentCourse";

    /**
     * 优惠券
     **/
    //激活优惠券
    public static final String ACTIVATION = "/wholelink/coupon/apiv1/activation";
    //把优惠券赠送给别人
    public static final String DONATION_COUPON = "/wholelink/coupon/apiv1/donationCoupon";
    //查询优惠券列表
    public static final String COUPON_LIST = "/wholelink/coupon/apiv1/couponList";
    //查询优惠券的驾校情况
    public static final String QUERY_SCHOOL = "/wholelink/coupon/apiv1/querySchool";
    //领取优惠券
    public static final String GIFT_COUPON = "/wholelink/activity/apiv1/giftCoupon";
    //根据驾校信息查询优惠券
    public static final String GET_COUPON_BY_SCHOOL_CODE = "/wholelink/activity/apiv1/getCouponBySchoolCode";

    /**
     * 驾校
     **/
    //获取分支驾校
    public static final String GET_DRIVER_SCHOOL_LIST = "app/school/getDriverSchoolList";
    //根据id查询分支驾校
    public static final String GET_BRANCH_SCHOOL_BY_ID ="/app/school/getBranchSchoolById" ;


    /****
     * 超级代言人***/
    // 根据用户ID查询超级代言人
    public static final String FIND_SP_BY_USER_ID = "/wholelink/super/parentners/findSPByUserId";
    //我的佣金支出
    public static final String MY_COMMISSION_PAYMENTS = "/wholelink/super/parentners/myCommissionPayments";
    //我的佣金收入
    public static final String MY_COMMISSION_REVENUE = "/wholelink/super/parentners/myCommissionRevenue";
    //我的收入
    public static final String MY_INCOME = "/wholelink/super/parentners/myIncome";
    //保存代言人
    public static final String PARENTNERS_SAVE = "/wholelink/super/parentners/save";
    //领取优惠券
    public static final String RECEIVE_ACOUPON = "/wholelink/super/parentners/receiveAcoupon";
    //保存提现
    public static final String SAVE_WITHDRAW_DEPOSIT = "/wholelink/super/parentners/saveWithdrawDeposit";
    //根据代言人用户ID查询学员
    public static final String QUERY_STUDENT_BY_SP_USER_ID = "/wholelink/super/parentners/queryStudentBySPUserId";

    /**
     * 寻车
     **/
    //寻车
    public static final String FIND_CAR = "/app/orientation/find";
    // 精确寻车
    public static final String EXACT_FIND = "/app/orientation/exactFind";
    // 根据车辆精确寻车
    public static final String EXACT_FIND_BY_VEHICLE = "/app/orientation/exactFindByVehicle";
    // 获取附近车辆
    public static final String GET_NEAR_CAR = "/app/find/nearCar";
    //呼叫车辆
    public static final String CALL_FOR_CAR = "/autodriving/callforcar";
    //获取评价分数
    public static final String GET_ASSESSMENT_SCORE = "/user";
    //保存评价
    public static final String SAVE = "/app/estimate/save";
    //查询评价
    public static final String SEARCH = "/app/estimate/search";
    //查看学员评价
    public static final String find_by_student = "/app/estimate/findByStudent";
    //保存同学圈投诉
    public static final String SAVE_COMMUNITY_COMPLAINT = "/app/community/token/saveCommunityComplaint";
    // 根据id找教练信息
    public static final String FIND_COACH_BY_ID = "app/schoolEmployeeInfo/findCoachById";
    // 根据教练id查找时间段
    public static final String GET_AVAIABLE_DATE_AREA_BY_COACH = "app/schoolEmployeeInfo/getAvaiableDateAreaByCoach";
    // 查找可以预约的时间段
    public static final String GET_AVAIABLE_DATE_AREA ="app/schoolEmployeeInfo/getAvaiableDateArea" ;

    /**
     * 学员意向
     **/
    //根据id查询学员意向
    public static final String STUDENT_HOPE_FIND_BY_ID = "api/student/hope/findById";
    //更新学员意向
    public static final String STUDENT_HOPE_UPDATE = "api/student/hope/update";
    //更新学员意向教练
    public static final String STUDENT_HOPE_UPDATE_COACH = "api/student/hope/update/coach";
    //更新学员意向时间
    public static final String STUDENT_HOPE_UPDATE_TIME = "api/student/hope/update/time";

    /****
     * 建议与投诉
     */
    //增加建议与投诉
    public static final String ADD_COMPLAINT="app/complaint/addComplaint";
    //模糊查询建议与投诉
    public static final String SEARCH_COMPLAINTS="app/complaint/searchComplaints";
    //获取未读答案个数
    public static final String COUNT_UNREAD_ANSWER="app/complaint/countUnreadAnswer";
    //保存已读
    public static final String UPDATE_ANSWER_STATUS ="app/complaint/updateAnswerStatus";



    /***************
     * 其他
     ***********/
    // 保存刷题练习记录
    public static final String THEOERTICAL_QUESTION_RECORD = "/MBC/theoerticalQuestion/record";
    // 查询易错题
    public static final String EASY_WRONG_FOR_APP = "MBC/theoerticalQuestion/easyWrongForApp";
    //修改注册ID
    public static final String UPDATA_REGISTER_ID = "/RchWebContent/user/updateCustomerRegisterId";
    //题库首页
    public static final String TIKU_MAINPAGE = "/MBC/APP/MainPage/School/User/Subject/Type/cityname";
    // 保存不识字模式
    public static final String ILLITERACY_QUESTIONBANK_USER_SAVE = "/app/illiteracyQuestionBankUser/save";
    // 查询是否存在红包
    public static final String CHECK_IF_EXIST_RED_PACKET = "/live/redpackage/checkIfexistRedPacket";
    //查询用户的红包
    public static final String GET_USER_RED_PACKET = "/live/redpackage/user/getUserRedPacket";
    //抢红包
    public static final String REDPACKAGE = "/live/cashout/user/redpackage";
    //聊天回复
    public static final String CHAT_REPLY = "/app/chat/reply";
    //聊天解决次数
    public static final String CHAT_SOLVE_COUNT = "/app/chat/solveCount";
    //安排课程类型
    public static final String ARRANGE_COURSE_TYPE = "/app/course/token/arrangeCourseType";
    // 保存免广告记录
    public static final String AD_FREE = "/live/app/ad/log/user/free";
    // 保存广告展示记录
    public static final String AD_SHOW = "/live/app/ad/log/user/show";
    //根据token查询业务考试链接
    public static final String BUSINESS_EXAM_LINK_BYTOKEN = "/app/exam/findBusinessExamLinkBytoken";
    //查询可以提现的红包总和
    public static final String CASHOUT_ALL = "/live/cashout/cashOutAmount";
    //批量添加课程
    public static final String ADD_MULTIPLE_APP = "/app/course/addmultipleApp";
    // 授权登录
    public static final String AUTH_USER_LOGIN = "/app/user/oauth";
}
