/*
 * Holds the server endpoint URLs the app calls, plus static helpers that send requests to them
 * through OkHttpUtils. Most URLs are built by joining BASEURL or RESOURCEBASEURL with a path when
 * the class is initialized. Each request helper except downloadFile first checks connectivity
 * against BaseApplication._context. When offline, it returns without ever calling the callback,
 * and most helpers also hide CustomProgress first. Otherwise it builds a GET, form POST, JSON
 * POST, raw-file POST or multipart request and executes it with the caller's callback. Some
 * requests get a tag (the URL or a Context) so that cancelRequest can later cancel them by that
 * same object.
 */
package com.talmetor.jky.api;

import android.content.Context;

import com.talmetor.jky.base.BaseApplication;
import com.talmetor.jky.commonutils.NetWorkUtils;
import com.talmetor.jky.interfaces.BeanCallBack;
import com.talmetor.jky.view.CustomProgress;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.Map;

import okhttp3.MediaType;

/**
 * API接口相关
 */
public class JqrjlApi {
  
    /**
     * These fields are not final, but the URL constants below copy BASEURL's value once, during
     * class initialization. Reassigning BASEURL at runtime therefore changes only code that reads
     * BASEURL directly, not the precomputed endpoint strings.
     */
    public static String BASEURL = "https://api.drivingapp.example";
    /**
     * A separate host that is not joined onto any of the URLs in this class.
     */
    public static String BASEURLIMG = "http://media.drivingapp.example";
  
  /**
   * Prefix for static JSON resources such as the advertisement detail file, kept apart from the
   * API host.
   */
  public static String RESOURCEBASEURL = "https://static.resources.example/resource";
  
  /**
   * 获取广告详情
   */
  public static  String GETADINFODETAIL = RESOURCEBASEURL+"/json/W2.0/advertise.json";
  
  /**
   * 首页轮播广告url
   * 
   */
  
  public static  String GETADVERTISEMENTINFO = BASEURL + "/app/update/getAdvertisementInfo";
  
  /**
   * 退出登录
   */
  public static  String LOGOUT = BASEURL+"/user/logOut";
  
  /**
   * 校验用户身份证anychat
   */
  public static String VALIDATEIDCARD = BASEURL+"/user/validateIdCard";
  
  /**
   *anyChat中添加自己的问题
   *
   */
  public static  String ADDQUESTION = BASEURL+"/interaction/addQuestion";
  
  /**
   * anyChat中获取问题的url
   */
  public static  String PAGEDQUESTIONS = BASEURL+"/interaction/pagedQuestions";
  
  /**
   * 验证手机号的正确性
   */
  public static  String VALIDATEDSMSNO = BASEURL+"/user/reg/validatedSMSNo";

  /**
   * 向新手机号发送验证码
   */
  public static  String VALIDATECELLPHONE = BASEURL+"/user/reg/validateCellphone";

  /**
   * 更换绑定的手机号
   */
  public static  String UPDATECUSTOMERUID = BASEURL+"/user/updateCustomerUid";
 
  /**
   * 获取版本更新的JSONURL
   */
  public static  String VERSONUPDATE = BASEURL+"/app/update/update";
  
  /**
   * 从驾考+ 跳转到时时交通的地址
   */
  public static  String CXTAUTH4APP = "http://o.drivingapp.example/cxt/cxtAuth4APP.do";
  
  /**
   * 获取客户当前订单
   */
  
  public static String GETCUSTOMERCURRENTORDER = BASEURL+"/app/customer/getCustomerCurrentOrder";
  
  /**
   * 课程进度
   */
  public static String COURSEPROGRESS = BASEURL+"/app/courseProcess/courseProgress";
  
  /**
   * 用户订单信息
   */
  public static String GETCUSTOMERORDER = BASEURL+"/order/getCustomerOrder";
  
  /**
   * 获取申请课程的预约日期
   */
  public static String GETCONFIRMINGCOURSEDATE = BASEURL+"/app/course/getConfirmingCourseDate";
  
  /**
   * 编辑课程排课规则（约课）
   */
  public static String GETCOURSESCHEDULERULES = BASEURL+"/app/course/getCourseScheduleRules";
  
  
  /**
   * 已添加课程序列中，课程的排序
   */
  public static String COURSESCHEDULESORT = BASEURL+"/app/course/getCourseScheduleSort";
  
  /**
   * 取消客户申请的课程
   */
  public static String CANCELCUSTOMERCOURSESCHEDULE = BASEURL+"/app/course/cancelCustomerCourseSchedule";
  
  /**
   * 同意教练提交的课程申请
   */
  public static String ACCEPTCOURSESCHEDULE = BASEURL+"/app/course/acceptCourseSchedule";

  /**
   *查询可约时间
   */
  public static String AVAILADATE = BASEURL+"/app/course/getAvailableCourseScheduleDate";
  
  
  /**
   * 教练修改学员学习状态（申请中、确认中、完成具体课程项目路上练习、退回）
   */
  public static String UPDATECOURSESTATUS = BASEURL+"/app/courseProcess/updateAbstractCourseScheduleStatus";
  
