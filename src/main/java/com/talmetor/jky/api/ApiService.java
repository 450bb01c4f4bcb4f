/*
 * Describes, for Retrofit, the HTTP endpoints the app calls on its backend. Each abstract method
 * pairs a verb and path with the form fields, query parameters, path segments or request body it
 * sends, and with a reply type that is always wrapped in BaseBean. Retrofit generates the
 * implementation at runtime, so nothing here holds state and no method calls another. A request
 * goes out only when the returned Observable is subscribed or the returned Call is executed or
 * enqueued. Several routes are reached by more than one method, and those methods differ only in
 * the optional fields they send.
 */
package com.talmetor.jky.api;

import com.talmetor.jky.base.BaseBean;
import com.talmetor.jky.bean.Dictionary;
import com.talmetor.jky.bean.KaolaDynamic;
import com.talmetor.jky.bean.StudyProgress;
import com.talmetor.jky.bean.TraninngTrackDTO;
import com.talmetor.jky.beans.AdvertisementBean;
import com.talmetor.jky.beans.AllPracticeReportBean;
import com.talmetor.jky.beans.ArrangeCourseTypeBean;
import com.talmetor.jky.beans.AssessmentBean;
import com.talmetor.jky.beans.BusinessExam;
import com.talmetor.jky.beans.CarLoactionBean;
import com.talmetor.jky.beans.ChatReplyRequest;
import com.talmetor.jky.beans.Complaint;
import com.talmetor.jky.beans.CouponBean;
import com.talmetor.jky.beans.CourseProgress;
import com.talmetor.jky.beans.CourseRecord;
import com.talmetor.jky.beans.CourseSchedulesForCoachVO;
import com.talmetor.jky.beans.CourseServiceConfirmationListBean;
import com.talmetor.jky.beans.CourseSubject;
import com.talmetor.jky.beans.EasyWrongBean;
import com.talmetor.jky.beans.ErrorCorrectionBean;
import com.talmetor.jky.beans.FengCaiShiPinInfoBean;
import com.talmetor.jky.beans.FindCarBean;
import com.talmetor.jky.beans.KaoLaBannerBean;
import com.talmetor.jky.beans.LearnDrivingVideoVO;
import com.talmetor.jky.beans.LoginBean;
import com.talmetor.jky.beans.MomentsStyleListBean;
import com.talmetor.jky.beans.MultipleAppBean;
import com.talmetor.jky.beans.NearCarBean;
import com.talmetor.jky.beans.NotificationType;
import com.talmetor.jky.beans.NotificationsBean;
import com.talmetor.jky.beans.NullBean;
import com.talmetor.jky.beans.PageInfo;
import com.talmetor.jky.beans.PintsBean;
import com.talmetor.jky.beans.ProductBean;
import com.talmetor.jky.beans.RecommendProductsBean;
import com.talmetor.jky.beans.RecordBatchResult;
import com.talmetor.jky.beans.ReportRoteSBean;
import com.talmetor.jky.beans.School;
import com.talmetor.jky.beans.SchoolBeans;
import com.talmetor.jky.beans.SchoolBranch;
import com.talmetor.jky.beans.SchoolConfigurationBean;
import com.talmetor.jky.beans.SchoolEmployeeInfo;
import com.talmetor.jky.beans.SchoolProduct;
import com.talmetor.jky.beans.SchoolTrainingGround;
import com.talmetor.jky.beans.SettingCourseOriginalBean;
import com.talmetor.jky.beans.StartEndDate;
import com.talmetor.jky.beans.StartEndTime;
import com.talmetor.jky.beans.StudentHope;
import com.talmetor.jky.beans.SystemCourseEstimate;
import com.talmetor.jky.beans.SystemDictionary;
import com.talmetor.jky.beans.SystemQuestionAnswerResponse;
import com.talmetor.jky.beans.TimeSlot;
import com.talmetor.jky.beans.TimeSlotsExcelBean;
import com.talmetor.jky.beans.TodayCourseBean;
import com.talmetor.jky.beans.UidBean;
import com.talmetor.jky.beans.UpdataBean;
import com.talmetor.jky.beans.bus_track.BusLineDetallBean;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusLine;
import com.talmetor.jky.beans.bus_track.SchoolShuttleBusStation;
import com.talmetor.jky.beans.bus_track.StationAttentionBean;
import com.talmetor.jky.beans.community.CommunityDetailsBean;
import com.talmetor.jky.beans.community.CommunityMoudlesBean;
import com.talmetor.jky.beans.community.CommunityTabBean;
import com.talmetor.jky.beans.community.CommunityTabLoadMoreBean;
import com.talmetor.jky.beans.community.UploadImageBean;
import com.talmetor.jky.beans.im.ImLiveRoomBean;
import com.talmetor.jky.beans.im.ImRedPacketBean;
import com.talmetor.jky.beans.live.LiveBroadcastBean;
import com.talmetor.jky.beans.live.LiveNumBean;
import com.talmetor.jky.beans.live.LiveRoomBean;
import com.talmetor.jky.beans.main.ClassModeIinfoBean;
import com.talmetor.jky.beans.main.ClassSubjectThreeIntroBean;
import com.talmetor.jky.beans.main.QueryLearningBean;
import com.talmetor.jky.beans.question.CollectionBean;
import com.talmetor.jky.beans.question.MyAnswersBean;
import com.talmetor.jky.beans.question.QuestionDetailsBean;
import com.talmetor.jky.beans.question.QuestionsAndAnswersBean;
import com.talmetor.jky.beans.question.TianJuErrorRecordBean;
import com.talmetor.jky.beans.trackbean.AanalysisDateCenterBean;
import com.talmetor.jky.beans.trackbean.LatestPracticeReportBean;
import com.talmetor.jky.beans.trackbean.MyTrackResultOutside;
import com.talmetor.jky.beans.trackbean.ParcticeAnalysisDateCenterBean;
import com.talmetor.jky.beans.trackbean.PracticeAnalysisBean;
import com.talmetor.jky.beans.trackbean.RecentPracticeErrorBean;
import com.talmetor.jky.beans.trackbean.RecentPracticeErrorDateCenterBean;
import com.talmetor.jky.ui.exam.bean.GetTiKuVersionBean;
import com.talmetor.jky.ui.exam.bean.HistoryScore;
import com.talmetor.jky.ui.exam.bean.TiKuSubmit;
import com.talmetor.jky.ui.exam.bean.UserTikuInfo;
import com.talmetor.jky.ui.exam.db.KaoLaTiKu;
import com.talmetor.jky.ui.exam.db.TiKuRecord;
import com.talmetor.jky.ui.superpartner.bean.DistributionCenterStudentBean;
import com.talmetor.jky.ui.superpartner.bean.MyIncomeInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SpIncomeBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerInfoBean;
import com.talmetor.jky.ui.superpartner.bean.SuperPartnerSchoolBean;
import com.google.gson.JsonObject;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit reads each method's annotations the first time that method is invoked through the
 * generated proxy, unless eager validation is switched on where Retrofit is built. A bad
 * annotation therefore surfaces as an IllegalArgumentException at call time, not at startup. Each
 * method needs exactly one verb annotation. A method marked FormUrlEncoded must declare at least
 * one Field or FieldMap parameter, which is why parameterless POSTs such as versionUpdata and the
 * first searchComplaints carry no FormUrlEncoded. A Field whose value is null is left out of the
 * form body, while a null Path value makes the call fail.
 */
public interface ApiService {


    /**
     * @param username 用户名
     * @param password 密码
     * @return
     */
    @POST("/app/user/userLogin")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> userLogin(@Field("username") String username, @Field("password") String password, @Field("registerId") String registerId);

    /**
     * 忘记密码
     *
     * @param username 用户名
     * @param password 密码
     * @return
     */
    @POST("/app/user/forgetPassword")
    @FormUrlEncoded
    Observable<BaseBean<NullBean>> forgetPassword(@Field("mobile") String username, @Field("newPassword") String password);

    /**
     * 忘记密码
     *
     * @param username 用户名
     * @param password 密码
     * @param isNetTianjuToKaola    0未修改密码； 1已修改
     * @return
     */
    @POST("/app/user/forgetPassword")
    @FormUrlEncoded
    Observable<BaseBean<NullBean>> forgetPassword(@Field("mobile") String username, @Field("newPassword") String password, @Field("isModified") int isNetTianjuToKaola);

    /**
     * 退出登录
     *
     * @param customerUid 客户uid
     * @param token       token
     * @return
     */
    @POST("/app/user/logout")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> logOut(@Field("id") String customerUid, @Field("token") String token);

    /**
     * 用户注册
     *
     * @param username 用户名
     * @param password 密码
     * @return
     */
    @POST("/app/user/customerRegister")
    @FormUrlEncoded
    Observable<BaseBean<LoginBean>> customerRegister(@Field("username") String username, @Field("password") String password);

    /**
     * 登录获取用户信息
     *
     * @param userToken 用户token
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/userLogin")
    Observable<BaseBean<LoginBean>> userLogin2(@Field("userToken") String userToken);

    /**
     * 根据token获取用户信息
     *
     * @param token token
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/getCustomerByToken")
    Observable<BaseBean<LoginBean>> getUserInfoByToken(@Field("token") String token);

    /**
     * 根据用户名获取用户信息
     *
     * @param mobile 用户名
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/getUserByUsername")
    Observable<BaseBean<LoginBean>> getUserByUserName(@Field("username") String mobile);


    /**
     * 获取应用更新信息
     *
     * @return
     */
    @POST("/app/common/getAppUpdateInfo")
    Observable<BaseBean<List<UpdataBean>>> versionUpdata();

