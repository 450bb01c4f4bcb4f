/*
 * Gathers the app's shared constants in one place: message and status type codes, intent and
 * preference keys, validation regular expressions, page addresses, a contract text, ad slot
 * identifiers and a few numbers. Only DOWNLOAD_PATH is computed. It is built once, when the class
 * is initialized, from Environment's external storage directory. Every other value is a literal.
 * Fields marked final are fixed. The plain public static Strings can be reassigned by any code at
 * runtime, and every later reader then sees the new value.
 */
package com.talmetor.jky.app;

import android.os.Bundle;
import android.os.Environment;

/**
 * Has only static members and declares no constructor, so instances carry no state and callers
 * reach everything through the class name.
 */
public class CustomeString {
    /** 课程服务确认 */
    public static final String COURSECONFIRMATION = "COURSECONFIRMATION";
    /** 课程安排 */
    public static final String COURSEARRANGE = "COURSEARRANGE";
    /** 课开始提醒 */
    public static final String COURSESTARTALERT = "COURSESTARTALERT";
    /** 考试提醒 */
    public static final String EXAMALERT = "EXAMALERT";
    /** 订单评论 */
    public static final String COMMENT = "COMMENT";
    /** 驾校投诉 */
    public static final String COMPLAINT = "COMPLAINT";
    /**
     * KLKPGG through BUNDLEPRODUCT each hold their own name as the value. Equality tests against
     * them compare exactly that uppercase text, and a lowercase variant will not match.
     */
    public static final String KLKPGG = "KLKPGG";
    public static final String KLKPGGTYPE = "KLKPGGTYPE";
    public static final String KLSYGG = "KLSYGG";
    public static final String ZTGG = "ZTGG";
    public static final String INPUTKPGG = "INPUTKPGG";
    public static final String INPUTZTGG = "INPUTZTGG";
    public static final String BUNDLEPRODUCT = "BUNDLEPRODUCT";
    /** 取消课程 */
    public static final String CANCELCOURSE = "CANCELCOURSE";
    /**
     * Like the block above, these four type codes use the field name itself as the string value.
     */
    public static final String APPYYKC = "APPYYKC";
    public static final String PREEXAM = "PREEXAM";
    public static final String K3QRKS = "K3QRKS";
    public static final String KCFWQR = "KCFWQR";
    /** 留言 */
    public static final String NOTE = "NOTE";
    /** 是否同意取消预约 */
    public static final String APPQXKC = "APPQXKC";
    /** 发送驾驶证 */
    public static final String LICENSEDELIVER = "LICENSEDELIVER";
    public static final String SHUTTLEBUS = "SHUTTLEBUS";
    public static final String HOSTEL = "HOSTEL";
    public static final String SCHOOL = "SCHOOL";
    /**
     * The value is lowercase, unlike SCHOOL's uppercase value, so the two strings never compare
     * equal.
     */
    public static final String SCHOOL_DO_MAIN = "school_do_main";
    public static final String COACH = "COACH";
    /**
     * The value is the bare word COMPLETED rather than the field name, so it equals any other
     * string holding that same word.
     */
    public static final String SEPARATIONCOMPLETED = "COMPLETED";
    /**
     * The value is the bare word CONFIRMED rather than the field name, following the same pattern
     * as SEPARATIONCOMPLETED.
     */
    public static final String SEPARATIONCONFIRMED = "CONFIRMED";
    public static final String SHUTTLERESERVE = "SHUTTLERESERVE";
    /**
     * Each "\\n" in this Java source is an escaped backslash, so the text holds a backslash
     * followed by the letter n, not a line break. A view that shows it unchanged prints those two
     * characters. The parts are all literals, so the whole concatenation is one compile-time
     * constant.
     */
    public static final String CONTRACTCONTENT =
            "本协议书为维护甲乙双方的合法权益，根据《中华人民共和国合同法》及相关法律法规的规定,在公平,自愿的基础上，就机动车驾驶培训达成如下协议：\\n"
                    +
                    "一、甲方义务\\n" +
                    "1、甲方在乙方办理报名手续及签订本合同前应向乙方出示《道路运输经营许可证》、《收费许可证》及工商部门发放的《营业执照》，如实向乙方说明本校的基本情况,并按照交通部的《机动车驾驶员培训教学大纲》向乙方提供机动车驾驶培训服务；\\n"
                    +
                    "2、甲方向乙方提供的教练员须持有交通部门颁发的教员《准教证》,教练车须在交通部门注册登记。\\n" +
                    "3、本合同签订后，甲方一次性收取学费，包括所有培训费及理论、场地驾驶、路面驾驶考试    次的报考费及相关费用。同时，针对以上发生的费用，甲方须向乙方开具发票。\\n" +
                    "4、甲方必须严格按照交通部门规定的教学计划、教学大纲对学员进行培训，保证学时及教学质量；由于甲方教学不规范，给乙方或第三人造成人身、财产或其他损失的，应由甲方赔偿经济损失，并对其后果承担法律责任。\\n" +
                    "二、乙方义务\\n" +
                    "1、乙方入学后，应配合甲方按照教学大纲完成培训计划,认真学习，服从教员指导，保证完成课目训练，服从学校管理，遵守学校各项规章制度，达到交通部门所规定的培训学时；\\n" +
                    "2、按照本合同第一条第三款的约定,按时向甲方交付培训费用及相关费用; 乙方如果考试不合格需参加补考,按本合同第一条第三款报价，未包含补考费用的，乙方按考试部门规定的金额的要求需另交与补考相关的费用,并由甲方按本合同第一条第3款的约定向乙方出具相关票据；\\n" +
                    "3、乙方报名申请培训时提供的证件及相关信息必须真实有效,如在各科考试过程中,因乙方提交的证件或信息有失真实造成的损失,由乙方承担相应的责任;\\n" +
                    "4、乙方因违反相应法律法规或因拒不服从教练员指导而给甲方造成损失的, 应由乙方赔偿经济损失，并对其后果承担法律责任。\\n" +
                    "三、甲乙双方的权利\\n" +
                    "1、如有一方未遵守教学计划、教学大纲要求的培训学时，另一方有权拒绝在《教学日志》、《培训记录》上签字。\\n" +
                    "2、乙方未按照甲方通知的时间参加培训或考试，超出驾驶技能证明有效期仍未取得驾驶证的，甲方有权不予退费；如未超出驾驶技能证明有效期的，可以安排乙方继续参加培训、考试。\\n" +
                    "四、关于退学\\n" +
                    "培训过程中,乙方因自身原因中途申请退学的,应参照沈阳市物价局[2004]114号文件退费或在补充条款中增加退费的约定。\\n" +
                    "五、关于补充条款\\n" +
                    "关于本协议未尽事宜，经甲乙双方协商解决，如不能达成一致，可向人民法院提出诉讼。\\n" +
                    "本合同一式三份,甲乙双方各执一份,并由行业管理部门备案一份。合同自甲乙双方签字之日起生效,至乙方取得驾驶证为止，合同最长有效期限以乙方驾驶技能证明的最后限期为准。\\n"
                    +
                    "1、参考收费项目及标准\\n" +
                    "2、学时计划及时间安排\\n" +
                    "3、沈阳市物价局《关于规范沈阳市机动车驾驶员培训收费及有关问题的通知》（沈价发[2004]114号）部分内容摘要";
    /**
     * The value begins with a slash, so appending it to a directory path that has no trailing
     * slash yields a subdirectory path.
     */
    public static String APP_WEBVIEW_CACHE_DIRNAME = "/kaolawebcache";

