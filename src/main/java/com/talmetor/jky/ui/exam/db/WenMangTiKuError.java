package com.talmetor.jky.ui.exam.db;

/*
* 错题model：题目内容加上用户、时间和答对次数
* */
public class WenMangTiKuError {
    private long id;
    private String ask_img;//题目描述图片
    private String explain_;//题目讲解
    private long questionId;//题目id
    private String question;//题目描述
    private String mediaContent;//动画内容
    private int content_type;//类型
    private int subject;
    private int culture;//文化
    private int false_num;//错误次数
    private String free;
    private String optionA;//选择内容 如果有
    private String optionB;//选择内容 如果有
    private String optionC;//选择内容 如果有
    private String optionD;//选择内容 如果有
    private String answer;//答案
    private String key_words;//标签
    private int list;
    private String movie_url;//视频讲解地址
    private String audio_url;//音频
    private String title;//题目描述
    private int mediaType;//动画类型
    private int optionType;//选项类型
    private String type_;
    private String chapterId;
    private String difficulty;
    private String idNumber;
    private String label_;
    private String mediaHeight;
    private String mediaWidth;
    private String optionE;
    private String optionF;
    private String optionG;
    private String optionH;
    private String falseCount;
    private String trueCount;
    private String wrongRate;
    private String cityId;
    private String cityName;
    private String typeTiku;//题库类别
    private String userId;//用户id
    private String time;//做错的时间
    private int makeRightNum;//连续答对的次数

    public WenMangTiKuError() {
    }