  /**
   * 一次性添加课程
   */
  public static String ADDCOURSESCHEDULECOLLECTION = BASEURL+"/app/course/addCourseScheuleCollection";
  
  /**
   * 添加课程排课规则（约课）
   */
  public static String ADDCOURSESCHEDULE = BASEURL+"/app/course/addCourseScheule";
  

  
  /**
   * 获取课程安排信息
   */
  public static String COURSESCHEDULE = BASEURL+"/app/course/courseSchedule";
  
  /**
   * 获取待确认课程申请
   */
  public static String GETCOURSECONFIRMINGSCHEDULE = BASEURL+"/app/course/getCourseConfirmingSchedule";
  
  /**
   *获取可约课程数
   */
  public static String GETLEFTCOURSECOUNTFORDAY = BASEURL+"/app/course/getLeftCourseScheduleCountForDay";
  /**
   *学员通过课程申请（集合插入版本）
   */
  public static String SAVESTUDENTREQUESTCOLLECTION = BASEURL+"/app/course/saveStudentRequestCollection";
  /**
   *学生提交课程申请（单课)
   */
  public static String SAVESTUDENTREQUEST = BASEURL+"/app/course/saveStudentRequest";
  
  /**
   *获取指定课程ID的提交申请
   */
  public static String GETSTUDENTREQUEST = BASEURL+"/app/course/getStudentRequest";
 
  
  /**
   * 取消学生的课程申请 （批量取消）
   */
  public static String CANCELCUSTOMERSTUDENTREQUEST = BASEURL+"/app/course/cancelCustomerStudentRequest";
  /**
   *获取特定课程剩余课程数
   */
  public static String GETCOURSENUMBER = BASEURL+"/app/course/getCourseNumber";
  
  /**
   *获取具体的课程类型ID
   */
  public static String GETUSERCOURSESCHEDULE = BASEURL+"/app/course/getUserCourseSchedule";
  
  
  /**
   * 查询约课时限
   */
  public static String TIMELIMITRULE = BASEURL+"/app/course/searchTimeLimitRule";
  
  
  /**
   * 获取可以申请的课程数据 然后绘制成月历
   */
  public static String GETAVAILABLECOURSESCHEDULEDATE  = BASEURL+"/app/course/getAvailableCourseScheduleDate";
  /**
   * 获取累计时长
   */
  public static String GETCUSTOMERTOTALDURATION  = BASEURL+"/app/driverExam/getCustomerTotalDuration";
  
  /**
   * 从确认中到拒绝
   */
  public static String COURSESCHEDULEFROMCONFIRMINGTOREJECTED  = BASEURL+"/app/courseProcess/courseSchedulefromConfirmingToRejected";
  
  /**
   * 获取路上运动中的学习进度
   */
  public static String GETCUSTOMERCURRENTCOURSESUBJECT  = BASEURL+"/app/courseProcess/getCustomerCurrentCourseSubject";
   
    /**
     * 投诉建议
     */
    public static String SUBMITTICKET = BASEURL+"/ticket/submitTicket";
    
    /**
     * 获取问题的类型
     */
    public static String GETTICKETITEMTYPES = BASEURL+"/ticket/getTicketItemTypes";
    
    /**
     * 路口车速信息
     */
     public static String MAPDATAXMLBYVERSION = BASEURL+"/web/app/trackData/mapDataXmlByVersion";
     
     /***
      *  运动轨迹
      */
     public static String TRACKDATAXML = BASEURL+"/web/app/trackData/trackDataXml";
     
     /**
      * 学员一天的运动轨迹
      */
     public static String TRACKDATAALLFILE = BASEURL+"/web/app/trackData/trackDataAllFile";
     