    /**
     * These four keys are not final. Code that caches or reassigns them changes the key for every
     * later reader.
     */
    public static String TK_VEHICLE_TYPE = "tikuVehicleType";
    public static String TK_RECORDS_ONE = "tiRecordsOne";
    public static String TK_SPECIAL = "tiKuSpecial";
    public static String TK_RECORDS_FOUR = "tiRecordsFour";

    /**
     * Matches an 18-character string: a non-zero digit and five digits (6), a four-digit group
     * starting non-zero (4), a month group, either 0 with a digit or 10 to 12 (2), a day group
     * (2), three digits (3), and a final digit or uppercase X (1), giving 6+4+2+2+3+1 = 18. A
     * lowercase x fails. The day class [0|1|2] also accepts a literal '|', because '|' inside
     * brackets is an ordinary character.
     */
    public static final String IDCHECK =
            "^[1-9]\\d{5}[1-9]\\d{3}((0\\d)|(1[0-2]))(([0|1|2]\\d)|3[0-1])\\d{3}([0-9]|X)$";
    /**
     * Accepts 6 to 12 ASCII letters or digits with at least one of each. The first lookahead
     * rejects all digits and the second rejects all letters. For example, "abc123" passes,
     * "123456" and "abcdef" fail a lookahead, "ab12" is too short, and "abc-123" fails on the
     * hyphen.
     */
    public static final String PASSWORDCHECK =
            "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,12}$";
    public static final String CLAUSE =
            "http://203.0.113.10:83/privates/ysfw.html";
    public static final String SKILLONE =
            "https://static.example/resource/pages/documents/document_ks01.html?v=1";
    public static final String SKILLTWO =
            "https://static.example/resource/pages/documents/document_ks02.html?v=1";
    public static final String SKILLTHREE =
            "https://static.example/resource/pages/documents/document_ks03.html?v=1";
    public static final String SKILLFOUR =
            "https://static.example/resource/pages/documents/document_ks04.html?v=1";
    public static final String SKILLFIVE =
            "https://static.example/resource/pages/documents/document_ks05.html?v=1";
    public static final String SKILLSIX =
            "https://static.example/resource/pages/documents/document_ks06.html?v=1";
    public static final String SKILLSEVEN =
            "https://static.example/resource/pages/documents/document_ks07.html?v=1";
    public static final String SKILLEIGHT =
            "https://static.example/resource/pages/documents/document_ks08.html?v=1";