    public WenMangTiKuError(long id, String ask_img, String explain_, long questionId, String question, String mediaContent, int content_type, int subject, int culture, int false_num, String free, String optionA, String optionB, String optionC, String optionD, String answer, String key_words, int list, String movie_url, String audio_url, String title, int mediaType, int optionType, String type_, String chapterId, String difficulty, String idNumber, String label_, String mediaHeight, String mediaWidth, String optionE, String optionF, String optionG, String optionH, String falseCount, String trueCount, String wrongRate, String cityId, String cityName, String typeTiku, String userId, String time, int makeRightNum) {
        this.id = id;
        this.ask_img = ask_img;
        this.explain_ = explain_;
        this.questionId = questionId;
        this.question = question;
        this.mediaContent = mediaContent;
        this.content_type = content_type;
        this.subject = subject;
        this.culture = culture;
        this.false_num = false_num;
        this.free = free;
        this.optionA = optionA;
        this.optionB = optionB;
        this.optionC = optionC;
        this.optionD = optionD;
        this.answer = answer;
        this.key_words = key_words;
        this.list = list;
        this.movie_url = movie_url;
        this.audio_url = audio_url;
        this.title = title;
        this.mediaType = mediaType;
        this.optionType = optionType;
        this.type_ = type_;
        this.chapterId = chapterId;
        this.difficulty = difficulty;
        this.idNumber = idNumber;
        this.label_ = label_;
        this.mediaHeight = mediaHeight;
        this.mediaWidth = mediaWidth;
        this.optionE = optionE;
        this.optionF = optionF;
        this.optionG = optionG;
        this.optionH = optionH;
        this.falseCount = falseCount;
        this.trueCount = trueCount;
        this.wrongRate = wrongRate;
        this.cityId = cityId;
        this.cityName = cityName;
        this.typeTiku = typeTiku;
        this.userId = userId;
        this.time = time;
        this.makeRightNum = makeRightNum;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getAsk_img() {
        return this.ask_img;
    }

    public void setAsk_img(String ask_img) {
        this.ask_img = ask_img;
    }

    public String getExplain_() {
        return this.explain_;
    }

    public void setExplain_(String explain_) {
        this.explain_ = explain_;
    }

    public long getQuestionId() {
        return this.questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public String getQuestion() {
        return this.question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getMediaContent() {
        return this.mediaContent;
    }

    public void setMediaContent(String mediaContent) {
        this.mediaContent = mediaContent;
    }

    public int getContent_type() {
        return this.content_type;
    }

    public void setContent_type(int content_type) {
        this.content_type = content_type;
    }

    public int getSubject() {
        return this.subject;
    }

    public void setSubject(int subject) {
        this.subject = subject;
    }

    public int getCulture() {
        return this.culture;
    }

    public void setCulture(int culture) {
        this.culture = culture;
    }

    public int getFalse_num() {
        return this.false_num;
    }

    public void setFalse_num(int false_num) {
        this.false_num = false_num;
    }

    public String getFree() {
        return this.free;
    }

    public void setFree(String free) {
        this.free = free;
    }

    public String getOptionA() {
        return this.optionA;
    }

    public void setOptionA(String optionA) {
        this.optionA = optionA;
    }

    public String getOptionB() {
        return this.optionB;
    }

    public void setOptionB(String optionB) {
        this.optionB = optionB;
    }

    public String getOptionC() {
        return this.optionC;
    }

    public void setOptionC(String optionC) {
        this.optionC = optionC;
    }

    public String getOptionD() {
        return this.optionD;
    }

    public void setOptionD(String optionD) {
        this.optionD = optionD;
    }

    public String getAnswer() {
        return this.answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getKey_words() {
        return this.key_words;
    }

    public void setKey_words(String key_words) {
        this.key_words = key_words;
    }

    public int getList() {
        return this.list;
    }

    public void setList(int list) {
        this.list = list;
    }

    public String getMovie_url() {
        return this.movie_url;
    }

    public void setMovie_url(String movie_url) {
        this.movie_url = movie_url;
    }

    public String getAudio_url() {
        return this.audio_url;
    }

    public void setAudio_url(String audio_url) {
        this.audio_url = audio_url;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getMediaType() {
        return this.mediaType;
    }

    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getOptionType() {
        return this.optionType;
    }

    public void setOptionType(int optionType) {
        this.optionType = optionType;
    }

    public String getType_() {
        return this.type_;
    }

    public void setType_(String type_) {
        this.type_ = type_;
    }

    public String getChapterId() {
        return this.chapterId;
    }

    public void setChapterId(String chapterId) {
        this.chapterId = chapterId;
    }

    public String getDifficulty() {
        return this.difficulty;
    }

    public void setDifficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    public String getIdNumber() {
        return this.idNumber;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public String getLabel_() {
        return this.label_;
    }

    public void setLabel_(String label_) {
        this.label_ = label_;
    }

    public String getMediaHeight() {
        return this.mediaHeight;
    }

    public void setMediaHeight(String mediaHeight) {
        this.mediaHeight = mediaHeight;
    }

    public String getMediaWidth() {
        return this.mediaWidth;
    }

    public void setMediaWidth(String mediaWidth) {
        this.mediaWidth = mediaWidth;
    }

    public String getOptionE() {
        return this.optionE;
    }

    public void setOptionE(String optionE) {
        this.optionE = optionE;
    }

    public String getOptionF() {
        return this.optionF;
    }

    public void setOptionF(String optionF) {
        this.optionF = optionF;
    }

    public String getOptionG() {
        return this.optionG;
    }

    public void setOptionG(String optionG) {
        this.optionG = optionG;
    }

    public String getOptionH() {
        return this.optionH;
    }

    public void setOptionH(String optionH) {
        this.optionH = optionH;
    }

    public String getFalseCount() {
        return this.falseCount;
    }

    public void setFalseCount(String falseCount) {
        this.falseCount = falseCount;
    }

    public String getTrueCount() {
        return this.trueCount;
    }

    public void setTrueCount(String trueCount) {
        this.trueCount = trueCount;
    }

    public String getWrongRate() {
        return this.wrongRate;
    }

    public void setWrongRate(String wrongRate) {
        this.wrongRate = wrongRate;
    }

    public String getCityId() {
        return this.cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return this.cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getTypeTiku() {
        return this.typeTiku;
    }

    public void setTypeTiku(String typeTiku) {
        this.typeTiku = typeTiku;
    }

    public String getUserId() {
        return this.userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getTime() {
        return this.time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getMakeRightNum() {
        return this.makeRightNum;
    }

    public void setMakeRightNum(int makeRightNum) {
        this.makeRightNum = makeRightNum;
    }
}