    /**
     * 记录设备信息
     *
     * @param equipmentName
     * @param version
     * @param uuid
     * @return
     */
    @FormUrlEncoded()
    @POST("/app/equipment/token/save")
    Observable<BaseBean<NullBean>> equipmentSave(@Field("token") String token, @Field("equipmentName") String equipmentName, @Field("appVersion") String version, @Field("source") String uuid);


    /**
     * 获取驾校列表
     *
     * @return
     */
    @POST("app/school/getDriverSchoolList")
    Observable<BaseBean<List<SchoolBeans>>> getDriverSchoolList();

    /**
     * 根据id获取驾校
     */
    @FormUrlEncoded
    @POST("/app/school/getDriverSchoolById")
    Observable<BaseBean<School>> getDriverSchoolById(@Field("id") String code);

    /**
     * 请求取消课程接口
     *
     * @param courseRecordId
     * @return
     */
    @FormUrlEncoded()
    @POST("app/course/cancel")
    Observable<BaseBean<NullBean>> cancelCourse(@Field("courseRecordId") String courseRecordId);

    /**
     * 修改密码接口
     *
     * @param customerUid
     * @param password
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/updatePassword")
    Observable<BaseBean<NullBean>> updatePassWord(@Field("id") String customerUid, @Field("password") String lastPw, @Field("newPassword") String password, @Field("token") String token);


    /**
     * 获取距离最近的校车站点
     *
     * @param token
     * @param longitude
     * @param latitude
     * @return
     */
    @FormUrlEncoded()
    @POST("/app/shuttleBus/getNearestShuttleBusStations")
    Observable<BaseBean<List<SchoolShuttleBusStation>>> getNearestShuttleBusStations(@Field("token") String token, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     * 获取所有的校车线路
     *
     * @param token
     * @param longitude
     * @param latitude
     * @return
     */
    @FormUrlEncoded()
    @POST("/app/shuttleBus/queryAllShuttleBusLine")
    Observable<BaseBean<List<SchoolShuttleBusLine>>> queryAllShuttleBusLine(@Field("token") String token, @Field("longitude") String longitude, @Field("latitude") String latitude);

    /**
     *  查询站点关注信息
     *
     *  @param stationId 站点id
     *  @param userId 用户id
     *  @return
     */
    @FormUrlEncoded()
    @POST("/app/stationAttention/query")
    Observable<BaseBean<List<StationAttentionBean>>> queryStationAttention(@Field("stationId") String stationId, @Field("userId") String userId);


    /**
     *  保存用户投诉信息接口
     *
     *  @param token token
     *  @param target 被投诉教练，传教练的id
     *  @param typeId 投诉类型
     *  @param content 投诉内容
     *  @return
     */
    @FormUrlEncoded()
    @POST("app/complaint/addComplaint")
    Observable<BaseBean<NullBean>> addComplaint(@Field("token") String token, @Field("target") String target, @Field("type") String typeId, @Field("content") String content);


    /**
     *  查询校车路线详情
     *
     *  @param userId 用户id
     *  @param shuttleBusId 班车ID
     *  @param lineId 路线ID
     *  @return
     */
    @FormUrlEncoded()
    @POST("/app/shuttleBusDetail/query")
    Observable<BaseBean<List<BusLineDetallBean>>> queryBusShuttleBusDetail(@Field("userId") String userId, @Field("shuttleBusId") String shuttleBusId, @Field("lineId") String lineId);

    /**
     *  关注站点
     *
     *  @param token token
     *  @param stationId 站点id
     *  @param stationName 站点名称
     *  @return
     */
    @FormUrlEncoded()
    @POST("/app/stationAttention/token/save")
    Observable<BaseBean<NullBean>> saveStationAttention(@Field("token") String token, @Field("stationId") String stationId, @Field("stationName") String stationName);

    /**
     *  获取学员在驾校练车时间段
     *
     *  @param pageNum 第几页
     *  @param pageSize 页面大小
     *  @param schoolId 学校ID
     *  @return
     */
    @FormUrlEncoded()
    @POST("app/course/queryTimeSlot")
    Observable<BaseBean<PageInfo<TimeSlot>>> queryTimeSlot(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("schoolId") String schoolId);

    /**
     *  查询所有产品
     *
     *  @param pageNum 第几页
     *  @param pageRows 页面大小
     *  @param SchoolId 学校ID
     *  @return
     */
    @FormUrlEncoded()
    @POST("app/product/searchBundleProduct")
    Observable<BaseBean<PageInfo<SchoolProduct>>> searchBundleProduct(@Field("pageNum") String pageNum, @Field("pageRows") String pageRows, @Field("schoolId") String SchoolId);

    /**
     * 根据id查询产品
     */
    @FormUrlEncoded
    @POST("/app/product/findById")
    Observable<BaseBean<ProductBean>> findById(@Field("id") String id);

    /**
     * @param pageNum
     * @param pageSize
     * @param courseStatus
     * @param studentId
     * @param isEvaluated
     * @return
     */
    @FormUrlEncoded
    @POST("app/course/queryCourseRecord")
    Observable<BaseBean<PageInfo<CourseRecord>>> queryCourseRecord(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("schoolId") String schoolId, @Field("courseStatus") String courseStatus, @Field("studentId") String studentId, @Field("isEvaluated") String isEvaluated);



    /**
     * Posts the same six fields as the overload above, plus trainDate, to the same route. Because
     * Retrofit leaves a null Field out of the body, calling this overload with a null trainDate
     * sends exactly what the six-argument version sends. Every value, including pageNum and
     * pageSize, is a String and goes out as given, so a caller asking for page 1 with 10 rows
     * passes 1 and 10 as text. The path has no leading slash, so Retrofit joins it to the base
     * URL's path rather than to the host root.
     */
    @FormUrlEncoded
    @POST("app/course/queryCourseRecord")
    Observable<BaseBean<PageInfo<CourseRecord>>> queryCourseRecord(@Field("pageNum") String pageNum, @Field("pageSize") String pageSize, @Field("schoolId") String schoolId, @Field("courseStatus") String courseStatus, @Field("studentId") String studentId, @Field("isEvaluated") String isEvaluated,@Field("trainDate") String trainDate);

    /**
     * 查询学员有课的日期
     *
     * @return
     */
    @FormUrlEncoded()
    @POST("app/course/queryStudentDate")
    Observable<BaseBean<List<String>>> queryStudentDate(@Field("id") String customerId);

    /**
     * 查询投诉建议
     */
    @POST("app/complaint/searchComplaints")
    Observable<BaseBean<PageInfo<Complaint>>> searchComplaints();

    /**
     * 分页查询投诉建议
     */
    @FormUrlEncoded()
    @POST("app/complaint/searchComplaints")
    Observable<BaseBean<PageInfo<Complaint>>> searchComplaints(@Field("token") String token, @Field("pageNum") String pageNum, @Field("pageRows") String pageRows, @Field("schoolId") String schoolId, @Field("type") String type, @Field("userId") String userId);

    /**
     * 更新回复状态
     *
     * @return
     */
    @FormUrlEncoded()
    @POST("app/complaint/updateAnswerStatus")
    Observable<BaseBean<NullBean>> updateAnswerStatus(@Field("token") String token, @Field("type") String type);

    /**
     * 统计未读回复数
     *
     * @return
     */
    @FormUrlEncoded()
    @POST("app/complaint/countUnreadAnswer")
    Observable<BaseBean<String>> countUnreadAnswer(@Field("token") String token, @Field("type") String type);

    /**
     * @param name
     * @return
     */
    @FormUrlEncoded
    @POST("/app/user/addUser4tourist")
    Call<BaseBean<UidBean>> addUser4Tourist(@Field("userName") String name);

    /**
     *  查询用户可以预约的科目
     *
     *  @return
     */
    @FormUrlEncoded()
    @POST("app/course/getStudentCourseSubject")
    Observable<BaseBean<List<CourseSubject>>> getStudentCourseSubject(@Field("token") String token);


    /**
     *  查询所有可预约训练项目
     *
     *  @return
     */
    @FormUrlEncoded()
    @POST("/app/courseProgress/queryCourseProgress")
    Observable<BaseBean<List<CourseProgress>>> queryCourseProgress(@Field("token") String token, @Field("licenseType") String licenseType, @Field("courseSubject") String courseSubject);

    /**
     * Sends the value of the Java parameter customerId under the form key studentId, together with
     * trainDate. The reply is parsed as a plain list of CourseRecord rather than a PageInfo, and
     * no page number or size is sent. The neighbouring queryStudentDate sends a customer id under
     * the key id instead, so the two calls do not share a key even though both identify the
     * student. If trainDate is null it is dropped from the body, leaving only studentId. The
     * relative path is joined to the base URL's path.
     */
    @FormUrlEncoded()
    @POST("app/course/queryStudent")
    Observable<BaseBean<List<CourseRecord>>> queryStudentCourseByDate(@Field("studentId") String customerId, @Field("trainDate") String trainDate);

    /**
     *  获取驾校配置
     *
     *  @return
     */
    @FormUrlEncoded()
    @POST("/app/common/findSchoolConfiguration")
    Observable<BaseBean<SchoolConfigurationBean>> getSchoolConfigure(@Field("schoolId") String schoolId, @Field("code") String code);



    /**
     *  多次评估接口
     *
     */
    @FormUrlEncoded()
    @POST("/app/estimate/save")
    Observable<BaseBean<NullBean>> save(@Field("token") String token, @Field("studentId") String studentId, @Field("coachID") String coachId, @Field("serviceCode") String serviceCode, @Field("jsonStr") String jsonStr);

    /**
     *  多次评估查询
     *
     */
    @FormUrlEncoded()
    @POST("/app/estimate/search")
    Observable<BaseBean<List<CourseServiceConfirmationListBean>>> search(@Field("token") String token, @Field("serviceCode") String serviceCode);

    /**
     *  查询学员的评估
     *
     */
    @FormUrlEncoded()
    @POST("/app/estimate/findByStudent")
    Observable<BaseBean<List<CourseServiceConfirmationListBean>>> findByStudent(@Field("token") String token,
                                                                                @Field("serviceCode") String serviceCode);

    /**
     *  根据车牌查询车辆
     *
     */
    @FormUrlEncoded()
    @POST("/app/orientation/exactFindByVehicle")
    Observable<BaseBean<ArrayList<CarLoactionBean>>> exactFindByVehicle(
            @Field("vehicle") String plate_number
    );

    /**
     *  根据尾号查询到某辆车
     *
     */
    @FormUrlEncoded()
    @POST("/app/orientation/exactFind")
    Observable<BaseBean<ArrayList<CarLoactionBean>>> exactFind(
            @Field("id") String schoolId,
            @Field("vKey") String plate_number
    );

    /**
     *  检查用户绑定信息
     *
     */
    @FormUrlEncoded()
    @POST("/app/user/getBindingStatusByPhone")
    Observable<BaseBean<LoginBean>> getBindingStatusByPhone(
            @Field("mobile") String mobile
    );

    /**
     *  第三方登录
     *
     */
    @FormUrlEncoded()
    @POST("/app/user/oauth")
    Observable<BaseBean<LoginBean>> authUserLogin(
            @Field("loginToken") String loginToken
    );

    /**
     *  根据绑定信息查询新老用户
     *
     */
    @FormUrlEncoded()
    @POST("/app/user/getNewAndOldUser")
    Observable<BaseBean<LoginBean>> getNewAndOldUser(
            @Field("bindingType") String bindingType,
            @Field("unionid") String unionid
    );


    /**
     * Posts only the token and parses the reply as a list of StudyProgress. The other exam route,
     * todayExam, yields a single BusinessExam instead. The leading slash makes the path resolve
     * from the host root. The empty parentheses on FormUrlEncoded mean the same as the bare
     * annotation used elsewhere. If the token is null, Retrofit omits the field and the request
     * goes out with an empty form body, because the at-least-one-field rule is checked against the
     * declared parameters, not their values.
     */
    @FormUrlEncoded()
    @POST("/app/exam/findBusinessExamLinkBytoken")
    Observable<BaseBean<List<StudyProgress>>> findBusinessExamLinkBytoken(@Field("token") String token);

    /**
     *  获取所有驾校
     *
     */
    @FormUrlEncoded()
    @POST("app/school/searchDriverSchool")
    Observable<BaseBean<PageInfo<School>>> searchDriverSchool(
            @Field("pageNum") String pageNum,
            @Field("pageRows") String pageRows,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("cityCode") String cityCode,
            @Field("provinceCode") String provinceCode
    );

    /**
     *  查询广告
     *
     */
    @FormUrlEncoded()
    @POST("/app/common/queryAdvertisement")
    Observable<BaseBean<List<AdvertisementBean>>> queryAdvertisement(
            @Field("type") String type,
            @Field("multiple") String multiple,
            @Field("code") String schoolId
    );

    /**
     * 获取所有省份
     *
     */
    @POST("/app/common/searchAllProvince")
    Observable<BaseBean<List<Dictionary>>> searchAllProvince();

    /**
     * 根据省编号获取城市
     *
     */
    @FormUrlEncoded()
    @POST("/app/common/searchCitysByProvince")
    Observable<BaseBean<List<Dictionary>>> searchCitysByProvince(
            @Field("parentId") String parentId);

    /**
     * 获取分校
     *
     */
    @FormUrlEncoded()
    @POST("/app/school/getBranchSchoolById")
    Observable<BaseBean<List<SchoolBranch>>> getBranchSchoolById(@Field("schoolId") String parentId);

    /**
     * 开启开屏广告
     *
     */
    @FormUrlEncoded()
    @POST("/live/app/ad/log/user/show")
    Observable<BaseBean<SchoolConfigurationBean>> adShow(@Field("token") String token);

    /**
     * 关闭开屏广告
     *
     */
    @FormUrlEncoded()
    @POST("/live/app/ad/log/user/free")
    Observable<BaseBean<NullBean>> adFree(@Field("token") String token);


    /**
     * Sends the token as the only form field, to a path with no leading slash, so it is joined to
     * the base URL's path. The reply is parsed as a PageInfo of SchoolTrainingGround, but no page
     * number or page size field is sent, so the caller cannot ask for a particular page through
     * this method. Asking for more rows would need a new parameter. A null token is dropped from
     * the body, and the request then carries an empty form.
     */
    @FormUrlEncoded()
    @POST("app/schoolTrainingGround/query")
    Observable<BaseBean<PageInfo<SchoolTrainingGround>>> schoolTrainingGround(@Field("token") String token);

    /**
     * Posts the token, a training ground id and a train date as three form fields, and parses a
     * PageInfo of SchoolEmployeeInfo. As with schoolTrainingGround, no paging fields are sent. The
     * method name repeats the reply type's name, but the route is queryCoach, so a search by route
     * finds it and a search by method name may not. Any of the three values left null is omitted,
     * and the request then carries only the remaining keys. The path is relative to the base URL's
     * path.
     */
    @FormUrlEncoded()
    @POST("app/schoolEmployeeInfo/queryCoach")
    Observable<BaseBean<PageInfo<SchoolEmployeeInfo>>> schoolEmployeeInfo(@Field("token") String token,
                                                                          @Field("trainingGroundId") String trainingGroundId,
                                                                          @Field("trainDate") String trainDate);

    /**
     * The parameter is sent as the form field id. Callers must pass the coach's
     * id here, not a login token.
     */
    @FormUrlEncoded()
    @POST("app/schoolEmployeeInfo/findCoachById")
    Observable<BaseBean<SchoolEmployeeInfo>> findCoachById(@Field("id") String coachId);

    /**
     *  查询可用教练
     *
     */
    @FormUrlEncoded
    @POST("/app/schoolEmployeeInfo/token/queryAvailableCoach")
    Observable<BaseBean<ArrayList<SchoolEmployeeInfo>>> queryAvailableCoach(@Field("token") String token);

    /**
     *  查询驾校员工信息
     *
     */
    @FormUrlEncoded
    @POST("/app/schoolEmployeeInfo/token/querySchoolEmployeeInfo")
    Observable<BaseBean<ArrayList<SchoolEmployeeInfo>>> querySchoolEmployeeInfo(@Field("token") String token, @Field("groupId") String groupId);

    /**
     * Posts one type field and parses the reply as a list of SystemDictionary. That is a different
     * bean from the Dictionary used by searchAllProvince and searchCitysByProvince, so code that
     * consumes both kinds of lookup must not assume one shape. The route starts with app/ and no
     * slash, so Retrofit joins it to the base URL's path, while the province routes use a leading
     * slash and resolve from the host root. Only when the base URL has no path beyond the host do
     * both forms reach the same address.
     */
    @FormUrlEncoded
    @POST("app/dictionary/getDictionaryByType")
    Observable<BaseBean<List<SystemDictionary>>> getDictionaryByType(@Field("type") String type);

    /**
     *  获取手机机验证码
     *
     *  @param mobile 手机号码
     *  @return
     */
    @FormUrlEncoded
    @POST("/app/user/validateUserNotExistAndSendSmsNo")
    Observable<BaseBean<NullBean>> validateUserNotExistAndSendSmsno(@Field("cellphone") String mobile);

    /**
     *  获取手机机验证码
     *
     *  @param mobile 手机号码
     *  @return
     */
    @FormUrlEncoded
    @POST("/app/user/validateUserAndSendSmsNo")
    Observable<BaseBean<NullBean>> validateUserAndSendSmsno(@Field("cellphone") String mobile);

    /**
     *  校验手机验证码
     *
     *  @param mobile 手机号码
     *  @param validatedCode 验证码
     *  @return
     */
    @FormUrlEncoded
    @POST("/app/message/validateSMSNo")
    Observable<BaseBean<NullBean>> valiDateSmsno(@Field("cellphone") String mobile,@Field("validatedCode") String validatedCode);

    /**
     * Sends token and courseSubject, the same pair that presentCourse below takes, and parses a
     * single ArrangeCourseTypeBean. presentCourse returns a list of TodayCourseBean instead. Both
     * routes sit under /app/course/token/ with a leading slash, so they resolve from the host root
     * whatever path the base URL has. A null courseSubject is dropped from the body, leaving only
     * the token. Both values are declared as String, so any number must be turned into text by the
     * caller before the call.
     */
    @FormUrlEncoded()
    @POST("/app/course/token/arrangeCourseType")
    Observable<BaseBean<ArrangeCourseTypeBean>> arrangeCourseType(@Field("token") String token, @Field("courseSubject") String courseSubject);

    /**
     * 查询当前课程
     *
     */
    @FormUrlEncoded
    @POST("/app/course/token/presentCourse")
    Observable<BaseBean<ArrayList<TodayCourseBean>>> presentCourse(@Field("token") String token, @Field("courseSubject") String courseSubject);

    /**
     * 查询可预约课程的教练
     *
     */
    @FormUrlEncoded()
    @POST("/app/schoolEmployeeInfo/queryCoachCanOrderCourse")
    Observable<BaseBean<List<SchoolEmployeeInfo>>> queryCoachCanOrderCourse(@Field("token") String token);

    /**
     *  预约课程
     *
     *  @param studentId
     *  @param coachId
     *  @param courseSubject
     *  @param licenseType
     *  @param trainCode
     *  @param schoolId
     *  @param trainDate
     *  @param trainInformation
     *  @param
     *  @return
     */
    @FormUrlEncoded()
    @POST("app/course/add")
    Observable<BaseBean<Integer>> addCourse(@Field("studentId") String studentId, @Field("coachId") String coachId, @Field("coachName") String coachName,
                                            @Field("courseSubject") String courseSubject, @Field("licenseType") String licenseType
            , @Field("trainCode") String trainCode, @Field("schoolId") String schoolId, @Field("trainDate") String trainDate
            , @Field("trainInformation") String trainInformation, @Field("licenseNumber") String licenseNumber);

    /**
     *  批量预约课程
     *
     */
    @POST("/app/course/addmultipleApp")
    Observable<BaseBean<MultipleAppBean>> addMultipleApp(@Body RequestBody requestBody);

    /**
     *  查询全部课程
     *
     */
    @FormUrlEncoded()
    @POST("/app/appointmentClass/getAllCourses")
    Observable<BaseBean<List<CourseRecord>>> getAllCourses(@Field("studentId") String studentId);

    /**
     *  保存课程记录状态
     *
     */
    @FormUrlEncoded
    @POST("/app/appointmentClass/saveBusinessClassRecord")
    Observable<BaseBean<NullBean>> saveBusinessClassRecord(@Field("ids") String ids, @Field("courseStatus") String courseStatus);

    /**
     *  预约课程
     *
     */
    @FormUrlEncoded()
    @POST("app/course/add")
    Observable<BaseBean<Integer>> addCourseGroup(@Field("studentId") String studentId, @Field("coachId") String coachId, @Field("coachName") String coachName,
                                                 @Field("courseSubject") String courseSubject, @Field("licenseType") String licenseType
            , @Field("trainCode") String trainCode, @Field("schoolId") String schoolId, @Field("trainDate") String trainDate,
                                                 @Field("trainInformation") String trainInformation, @Field("licenseNumber") String licenseNumber,@Field("trainGroup") String trainGroup);

    /**
     * Posts schoolId, studentId and proId and parses one StartEndDate. getAvaiableDateAreaByCoach
     * below reaches a sibling route with a coach id and an index added, and returns a list of date
     * strings instead. The key strings in the Field annotations, not the Java parameter names,
     * decide what the server receives. Renaming a parameter therefore changes nothing on the wire,
     * while editing a key does. A null value for any of the three leaves that key out of the form.
     */
    @FormUrlEncoded()
    @POST("app/schoolEmployeeInfo/getAvaiableDateArea")  //预约开放的时间区域
    Observable<BaseBean<StartEndDate>> getAvaiableDateArea(@Field("schoolId") String schoolId,
                                                           @Field("studentId") String studentId,
                                                           @Field("proId") String proId);

    /**
     * Adds coachId and index to the three fields of getAvaiableDateArea. The reply is parsed as a
     * list of String rather than a StartEndDate, so each element arrives as text in whatever
     * format the server uses; this interface does not fix it. index is declared as a String, so a
     * caller holding an int such as 2 must pass it as 2 in text form. The path has no leading
     * slash and is joined to the base URL's path. Null values are omitted, so leaving out index
     * sends just the other four keys.
     */
    @FormUrlEncoded()
    @POST("app/schoolEmployeeInfo/getAvaiableDateAreaByCoach")
    Observable<BaseBean<List<String>>> getAvaiableDateAreaByCoach(@Field("schoolId") String schoolId,
                                                                  @Field("studentId") String studentId,
                                                                  @Field("coachId") String coachId, @Field("proId") String proId,
                                                                  @Field("index") String index);

    /**
     *  查询驾校的预约时间范围
     *
     */
    @FormUrlEncoded
    @POST("/app/course/queryTimeAreaSchool")
    Observable<BaseBean<StartEndTime>> queryTimeAreaSchool(@Field("token") String token, @Field("schoolId") String schoolId);

    /**
     *  查询可预约的课程
     *
     */
    @FormUrlEncoded
    @POST("app/course/queryEffectiveCourse")
    Observable<BaseBean<List<CourseRecord>>> queryEffectiveCourse(@Field("token") String token,
                                                                  @Field("weekDays") String weekDays,
                                                                  @Field("coachIds") String coachIds,
                                                                  @Field("courseSubject") String courseSubject,
                                                                  @Field("trainCode") String trainCode,
                                                                  @Field("studentHopeTimeAreas") String studentHopeTimeAreas);


    /**
     *  更新用户信息
     *
     *  @return
     */
    @FormUrlEncoded
    @POST("/app/user/token/updateUser")
    Observable<BaseBean<NullBean>> updateUser(@FieldMap Map<String, String> map);

    /**
     *  修改用户资料
     *
     */
    @FormUrlEncoded
    @POST("/app/user/updateUserInfo")
    Observable<BaseBean<LoginBean>> updateUserInfo(@Field("token") String token, @Field("id") String id,
                                                   @Field("realname") String realname, @Field("gender") String gender,
                                                   @Field("mobile") String mobile, @Field("unionid") String unionid,
                                                   @Field("bindingType") String bindingType, @Field("cardType") String cardType,
                                                   @Field("cardNo") String cardNo, @Field("provinceCode") String provinceCode,
                                                   @Field("cityCode") String cityCode, @Field("areaCode") String areaCode,
                                                   @Field("detailedAddress") String detailedAddress, @Field("licenseType") String licenseType,
                                                   @Field("description") String description, @Field("email") String email,
                                                   @Field("schoolId") String schoolId, @Field("nickname") String nickname);

    /**
     *  修改用户资料
     *
     */
    @FormUrlEncoded
    @POST("/app/user/updateUserInfo")
    Observable<BaseBean<NullBean>> updateUserInfo(@FieldMap Map<String, String> map);

    /**
     *  @param token
     *  @param subjectCode
     *  @return
     */
    @FormUrlEncoded()
    @POST("/app/exam/token/todayExam")
    Observable<BaseBean<BusinessExam>> todayExam(@Field("token") String token, @Field("subjectCode") String subjectCode);

    /**
     * @param coachId  学员ID
     * @param dates    日期集合，如果是单个日期，就传一个
     * @param times    时间段集合，如果存多个，就存字符串集合
     * @param coachs   教练集合 ，如果是一个，就传一个,字符串集合
     * @param subjects 科目集合
     * @return
     */
    @FormUrlEncoded
    @POST("api/student/hope/update")
    Observable<BaseBean<NullBean>> studentHopeUpdate(@Field("studentId") String coachId, @Field("dates") String dates, @Field("times") String times,
                                                     @Field("coachs") String coachs, @Field("subjects") String subjects);


    /**
     * Posts only studentId to the update/time sub-route of the student hope group and parses the
     * reply as a bare String. The group's path begins with api/ rather than app/ and has no
     * leading slash, so it lands under the base URL's path. This route and update/coach below take
     * the same single key, so the two methods differ only in the route they hit. studentHopeUpdate
     * above sends dates, times, coaches and subjects to the parent route.
     */
    @FormUrlEncoded
    @POST("api/student/hope/update/time")
    Observable<BaseBean<String>> studentHopeTime(@Field("studentId") String studentId);

    /**
     * Has the same request shape as studentHopeTime, a single studentId field with a String reply,
     * but is aimed at the update/coach sub-route. Because the two share their signature, calling
     * one in place of the other compiles without complaint and changes only the server route, so
     * the method name is the only guard. The path is relative and so depends on the base URL's
     * path. If studentId is null the form goes out empty, because the field is dropped, not sent
     * as an empty value.
     */
    @FormUrlEncoded
    @POST("api/student/hope/update/coach")
    Observable<BaseBean<String>> studentHopeCoach(@Field("studentId") String studentId);

    /**
     * Posts its argument under the key id, not studentId, unlike the two update routes above, and
     * parses the reply as a single StudentHope. Like the rest of the student hope group, the api/
     * path has no leading slash and resolves against the base URL's path. A null id is left out of
     * the form, and the request still goes out with an empty body rather than failing on the
     * client.
     */
    @FormUrlEncoded
    @POST("api/student/hope/findById")
    Observable<BaseBean<StudentHope>> studentHopeFindById(@Field("id") String id);


    /**
     *  驾校招生主页接口
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/activity/apiv1/getCouponBySchoolCode")
    Observable<BaseBean<GetTiKuVersionBean>> getCouponBySchoolCode(@Field("sign") String sign, @Field("data") String data);

    /**
     *  驾校招生领取红包
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/activity/apiv1/giftCoupon")
    Observable<BaseBean<NullBean>> giftCoupon(@Field("sign") String sign, @Field("data") String data);

    /**
     *  优惠券查询
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/coupon/apiv1/couponList")
    Observable<BaseBean<List<CouponBean>>> couponList(@Field("sign") String sign, @Field("data") String data);

    /**
     *  激活优惠券
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/coupon/apiv1/activation")
    Observable<BaseBean<GetTiKuVersionBean>> activation(@Field("sign") String sign, @Field("data") String data);

    /**
     *  捐赠优惠券
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/coupon/apiv1/donationCoupon")
    Observable<BaseBean<String>> donationCoupon(@Field("sign") String sign, @Field("data") String data);

    /**
     *  查询分销员信息
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/findSPByUserId")
    Observable<BaseBean<SuperPartnerInfoBean>> findSPByUserId(@Field("sign") String sign, @Field("data") String data);

    /**
     *  查询我的收益
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/myIncome")
    Observable<BaseBean<SpIncomeBean>> myIncome(@Field("sign") String sign, @Field("data") String data);

    /**
     *  查询分销员的学员
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/queryStudentBySPUserId")
    Observable<BaseBean<List<DistributionCenterStudentBean>>> queryStudentBySPUserId(@Field("sign") String sign, @Field("data") String data);

    /**
     *  查询佣金收入
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/myCommissionRevenue")
    Observable<BaseBean<MyIncomeInfoBean>> myCommissionRevenue(@Field("sign") String sign, @Field("data") String data);

    /**
     *  查询佣金支出
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/myCommissionPayments")
    Observable<BaseBean<MyIncomeInfoBean>> myCommissionPayments(@Field("sign") String sign, @Field("data") String data);

    /**
     *  领取优惠券
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/receiveAcoupon")
    Observable<BaseBean<String>> receiveAcoupon(@Field("sign") String sign, @Field("data") String data);

    /**
     *  保存分销员信息
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/save")
    Observable<BaseBean<String>> parentnerSave(@Field("sign") String sign, @Field("data") String data);

    /**
     *  查询驾校
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/coupon/apiv1/querySchool")
    Observable<BaseBean<List<SuperPartnerSchoolBean>>> querySchool(@Field("sign") String sign, @Field("data") String data);

    /**
     *  保存提现
     *
     */
    @FormUrlEncoded
    @POST("/wholelink/super/parentners/saveWithdrawDeposit")
    Observable<BaseBean<NullBean>> saveWithdrawDeposit(@Field("sign") String sign, @Field("data") String data);



    /**
     *  资源列表
     *
     */
    @FormUrlEncoded
    @POST("/vvid/app/indexResourseList")
    Observable<BaseBean<List<MomentsStyleListBean>>> indexResourseList(@Field("userCode") String userCode);

    /**
     *  用户资源列表
     *
     */
    @FormUrlEncoded
    @POST("/vvid/app/resourseListForUser")
    Observable<BaseBean<JsonObject>> resourseListForUser(@Field("userCode") String userCode);


    /**
     *  删除资源
     *
     */
    @POST("/vvid/app/deleteResourse")
    Observable<BaseBean<JsonObject>> deleteResourse(@Body RequestBody requestBody);

    /**
     *  更新浏览次数
     *
     */
    @FormUrlEncoded
    @POST("/app/media/updateViewCount")
    Observable<BaseBean<NullBean>> updateViewCount(@Field("sign") String sign,@Field("id") String id);

    /**
     *  获取学车视频
     *
     */
    @FormUrlEncoded
    @POST("/app/media/getLearnDrivingVideo")
    Observable<BaseBean<List<LearnDrivingVideoVO>>> getLearnDrivingVideo(@Field("token") String token, @Field("type") String type,
                                                                         @Field("subject") String subject, @Field("licenseType") String licenseType);

    /**
     *  获取学车视频子项
     *
     */
    @FormUrlEncoded
    @POST("/app/media/getLearnDrivingitem")
    Observable<BaseBean<List<LearnDrivingVideoVO>>> getLearnDrivingitem(@Field("token") String token, @Field("pid") String pid);

    /**
     *  保存视频观看记录
     *
     */
    @FormUrlEncoded
    @POST("/app/media/saveStudyMediaRecord")
    Observable<BaseBean<NullBean>> saveStudyMediaRecord(@Field("token") String token, @Field("mediaId") String mediaId, @Field("watchDuration") String watchDuration);

    /**
     *  查询新闻分页列表数据
     *
     */
    @FormUrlEncoded
    @POST("/tianqu/learning/v1/queryLearning")
    Observable<BaseBean<List<QueryLearningBean>>> queryLearning(@Field("sign") String sign, @Field("data") String data);

    /**
     * Queries practice records with the sign and data pair that every tianqu and wholelink route
     * in this interface takes. Both are opaque Strings built by the caller, and nothing here
     * builds, signs or alters them beyond ordinary form URL encoding. The reply is parsed as a
     * list of HistoryScore, the same bean getHistoryScores returns from a GET on the MBC record
     * route, so both replies share one model. The leading slash roots the path at the host.
     */
    @FormUrlEncoded
    @POST("/tianqu/practice/records/query")
    Observable<BaseBean<List<HistoryScore>>> tianJuRecordQuery(@Field("sign") String sign, @Field("data") String data);

    /**
     * Posts the same sign and data pair to the maxScore route and parses the reply as a bare
     * String, so a score arrives as text and any arithmetic on it needs parsing by the caller. The
     * parameters match tianJuRecordQuery exactly, so calling one in place of the other compiles.
     * Only the route and the reply type tell the two apart.
     */
    @FormUrlEncoded
    @POST("/tianqu/practice/records/maxScore")
    Observable<BaseBean<String>> tianJuRecordQueryMax(@Field("sign") String sign, @Field("data") String data);

    /**
     * Saves a practice record through the same sign and data envelope. Whatever is saved travels
     * inside data as text the caller composes. The payload type is NullBean, so no saved object
     * comes back. As with the other record routes, a null sign or data is left out of the body,
     * and the leading slash roots the path at the host. The error-record routes further down use
     * the same shape for their query, delete and save calls.
     */
    @FormUrlEncoded
    @POST("/tianqu/practice/records/save")
    Observable<BaseBean<NullBean>> tianJuRecordSave(@Field("sign") String sign, @Field("data") String data);

    /**
     * 题库版本检查
     *
     */
    @FormUrlEncoded
    @POST("/tianqu/question/bank/updatechecking")
    Observable<BaseBean<GetTiKuVersionBean>> updateChecking(@Field("sign") String sign, @Field("data") String data);

    /**
     * 题库增量更新
     *
     */
    @FormUrlEncoded
    @POST("/tianqu/question/bank/updateIncrease")
    Observable<BaseBean<List<KaoLaTiKu>>> updateIncrease(@Field("sign") String sign, @Field("data") String data);

    /**
     * 按类型查询信息
     *
     */
    @FormUrlEncoded
    @POST("/tianqu/infoapp/queryInfoByType")
    Observable<BaseBean<ClassModeIinfoBean>> queryInfoByType(@Field("sign") String sign, @Field("data") String data);

    /**
     * 分页查询展示数据
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<List<CommunityTabBean>>> queryCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize, @Field("userId") String userId, @Field("content") String content, @Field("moduleId") String moduleId, @Field("schoolId") String schoolId,@Field("replyUserId") String replyUserId);


    /**
     * 分页查询模块帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<CommunityTabLoadMoreBean>> queryModuleCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("moduleId") String moduleId);
    /**
     * 搜索帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<CommunityTabLoadMoreBean>> searchCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("content") String content);

    /**
     * 读取帖子回复
     *
     */
    @FormUrlEncoded
    @POST("/app/community/readCommunityReply")
    Observable<BaseBean<List<CommunityMoudlesBean>>> readCommunityReply(@Field("token") String token, @Field("id") String id);

    /**
     * 添加帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/addCommunityPosts")
    Observable<BaseBean<NullBean>> addCommunityPosts(@Field("token") String token, @Field("content") String content, @Field("moduleId") String moduleId, @Field("moduleName") String moduleName, @Field("postsPicture") String postsPicture, @Field("ownerId") String ownerId, @Field("parentId") String parentId);

    /**
     * 添加帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/addCommunityPosts")
    Observable<BaseBean<NullBean>> addCommunity(@Field("token") String token, @Field("content") String content, @Field("moduleId") String moduleId, @Field("moduleName") String moduleName, @Field("postsPicture") String postsPicture, @Field("postsConstringentPicture") String postsConstringentPicture);

    /**
     *删除帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/token/delete")
    Observable<BaseBean<NullBean>> delCommunityPosts(@Field("token") String token,@Field("id") String id);

    /**
     *获取社区模块
     *
     */
    @POST("/app/community/queryCommunityModule")
    Observable<BaseBean<List<CommunityMoudlesBean>>> queryCommunityModule();

    /**
     *给帖子点赞
     *
     */
    @FormUrlEncoded
    @POST("/app/community/likeCommunityPosts")
    Observable<BaseBean<NullBean>> likeCommunityPosts(@Field("token") String token,@Field("postsId") String postsId);

    /**
     *查询前三的帖子
     *
     */
    @POST("/app/community/queryTopThreeCommunityPosts")
    Observable<BaseBean<List<CommunityDetailsBean>>> queryTopThreeCommunityPosts();

    /**
     *分页获取展示帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts4Show")
    Observable<BaseBean<List<CommunityTabBean>>> queryCommunityPostsShow(@Field("token") String token,@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);


    /**
     *根据id获取帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPostsById")
    Observable<BaseBean<CommunityDetailsBean>> queryCommunityPostsById(@Field("token") String token, @Field("postsId") String postsId);


    /**
     * 查询帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<CommunityTabLoadMoreBean>> queryNewCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    /**
     * 查询动态回复我的帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<CommunityTabLoadMoreBean>> queryReplyCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("replyUserId") String replyUserId);

    /**
     * 查询我的帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<CommunityTabLoadMoreBean>> queryMyCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("userId") String userId);

    /**
     * 查询本校帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/queryCommunityPosts")
    Observable<BaseBean<CommunityTabLoadMoreBean>> queryMySchoolCommunityPosts(@Field("token") String token, @Field("pageNum") int pageNum, @Field("pageSize") int pageSize,@Field("schoolId") String schoolId);

    /**
     * 屏蔽用户
     *
     */
    @FormUrlEncoded
    @POST("/app/community/token/saveCommunityBlacklist")
    Observable<BaseBean<NullBean>> saveCommunityBlackList(@Field("token") String token, @Field("dislikeUserId") String dislikeUserId);

    /**
     * 举报帖子
     *
     */
    @FormUrlEncoded
    @POST("/app/community/token/saveCommunityComplaint")
    Observable<BaseBean<NullBean>> saveCommunityComplaint(@Field("token") String token, @Field("postsId") String postsId,@Field("content") String content);
    /**
     * 上传图片接口
     *
     */
    @POST("oss/upload/image")
    Observable<BaseBean<String>> upLoadImage(@Body RequestBody drawable);

    /**
     * 上传并压缩图片接口
     *
     */
    @POST("oss/upload/image/compress")
    Observable<BaseBean<UploadImageBean>> uploadAndCompressImage(@Body RequestBody drawable);

    /**
     * 查询易错题
     *
     */
    @GET("MBC/theoerticalQuestion/easyWrongForApp")
    Observable<BaseBean<List<EasyWrongBean>>> easyWrongForApp();

    /**
     * 提交题目纠错
     *
     */
    @POST("MBC/ErrorCorrection/save")
    Observable<BaseBean<NullBean>> saveErrorCorrection(@Body ErrorCorrectionBean errorCorrectionBean);

    /**
     * app考拉分页首页查询
     *
     */
    @FormUrlEncoded
    @POST("app/kaola/queryKaolaDynamics")
    Observable<BaseBean<PageInfo<KaolaDynamic>>> queryKaolaDynamics(@Field("token") String token, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * 查询首页轮播图
     *
     */
    @FormUrlEncoded
    @POST("/app/banner/queryBanner")
    Observable<BaseBean<List<KaoLaBannerBean>>> queryBanner(@Field("schoolId") String schoolId);

    /**
     * 获取通知类型列表
     *
     */
    @FormUrlEncoded
    @POST("app/notification/getNotificationTypeList")
    Observable<BaseBean<List<NotificationType>>> getNotificationTypeList(@Field("token") String token);

    /**
     * 分页查询通知
     *
     */
    @FormUrlEncoded
    @POST("app/notification/querynotificationUserForShow")
    Observable<BaseBean<NotificationsBean>> queryNotificationTypecode(@Field("token") String token, @Field("pageNum") String pageNum,@Field("pageRows") String pageRows,@Field("typeCode") String typeCode);

    /**
     * 删除全部通知
     *
     */
    @FormUrlEncoded
    @POST("/app/notification/deleteAllNotifications")
    Observable<BaseBean<NullBean>> deleteAllNotifications(@Field("token") String token,@Field("typeCode") String typeCode);

    /**
     * 删除通知
     *
     */
    @FormUrlEncoded
    @POST("/app/notification/deleteNotifications")
    Observable<BaseBean<NullBean>> deleteNotifications(@Field("token") String token,@Field("ids") String notificationIds);


    /**
     * 获取视频资源详情
     *
     */
    @GET("/vvid/app/resource/info/{id}")
    Observable<BaseBean<FengCaiShiPinInfoBean>> resourseInfoById(@Path("id") String id);

    /**
     *  验证码登录
     *
     */
    @FormUrlEncoded
    @POST("/app/user/loginByVerificationCode")
    Observable<BaseBean<LoginBean>> loginByVerificationCode(@Field("phone") String phone,@Field("verificationCode") String verificationCode,@Field("registerId") String registerId);

    /**
     *  获取手机机验证码
     *
     *  @param cellphone 手机号码
     *  @return
     */
    @FormUrlEncoded
    @POST("/app/message/getSMSNo")
    Observable<BaseBean<NullBean>> getSmsNo(@Field("cellphone") String cellphone);


    /**
     * Hits the same verification-code login route as loginByVerificationCode and shares the phone
     * and verificationCode keys. Its third field is realname, where the other method sends
     * registerId. Both reply with a LoginBean. Because null fields are omitted, a null realname
     * here and a null registerId there produce the same request. The two methods differ on the
     * wire only when that third value is set. Both Java signatures are three Strings, so they
     * could not be overloads under one name; the name suffix keeps them apart, and calling one in
     * place of the other still compiles.
     */
    @FormUrlEncoded
    @POST("/app/user/loginByVerificationCode")
    Observable<BaseBean<LoginBean>> loginByVerificationCodeWenMang(@Field("phone") String phone,@Field("verificationCode") String verificationCode,@Field("realname") String realname);


    /**
     * 获取地图数据
     *
     */
    @GET("/app/track/getMapData")
    Observable<BaseBean<PintsBean>> getMapData(@Query("schoolCode") String schoolCode, @Query("licenseType") String licenseType, @Query("version") String version);

    /**
     * 获取附近车辆
     *
     */
    @GET("/app/find/nearCar")
    Observable<BaseBean<List<NearCarBean>>> getNearCar(@Query("schoolCode") String schoolCode, @Query("licenseType") String licenseType, @Query("customerId") String customerId);

    /**
     * 查询用户任务
     *
     */
    @GET("/app/query/usertask")
    Observable<BaseBean<List<NearCarBean>>> getUsertask(@Query("customerId") String customerId);

    /**
     * 叫车
     *
     */
    @FormUrlEncoded
    @POST("/autodriving/callforcar")
    Observable<BaseBean<NullBean>> callforcar(@Field("Userid") String customerId, @Field("TaskInfo") String TaskInfo);

    /**
     * 查找车辆
     *
     */
    @FormUrlEncoded
    @POST("/app/orientation/find")
    Observable<BaseBean<List<FindCarBean>>> findCar(@Field("token") String token);

    /**
     *  按时间段查询课程安排
     *
     */
    @FormUrlEncoded
    @POST("/app/course/token/CourseSchedules4Calendar")
    Observable<BaseBean<JsonObject>> CourseSchedules4Calendar(@Field("token") String token,
                                                              @Field("startTime") String startTime,
                                                              @Field("endTime") String endTime);
    /**
     *  根据教练id查询
     *
     */
    @FormUrlEncoded
    @POST("/app/course/token/courseSchedulesByCoachDate")
    Observable<BaseBean<JsonObject>> courseSchedulesByCoachDate(@Field("token") String token,
                                                              @Field("coachId") String coachId,
                                                              @Field("startTime") String startTime,
                                                              @Field("endTime") String endTime);

    /**
     * 根据条件查询受欢迎的产品和驾校列表
     */
    @FormUrlEncoded
    @POST("/app/school/getRecommendedProduct")
    Observable<BaseBean<List<RecommendProductsBean>>> getRecommendedProduct(@Field("labels") String adCode, @Field("longitude") String lng, @Field("latitude") String lat);

    /**
     * 根据条件查询受欢迎的驾校列表
     */
    @FormUrlEncoded
    @POST("app/school/getRecommendedDriverSchool")
    Observable<BaseBean<List<School>>> getRecommendedDriverSchool(@Field("labels") String adCode, @Field("longitude") String lng, @Field("latitude") String lat);

    /**
     * 获取直播流列表
     */
    @GET("/app/ali/live/v2/stream/list")
    Observable<BaseBean<LiveBroadcastBean>> streamList(@Query("parent") String strategyType, @Query("token") String token);

    /**
     * 查询直播人数
     */
    @GET("/app/ali/live/user/num/{schoolId}/{uid}")
    Observable<BaseBean<LiveNumBean>> queryNum(@Path("schoolId") String schoolId, @Path("uid") String uid);

    /**
     *  用户报名接口
     *
     */
    @FormUrlEncoded
    @POST("/app/user/customerSignUp")
    Observable<BaseBean<NullBean>> customerSignUp(@Field("token") String token, @Field("schoolId") String schoolId, @Field("productId") String productId
            , @Field("realname") String realname, @Field("mobile") String mobile, @Field("residenceType") String residenceType
            , @Field("cardType") String cardType, @Field("cardNo") String cardNo, @Field("detailedAddress") String detailedAddress
            , @Field("referrer") String referrer, @Field("idCardImageFront") String idCardImageFront, @Field("idCardImageBack") String idCardImageBack
            , @Field("idPhoto") String idPhoto, @Field("branchId") String branchId, @Field("branchName") String branchName
            , @Field("source") String source,@Field("licenseType") String licenseType);


    /**
     * 选课
     */
    @POST("/app/course/pickCourse")
    Observable<BaseBean<List<TimeSlotsExcelBean>>> pickCourse(@Body RequestBody json);

    /**
     * A GET whose two Path parameters are substituted into the URL template after Retrofit
     * URL-encodes them. For example, imRoomId r1 and userId u2 give
     * /live/redpackage/checkIfexistRedPacket/r1/u2. A null value for either placeholder makes
     * Retrofit throw an IllegalArgumentException while building the request, so no request is sent
     * with a gap in the path. Nothing goes in a body. The leading slash means the route resolves
     * from the host root, like the other /live routes below.
     */
    @GET("/live/redpackage/checkIfexistRedPacket/{imRoomId}/{userId}")
    Observable<BaseBean<ImRedPacketBean>> checkIfexistRedPacket(@Path("imRoomId") String imRoomId, @Path("userId") String userId);

    /**
     * Posts a RequestBody unchanged. Retrofit passes this type through without its converters, so
     * the media type and bytes are whatever the caller built. The parameter is named json, but the
     * type enforces nothing about the format. There is no FormUrlEncoded because no form fields
     * are involved. A null body makes Retrofit throw an IllegalArgumentException before sending.
     * The reply is parsed as one ImRedPacketBean, the same bean checkIfexistRedPacket above
     * returns.
     */
    @POST("/live/redpackage/user/getUserRedPacket")
    Observable<BaseBean<ImRedPacketBean>> getUserRedPacket(@Body RequestBody json);

    /**
     * Posts a caller-built RequestBody to the chat route and parses an ImLiveRoomBean. As with
     * getUserRedPacket, the body passes through without conversion, so the caller fixes its media
     * type when creating it. Retrofit rejects a null body with an IllegalArgumentException before
     * any request is made. The path has a leading slash and resolves from the host root, like the
     * other /live routes here.
     */
    @POST("/live/chat/getRoomInfoForPullUrl")
    Observable<BaseBean<ImLiveRoomBean>> getRoomInfoForPullUrl(@Body RequestBody json);

    /**
     * Sends a caller-built RequestBody to the cashOutAmount route. The payload is parsed as
     * NullBean, so no amount or other object comes back in the reply. The method name says
     * cashoutAll while the route says cashOutAmount, so searching by one will not find the other.
     * The body passes through unconverted, and a null body throws before anything is sent.
     */
    @POST("/live/cashout/cashOutAmount")
    Observable<BaseBean<NullBean>> cashoutAll(@Body RequestBody json);

    /**
     *  标记通知已读
     *
     */
    @FormUrlEncoded
    @POST("/app/notification/readNotification")
    Observable<BaseBean<NullBean>> readNotification(@Field("token") String token,
                                                    @Field("id") String id,
                                                    @Field("notificationId") String notificationId);

    /**
     * 获取直播间
     */
    @FormUrlEncoded
    @POST("/live/app/room/user/code")
    Observable<BaseBean<LiveRoomBean>> roomCode(@Field("roomId") String roomId,
                                                @Field("token") String token,
                                                @Field("userId") String userId);

    /**
     * A GET with one Path placeholder written ID in capitals. The name in the Path annotation must
     * match the placeholder exactly, because Retrofit matches names case-sensitively. Retrofit
     * throws an IllegalArgumentException when a template placeholder has no matching Path
     * parameter. The value is URL-encoded before substitution, and a null value fails the call on
     * the client. The reply payload is a bare String for the caller to interpret.
     */
    @GET("/live/cashout/user/redpackage/{ID}")
    Observable<BaseBean<String>> redpackage(@Path("ID") String ID);

    /**
     * 查询错题记录

     */
    @POST("/tianqu/error/records/query")
    @FormUrlEncoded
    Observable<BaseBean<List<TianJuErrorRecordBean>>> tianJuErrorRecordQuery(@Field("sign") String sign, @Field("data") String data);

    /**
     * 删除错题记录

     */
    @POST("/tianqu/error/records/delete")
    @FormUrlEncoded
    Observable<BaseBean<NullBean>> tianJuErrorRecordDelete(@Field("sign") String sign, @Field("data") String data);

    /**
     * 保存错题记录

     */
    @POST("/tianqu/error/records/save")
    @FormUrlEncoded
    Observable<BaseBean<NullBean>> tianJuErrorRecordSave(@Field("sign") String sign, @Field("data") String data);

    /**
     * 查询学员评估分数
     *
     */
    @GET("/user")
    Observable<BaseBean<AssessmentBean>> getAssessmentScore(@Query("userId") String customerId);

    /**
     * The second parameter is sent on the wire as questionTitle, so callers must pass the
     * question's title there. The reply is parsed as a CourseRecord.
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/saveQuestioin")
    Observable<BaseBean<CourseRecord>> saveQuestioin(@Field("token") String token, @Field("questionTitle") String questionTitle, @Field("moduleId")
            String moduleId, @Field("moduleName")
                                                             String moduleName, @Field("description") String description, @Field("questionPicture") String questionPicture);

    /**
     * 查询我的提问
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/queryQuestioin")
    Observable<BaseBean<QuestionsAndAnswersBean>> queryMyQuestioin(@Field("token") String token, @Field("userId")
            String userId,@Field("pageNum") String pageNum,@Field("pageSize") String pageSize);

    /**
     * 查询问题列表
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/queryQuestioin")
    Observable<BaseBean<QuestionsAndAnswersBean>> queryQuestioin(@Field("token") String token,@Field("schoolId") String schoolId,@Field("pageNum") String pageNum,@Field("pageSize") String pageSize);

    /**
     * The second parameter is sent as questionId, so it must hold the id of the question being
     * answered.
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/answerQuestion")
    Observable<BaseBean<NullBean>> answerQuestion(@Field("token") String token, @Field("questionId") String questionId, @Field("answerContent")
            String answerContent, @Field("answerPicture")
                                                          String answerPicture);

    /**
     * 查询问题的回答
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/queryAnswer")
    Observable<BaseBean<QuestionDetailsBean>> queryAnswer(@Field("token") String token, @Field("questionId") String questionId);

    /**
     * 收藏问题
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/collectionQuestion")
    Observable<BaseBean<CollectionBean>> collectionQuestion(@Field("token") String token, @Field("questionId") String questionId);

    /**
     * 查询推荐问题
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/queryRecommendQuestion")
    Observable<BaseBean<QuestionsAndAnswersBean>> queryRecommendQuestion(@Field("token") String token, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * 查询收藏的问题
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/queryCollectionQuestions")
    Observable<BaseBean<QuestionsAndAnswersBean>> queryCollectionQuestion(@Field("token") String token, @Field("pageNum") String pageNum, @Field("pageSize") String pageSize);

    /**
     * 查询我的回答记录
     *
     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/queryMyAnswers")
    Observable<BaseBean<MyAnswersBean>> queryMyAnswers(@Field("token") String token);

    /**
     * Posts six fields, token, userId, coachEstimate, courseEstimate, content and courseRecordId,
     * to a relative path joined to the base URL's path. Both estimates are Strings, so a value of
     * 5 is sent as the text 5. This interface checks neither range nor presence, and a null
     * estimate is simply omitted. The payload is NullBean. queryCourseEstimateByCoach below reads
     * estimates back for a coach as a PageInfo of SystemCourseEstimate, but it sends only coachId,
     * so paging there is left to the server.
     */
    @FormUrlEncoded
    @POST("app/courseEstimate/saveCourseEstimate")
    Observable<BaseBean<NullBean>> saveCourseEstimate(@Field("token") String token,@Field("userId") String userId,@Field("coachEstimate") String coachEstimate,@Field("courseEstimate") String courseEstimate,@Field("content") String content, @Field("courseRecordId")String courseRecordId);

    /**
     * 查询教练的课程评价
     */
    @FormUrlEncoded
    @POST("app/courseEstimate/queryCourseEstimateByCoach")
    Observable<BaseBean<PageInfo<SystemCourseEstimate>>> queryCourseEstimateByCoach(@Field("coachId") String coachId);


    /**
     * Posts mobile and realname to a save route and parses a NullBean payload, so no id or record
     * comes back to the caller. The leading slash resolves the path from the host root. A null
     * value is dropped from the body, so calling with only a mobile sends just that key. The phone
     * number travels under different keys across this interface: mobile here, phone in
     * loginByVerificationCode, username in userLogin and cellphone in the SMS calls. Each route
     * must get the key it declares.
     */
    @FormUrlEncoded
    @POST("/app/illiteracyQuestionBankUser/save")
    Observable<BaseBean<NullBean>> illiteracyQuestionBankUserSave(@Field("mobile") String mobile,@Field("realname") String realname);



    /**
    * 给回答点赞

     */
    @FormUrlEncoded
    @POST("/app/intelligentSpecialist/token/likeAnswer")
    Observable<BaseBean<NullBean>> likeAnswer(@Field("token") String token,@Field("answerId") String answerId);

    /**
     * 查询教练课程安排
     */
    @FormUrlEncoded
    @POST("/app/course/courseSchedulesByCoach")
    Observable<BaseBean<CourseSchedulesForCoachVO>> queryCourseByCoach(@Field("token") String token, @Field("coachId") String customerId, @Field("trainDate") String trainDate, @Field("num") String totalCnt);

    /**
     *  查询学员课程体系
     *
     */
    @FormUrlEncoded
    @POST("/app/courseSystem/token/query")
    Observable<BaseBean<List<SettingCourseOriginalBean>>> queryStudentCourse(@Field("token") String token, @Field("userId") String userId,
                                                                             @Field("courseId") String courseId, @Field("licenseType") String licenseType,
                                                                             @Field("courseSubject") String courseSubject);

    /**
     *  确认学员课程体系
     *
     */
    @FormUrlEncoded
    @POST("/app/courseSystem/token/confirmCourseSystem")
    Observable<BaseBean<SchoolConfigurationBean>> confirmStudentCourse(@Field("token") String token, @Field("ids") String ids, @Field("courseId") String courseId);

    /**
     *  获取最新练车报告
     *
     */
    @GET("/app/track/getLatestPracticeReport")
    Observable<BaseBean<List<LatestPracticeReportBean>>> getLatestPracticeReport(@Query("customerId") String customerId);

    /**
     * Posts the argument, named coachId in Java, under the form key customerId. The key string
     * decides what the server receives, so the Java name has no effect on the request. The reply
     * is a list of String, each a date as text in whatever format the server sends. The route has
     * no leading slash, unlike its neighbours under /app/track/. It is therefore joined to the
     * base URL's path and reaches the same tree as they do only when that path is empty.
     */
    @FormUrlEncoded
    @POST("app/track/queryTrainingDate")
    Observable<BaseBean<List<String>>> queryTrainingDate(@Field("customerId") String coachId);

    /**
     * Differs from getLatestPracticeReport above only by a lowercase r in its name. This method
     * POSTs a form with customerId to the same route that one GETs with a customerId query
     * parameter. It parses the reply as a list of AllPracticeReportBean instead of
     * LatestPracticeReportBean. Java treats the two names as distinct methods, so picking the
     * wrong one compiles and silently changes both the verb and the reply type. The Java name
     * coachId does not matter; the value is sent as customerId.
     */
    @FormUrlEncoded
    @POST("/app/track/getLatestPracticeReport")
    Observable<BaseBean<List<AllPracticeReportBean>>> getLatestPracticereport(@Field("customerId") String coachId);

    /**
     * Posts customerId, taken from the parameter named coachId, to the getAllPracticeReport route.
     * It parses the same list of AllPracticeReportBean as getLatestPracticereport, so both replies
     * share one element type. The leading slash roots the path at the host.
     * getPracticeReportAllDays further down reaches a different track route,
     * getPracticeReport4AllDays, and returns ReportRoteSBean, so the similar names do not mean
     * interchangeable results.
     */
    @FormUrlEncoded
    @POST("/app/track/getAllPracticeReport")
    Observable<BaseBean<List<AllPracticeReportBean>>>  getAllPracticeReport(@Field("customerId") String coachId);


    /**
     *  更新浏览次数
     *
     */
    @FormUrlEncoded
    @POST("/tianqu/learning/v1/viewCount")
    Observable<BaseBean<NullBean>> viewCount(@Field("sign") String sign,
                                             @Field("data") String data);

    /**
     *  智能客服回复
     *
     */
    @POST("/app/chat/reply")
    Observable<BaseBean<SystemQuestionAnswerResponse>> chatReply(@Body ChatReplyRequest chatReplyRequest);

    /**
     *  保存反馈
     *
     */
    @FormUrlEncoded
    @POST("/app/chat/saveTickling")
    Observable<BaseBean<NullBean>> saveTickling(@Field("token") String token,
                                             @Field("questionTitle") String questionTitle,
                                            @Field("ticklingType") String ticklingType);



    /**
     * Posts an id and a primitive boolean isSolved. Retrofit turns the boolean into the text true
     * or false. Because a primitive cannot be null, the isSolved key is always present, while a
     * null id is dropped from the form. The reply is a bare String. The empty parentheses on
     * FormUrlEncoded change nothing. Unlike saveTickling above, no token is sent with this
     * request.
     */
    @FormUrlEncoded()
    @POST("/app/chat/solveCount")
    Observable<BaseBean<String>> chatSolveCount(@Field("id") String id, @Field("isSolved") boolean isSolved);


    /**
     *  获取轨迹数据
     *
     */
    @GET("/app/track/getTrackData")
    Observable<BaseBean<MyTrackResultOutside>> getTrackData(@Query("practiceId") String practiceId);

    /**
     *  获取练车分析
     *
     */
    @GET("/app/track/getPracticeAnalysis")
    Observable<BaseBean<List<PracticeAnalysisBean>>> getPracticeAnalysis(@Query("customerId") String customerId);


    /**
     *  提交刷题成绩
     *
     */
    @POST("/MBC/theoerticalQuestion/record")
    Observable<BaseBean<NullBean>> theoerticalQuestionRecord(@Body TiKuSubmit tiKuRecordBean);

    /**
     *  提交刷题成绩
     *
     */
    @POST("/MBC/theoerticalQuestion/record")
    Observable<BaseBean<NullBean>> theoerticalQuestionRecordDB(@Body TiKuRecord tiKuRecordBean);

    /**
     *  批量提交刷题成绩
     *
     */
    @POST("/MBC/theoerticalQuestion/recordBatch")
    Observable<BaseBean<List<RecordBatchResult>>> theoerticalQuestionRecordBarchDB(@Body List<TiKuRecord> tiKuRecordBean);

    /**
     *  题库首页信息
     *
     */
    @GET("/MBC/APP/MainPage/School/User/Subject/Type/cityname")
    Observable<BaseBean<UserTikuInfo>> getAppTiKuMainPage(@Query("schoolCode") String schoolCode,
                                                          @Query("username") String username,
                                                          @Query("subject") String subject,
                                                          @Query("type") String type,
                                                          @Query("cityname") String cityname);


    /**
     *  查询刷题历史成绩
     *
     */
    @GET("/MBC/theoerticalQuestion/record")
    Observable<BaseBean<List<HistoryScore>>> getHistoryScores(@Query("subject") String subject,
                                                              @Query("questionType") String questionType,
                                                              @Query("username") String username,
                                                              @Query("practiceType") String practiceType,
                                                              @Query("schoolId") String schoolId,
                                                              @Query("sidx") String sidx,
                                                              @Query("sord") String sord);


    /**
     * 练车时间查询 - 我的轨迹
     *
     * @return
     */
    @FormUrlEncoded()
    @POST("/app/track/getCustomerDateTraining")
    Observable<BaseBean<List<TraninngTrackDTO>>> getCustomerDateTraining(@Field("customerId") String id, @Field("trainingItemCode") String code);

    /**
     * 近期练车分析
     *
     * @return
     */
    @GET("/dateCenter/getPracticeRecentAnalysis")
    Observable<BaseBean<List<AanalysisDateCenterBean>>> getPracticeRecentAnalysis(@Query("customerId")String customerId);

    /**
     * 查询全部练车报告
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/app/track/getPracticeReport4AllDays")
    Observable<BaseBean<List<ReportRoteSBean>>> getPracticeReportAllDays(@Field("customerId")String customerId);

    /**
     * 近期错误点
     *
     * @return
     */
    @GET("/app/track/getRecentPracticeError")
    Observable<BaseBean<List<RecentPracticeErrorBean>>> getRecentPracticeError(@Query("customerId")String customerId);

    /**
     * 近期错误点
     *
     * @return
     */
    @GET("/dateCenter/getRecentPracticeError")
    Observable<BaseBean<List<RecentPracticeErrorDateCenterBean>>> getRecentPracticeErrorDateCenter(@Query("customerId")String customerId);

    /**
     * 练车分析
     *
     * @return
     */
    @GET("/dateCenter/getPracticeAnalysis")
    Observable<BaseBean<List<ParcticeAnalysisDateCenterBean>>> getPracticeAnalysisDateCenter(@Query("customerId")String customerId);

    /**
     * 科目介绍查询
     *
     * @return
     */
    @GET("/app/subjectIntro/query")
    Observable<BaseBean<List<ClassSubjectThreeIntroBean>>> subjectIntroQuery(@Query("token") String token,
                                                                             @Query("subject") String subject,
                                                                             @Query("vehicleModel") String vehicleModel);

    /**
     * 获取客户总数
     *
     * @return
     */
    @POST("app/user/getCustomerCount")
    Observable<BaseBean<String>> getCustomerCount();


    /**
     * 获取直播间
     *
     * @return
     */
    @GET("/live/app/room/list")
    Observable<BaseBean<List<LiveRoomBean>>> getRoomId(@Query("token")String token,
                                                       @Query("userId")String userId);

    /**
     * 获取驾校直播配置
     *
     * @return
     */
    @GET("/live/app/school/config")
    Observable<BaseBean<LiveRoomBean>> getSchool(@Query("schoolCode")String schoolCode);

    /**
     * 更新推送注册id
     */
    @GET("/RchWebContent/user/updateCustomerRegisterId")
    Observable<BaseBean<NullBean>> updataRegisterId(@Query("customerUid")String customerUid,
                                                    @Query("registerID")String registerID);
}