    public static final String SUBJECTONE_RULE =
            "https://static.example/resource/pages/documents/document_k1ks.html?v=1";
    public static final String SUBJECTFOUR_RULE =
            "https://static.example/resource/pages/documents/document_k4ks.html?v=1";
    /**
     * A key value rather than an address, unlike the page constants just above it.
     */
    public static final String SUBJECT_YIN_DAO = "subject_yin_dao";

    public static String VEHICLE_TYPE = "vehicleType";
    public static String REMOVE_CONFIG = "_removeConfig";

    public static String CURRENT_SUBJECTS = "currentSubjects";
    public static String USER_CURRENT_SUBJECTS = "usercurrentSubjects";
    public static String TRAINING_STAGE = "TrainingStage";

    /** 消息类别 */
    public static final String MESSAGETYPE = "MESSAGETYPE";
    public static final String TYPE_CODE = "typeCode";

    public static final String HOME_TAB_INDEX = "home_index";
    public static String SUBJECT = "subject";
    // 用来区分微信和QQ的返回值
    public static String BINDING_TYPE = "bindingType";
    // 图片类型
    public static final String IMAGE_TYPE_ANDROID = "7";
    // 社区类型
    public static final String COMMUNITY_TYPE_ANDROID = "8";
    // 在下载的文件夹下创建自己应用的文件夹
    public static final String DOWNLOAD_PATH =
            Environment.getExternalStorageDirectory() + "/kaoLaIcon/";
    // 版本号检查下载
    public static final String DOWNLOAD_NAME = "kaolakaola.apk";

    /**
     * If this is passed as a FileProvider authority, Android requires it to equal the authority
     * declared for the provider in the manifest, or URI creation fails.
     */
    public static String FILE_CONTENT_FILE_PROVIDER =
            "com.talmetor.jky.fileprovider";

    public static String NICK_NAME = "NICK_NAME";
    public static String REAL_NAME = "REAL_NAME";
    public static String USER_AGE = "user_age";
    public static String USER_CONSTELLATION = "user_constellation";

    public static String USER_DOMICILE = "user_domicile";

    // 其他字段key定义
    public static String ID = "id";
    public static String TEMPORARY_UID = "temporary_uid";
    public static String UID = "uid";
    public static String TOKEN = "token";
    public static String USER_ID = "userId";
    public static String USER_NAME = "userName";
    public static String MOBILE = "mobile";
    public static String STUDENT_ID = "studentId";
    public static String USER_IMAGE = "userImage";
    public static String QUERY_TRACK_TYPE = "queryTrackType";
    public static String ACCURACY_RATE = "accuracyRate";
    public static String SCHOOL_NAME = "schoolName";
    public static String SCHOOL_ID = "schoolId";
    public static String SCHOOL_CODE = "schoolCode";
    public static String ROBOT_CODE = "robotCode";
    public static String CUSTOMER_UID = "customeruid";// 客服的uid
    public static String CLEAN_CLASS = "clean_class";// 是否在预约课程列表界面

    // 期望
    public static String STUDENT_HOPE = "studentHope";
    /**
     * Not final; all keys in this group are plain strings compared by exact text.
     */
    public static String STUDENT_HOPE_REFRESH = "studentHopeRefresh";
    public static String COMMUNITY_UP_DATA = "communityUpData";
    public static String SHOW_WENMAN_GDIALOG = "showWenMangDialog";

    public static String DEVICE_ID = "device_id"; // 本地存储的设备id
    public static String STUDENT_HOPE_MAP = "studentHopeMap";
    public static String SCHOOL_TIME_HOPE = "school_time_hope";
    public static String SUBJECT_HOPE = "subject_hope";
    public static String COACH_HOPE = "coach_hope";

    public static String SCHOOL_TIME_MAP = "school_time_map";
    public static String SUBJECT_MAP = "subject_map";
    public static String COACH_MAP = "coach_map";

    public static String UDID = "udid";
    public static String PRODUCT_ID = "productId";
    public static String CARD_NO = "cardNo";
    public static String CREATE_TIME = "createTime";
    public static String PASSENGER_NOTICE = "passengerNotice";

    public static String AGENT_CODE = "agentCode";

    /**
     * A key name only; it carries no boolean value itself.
     */
    public static String IS_USED_CENTER_CONTROL = "isUsedCenterControl";