     /**
      * 获取训练量
      */
     public static String TRAININGALLDAYS = BASEURL+"/hana/customer/trainingConditionsAllDays";
     
 
    /*********************************postString*/
    public static void postString(String url, String content,StringCallback callback ) {
    	// When offline the progress indicator is hidden and the method returns. The callback then
    	// gets neither a response nor an error, so the caller must not wait on it.
    	if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
            CustomProgress.gone();
            return;
       }
        // The content string is sent unchanged as a UTF-8 JSON body, so the caller must pass
        // already-serialized JSON.
        OkHttpUtils
                .postString()
                .url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .build()
                .execute(callback);
    }
    
    
    /**
     * Same JSON POST as the overload above, but the result goes to a BeanCallBack instead of a
     * StringCallback.
     */
    public static void postString(String url, String content,BeanCallBack callBack ) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
           CustomProgress.gone();
            return;
        }
        OkHttpUtils.postString().url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .content(content)
                .build()
                .execute(callBack);
    }
    
    /**
     * Like the previous overload, but every entry of the header map is added to the request before
     * the JSON body is set.
     */
    public static void postString(String url, String content,BeanCallBack callBack ,Map<String, String> header) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
           CustomProgress.gone();
            return;
        }
        OkHttpUtils.postString().url(url)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .headers(header)
                .content(content)
                .build()
                .execute(callBack);
    }
   
    
    /**
     * The params become the query string.
     */
    public static void get(String relateUrl, Map<String, String> params,Callback callback) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
          CustomProgress.gone();
            return;
        }
        // This request has no tag, so cancelRequest cannot single it out later.
        OkHttpUtils.get().url(relateUrl)
                .params(params).build()
                .execute(callback);
    }
    /**
     * Unlike the overload above, this one leaves CustomProgress untouched when offline. A progress
     * indicator shown by the caller stays visible and the callback is never run.
     */
    public static void get(String relateUrl, Callback callBack) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {

            return;
        }
        OkHttpUtils.get().url(relateUrl)
                .build()
                .execute(callBack);
    }
    /**
     * The offline branch returns silently without hiding CustomProgress.
     */
    public static void get(String url, Map<String, String> params, BeanCallBack callBack) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
            return;
        }
        // The request is tagged with its URL string, so cancelRequest(url) cancels every in-flight
        // request to that URL that carries the same tag.
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .tag(url)
                .build()
                .execute(callBack);
    }
    /**
     * The context is used only as the request tag, while the connectivity check still uses the
     * application context. Passing the same context to cancelRequest cancels all requests started
     * this way for it, for example when a screen closes.
     */
    public static void get(Context context, String url, Map<String, String> params, BeanCallBack callBack) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
        	 
            return;
        }
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .tag(context)
                .build()
                .execute(callBack);
    }

    /**
     * Same as the URL-tagged GET above, but the raw response string goes to a StringCallback.
     */
    public static void get1(String url, Map<String, String> params, StringCallback callBack) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
         
            return;
        }
        OkHttpUtils
                .get()
                .url(url)
                .params(params)
                .tag(url)
                .build()
                .execute(callBack);
    }

    /**
     * Sends the params as a form body.
     */
    public static void post(String relateUrl, Map<String, String> params,StringCallback callback) {
        // Offline handling matches the JSON POST helpers: hide progress, return, and never call
        // the callback.
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
            CustomProgress.gone();
            return;
        }
        OkHttpUtils.post().url(relateUrl)
                .params(params).build()
                .execute(callback);
    }
    /**
     * Form POST whose response goes to a BeanCallBack. The request is untagged.
     */
    public static void post(String relateUrl, Map<String, String> params,BeanCallBack callback) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
           CustomProgress.gone();
            return;
        }
        OkHttpUtils.post().url(relateUrl)
        .params(params).build()
        .execute(callback);
    }
    /**
     * Form POST tagged with the given context so it can be cancelled together with that context's
     * other requests.
     */
    public static void post(Context context, String relateUrl, Map<String, String> params, BeanCallBack callback) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
        	 CustomProgress.gone();
            return;
        }
        OkHttpUtils.post().url(relateUrl)
                .params(params)
                .tag(context)
                .build()
                .execute(callback);
    }
 
 

    

   
    /**
     * Sends the file's contents as the raw request body rather than as a multipart form part.
     */
    public static void postFile(String url, File file, StringCallback callback) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
           CustomProgress.gone();
            return;
        }
        OkHttpUtils.postFile()
                .url(url)
                .file(file)
                .build()
                .execute(callback);
    }

    /**
     * Builds a multipart POST. The arguments go to addFile as part name (fileName), file name
     * (value) and file. The other params become extra form fields and headMap supplies the request
     * headers.
     */
    public static void fileUpdate(String fileName, String value, File file, String url,
                                  Map<String, String> params, Map<String, String> headMap, StringCallback callback) {
        if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
           CustomProgress.gone();
            return;
        }
        OkHttpUtils.post()//
                .addFile(fileName, value, file)//
                .url(url)
                .params(params)
                .headers(headMap)
                .build()//
                .execute(callback);

    }
    /**
     * Identical multipart upload, but the response is delivered to a BeanCallBack.
     */
    public static void fileUpdate(String fileName, String value, File file, String url,
            Map<String, String> params, Map<String, String> headMap, BeanCallBack callback) {
    	if (!NetWorkUtils.isNetworkConnected(BaseApplication._context)) {
            CustomProgress.gone();
    		return;
    	}
    	OkHttpUtils.post()//
	    	.addFile(fileName, value, file)//
	    	.url(url)
	    	.params(params)
	    	.headers(headMap)
	    	.build()//
	    	.execute(callback);

    }


    /**
     * No connectivity check is made here, so the request is always issued. It is tagged with its
     * URL so it can be cancelled by passing the same URL to cancelRequest.
     */
    public static void downloadFile(String url, FileCallBack callback) {
        OkHttpUtils.get().tag(url).url(url).build().execute(callback);
    }
      /**
       * Cancels every queued or running request whose tag equals the given object, such as a
       * Context used by the tagged GET and POST overloads.
       */
      public static void cancelRequest(Object tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
    /**
     * String overload for URL tags. It performs the same cancelTag call, so it cancels all
     * requests tagged with that exact URL string.
     */
    public static void cancelRequest(String tag) {
        OkHttpUtils.getInstance().cancelTag(tag);
    }
    public static void clearSession() {

    }
    
}