    public static String COMMUNITY_MODULE_NAME = "moduleName";
    public static String COMMUNITY_CHECK_MODULE_NAME =
            "checkModuleName";
    public static String COMMUNITY_MODULE_ID = "moduleId";

    public static final String LOGIN_POSITION = "loginPosition";

    /**
     * The four tab tags are distinct strings, so each one identifies exactly one tab.
     */
    public static String TAB_ONE = "main";
    public static String TAB_TWO = "kaoLaStudy";
    public static String TAB_THREE = "suggest";
    public static String TAB_FOUR = "my_user";

    public static String IS_CHANGE_SCHOOL_ID = "isChangeSchoolId";
    public static String LICENSE_TYPE = "licenseType";

    /**
     * Four distinct uppercase status words; String.equals is case-sensitive, so "pass" does not
     * match EXAM_PASS.
     */
    public static final String EXAM_PASS = "PASS";
    public static final String EXAM_NEW = "NEW";
    public static final String EXAM_CANCEL = "CANCEL";
    public static final String EXAM_FAILURE = "FAILURE";

    public static final String FIRST_INSTALL = "firstInstall";
    public static final String FIRST_LOGIN = "firstLogin";
    public static final String FIRST_SHOW_SUPER_PARTNER = "first_show_super_partner";
    public static String IS_SEQUENTIAL_PRACTICE = "IsSequentialPractice";
    public static String ERROR_QUESTION_GUIDE_SHOW = "error_question_guide_show";
    public static String EXAM_NEXT_YES_OR_NO = "EXAM_next_yes_or_no";
    public static String EXAM_TEXT_SIZE = "exam_text_size";
    /**
     * The sizes are decimal strings ordered 16 < 19 < 21, so a caller needing a number must parse
     * them. A stored value other than these three is none of the named choices.
     */
    public static String EXAM_TEXT_SIZE_SMALL = "16";
    public static String EXAM_TEXT_SIZE_STANDARD = "19";
    public static String EXAM_TEXT_SIZE_BIG = "21";

    // 网络原因导致下单失败时缓存错误信息
    public static final String SAVE_ERROR = "save_error";
    // 小车
    public static final String CAR = "car";
    // 摩托车
    public static final String MOTO = "moto";
    // 公交车
    public static final String BUS = "bus";
    // 货车
    public static final String TRUCK = "truck";

    /**
     * The key text differs in spelling from the field name. Only the exact string matches, so code
     * should refer to the field rather than retype the text.
     */
    public static final String FIRST_CLICK_PRIVACY_DIALOG = "firsClickPrivacyDialog";



    /* ==================================穿山甲广告位Id===================================== */
    public static final String TT_SPLASH_ID = "YOUR_TT_SPLASH_ID";
    /**
     * The ad slot identifiers are plain strings passed as given; nothing here checks their format.
     */
    public static final String TT_BANNER_SUBJECT_ONE_POS_ID = "YOUR_TT_BANNER_SUBJECT_ONE_POS_ID";
    public static final String TT_BANNER_EXAM_POS_ID = "YOUR_TT_BANNER_EXAM_POS_ID";
    public static final String TT_VIDEO_EXAM_POS_ID = "YOUR_TT_VIDEO_EXAM_POS_ID";

    /* ==================================广点通广告位Id===================================== */
    public static final String AD_APPID = "YOUR_GDT_APP_ID";
    /**
     * The splash ad slot identifier for the second ad network, separate from TT_SPLASH_ID above.
     */
    public static final String SPLASH_POS_ID = "YOUR_GDT_SPLASH_POS_ID"; //开屏
    public static final String BANNER_POS_ID = "YOUR_GDT_BANNER_POS_ID";
    public static final String BANNER_SUBJECT_ONE_POS_ID = "YOUR_GDT_BANNER_SUBJECT_ONE_POS_ID";
    public static final String BANNER_SUBJECT_FOUR_POS_ID = "YOUR_GDT_BANNER_SUBJECT_FOUR_POS_ID";
    /**
     * 高德定位服务ID
     */
    public static final long GAO_DE_SERVICE_ID = 35558;

    public static final String RIGHTS_OF_PRIVACY = "http://203.0.113.10:83/privates/ysys.html?1122";
    /**
     * An int, unlike the string constants around it, so it is compared numerically.
     */
    public static final int LIANNOPW = 10013;

    /**
     * It is final and assigned null, so reading it always yields null and never a Bundle.
     */
    public static final Bundle PUSH_OPEN = null;
    /**
     * The value uses the same mixed case as the field name, so lookups must match that case
     * exactly.
     */
    public static final String RegistrationId = "RegistrationId";
    /**
     * Latitude and longitude are stored under two separate keys, so a reader must fetch both to
     * rebuild a position.
     */
    public static final String LATITUDE = "latitude";
    public static final String LONGITUDE = "longitude";
}
