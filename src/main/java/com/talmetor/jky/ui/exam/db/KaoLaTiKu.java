/*
 * Holds one exam question row: its text, up to eight option strings A to H, answer, explanation,
 * media fields, counters and city, plus per-answer state in xzda, tureOrFalse, typeTiku and
 * array_Answer. The String setters turn null into "", and the String getters do the same on read,
 * so callers never receive a null String. The full constructor stores values as passed, so a null
 * given there stays in the field, but the getters still hide it. Sorting with compareTo orders
 * questions by optionType compared as text. equals and hashCode treat two objects as the same
 * question when questionId matches, whatever the other fields hold.
 */
package com.talmetor.jky.ui.exam.db;

import android.support.annotation.NonNull;

import java.util.ArrayList;

public class KaoLaTiKu implements Comparable<KaoLaTiKu> {
  /**
   * Boxed Long, unlike questionId, so it can hold null, and get_id passes that null straight
   * through.
   */
  private Long _id;
  private String ask_img;
  private String explain_;
  /**
   * Identity key: equals and hashCode read only this field, so changing it while the object sits
   * in a HashSet or HashMap leaves it filed under the old hash.
   */
  private long questionId;
  private String question ;
  private String mediaContent;
  private int subject;
  private String optionA;
  private String optionB;
  private String optionC;
  private String optionD;
  private String answer;
  private String key_words;
  private String movie_url;
  private String audio_url;
  private int mediaType;
  /**
   * Sole sort key used by compareTo.
   */
  private int optionType;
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

  /**
   * These start as "" rather than null and are not set by either constructor.
   */
  private String xzda = "";
  private String tureOrFalse = "";
  private String typeTiku = "";
  private String isIncrement = "";
  private String questionVersion = "";


  private ArrayList<String[]> array_Answer;//考试答案



  public KaoLaTiKu() {
  }

  /**
   * Parameters follow the order of the first 33 field declarations; nulls are stored as given,
   * unlike the setters, which is why every String getter checks for null as well.
   */
  public KaoLaTiKu(Long _id, String ask_img, String explain_, long questionId,
      String question, String mediaContent, int subject, String optionA, String optionB,
      String optionC, String optionD, String answer, String key_words, String movie_url,
      String audio_url, int mediaType, int optionType, String type_, String chapterId,
      String difficulty, String idNumber, String label_, String mediaHeight, String mediaWidth,
      String optionE, String optionF, String optionG, String optionH, String falseCount,
      String trueCount, String wrongRate, String cityId, String cityName) {
    this._id = _id;
    this.ask_img = ask_img;
    this.explain_ = explain_;
    this.questionId = questionId;
    this.question = question;
    this.mediaContent = mediaContent;
    this.subject = subject;
    this.optionA = optionA;
    this.optionB = optionB;
    this.optionC = optionC;
    this.optionD = optionD;
    this.answer = answer;
    this.key_words = key_words;
    this.movie_url = movie_url;
    this.audio_url = audio_url;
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
  }

  public Long get_id() {
    // Returns null when no id was set, since this getter does no null-to-"" substitution.
    return _id;
  }

  public void set_id(Long _id) {
    this._id = _id;
  }

  public String getAsk_img() {
    // Pattern shared by every String getter below: a null field reads back as "", so an unset
    // value and an explicitly empty one look the same to callers.
    return ask_img == null ? "" : ask_img;
  }

  public void setAsk_img(String ask_img) {
    // Pattern shared by every String setter: null is stored as "", so after a setter call the
    // field is never null.
    this.ask_img = ask_img == null ? "" : ask_img;
  }

  public String getExplain_() {
    return explain_ == null ? "" : explain_;
  }

  public void setExplain_(String explain_) {
    this.explain_ = explain_ == null ? "" : explain_;
  }

  public long getQuestionId() {
    // Reads 0 when neither the full constructor nor the setter has assigned it, and 0 then also
    // takes part in equals.
    return questionId;
  }

  public void setQuestionId(long questionId) {
    this.questionId = questionId;
  }

  public String getQuestion() {
    return question == null ? "" : question;
  }

  public void setQuestion(String question) {
    this.question = question == null ? "" : question;
  }

  public String getMediaContent() {
    return mediaContent == null ? "" : mediaContent;
  }

  public void setMediaContent(String mediaContent) {
    this.mediaContent = mediaContent == null ? "" : mediaContent ;
  }

  public int getSubject() {
    return subject;
  }

  public void setSubject(int subject) {
    this.subject = subject;
  }

  public String getOptionA() {
    return optionA == null ? "" : optionA;
  }

  public void setOptionA(String optionA) {
    this.optionA = optionA == null ? "" : optionA;
  }

  public String getOptionB() {
    return optionB == null ? "" : optionB;
  }

  public void setOptionB(String optionB) {
    this.optionB = optionB == null ? "" : optionB;
  }

  public String getOptionC() {
    return optionC == null ? "" : optionC;
  }

  public void setOptionC(String optionC) {
    this.optionC = optionC == null ? "" : optionC;
  }

  public String getOptionD() {
    return optionD == null ? "" : optionD;
  }

  public void setOptionD(String optionD) {
    this.optionD = optionD == null ? "" : optionD;
  }

  public String getAnswer() {
    return answer == null ? "" : answer;
  }

  public void setAnswer(String answer) {
    this.answer = answer == null ? "" : answer;
  }

  public String getKey_words() {
    return key_words == null ? "" : key_words;
  }

  public void setKey_words(String key_words) {
    this.key_words = key_words == null ? "" : key_words;
  }

  public String getMovie_url() {
    return movie_url == null ? "" : movie_url;
  }

  public void setMovie_url(String movie_url) {
    this.movie_url = movie_url == null ? "" : movie_url;
  }

  public String getAudio_url() {
    return audio_url == null ? "" : audio_url;
  }

  public void setAudio_url(String audio_url) {
    this.audio_url = audio_url == null ? "" : audio_url;
  }

  public int getMediaType() {
    return mediaType;
  }

  public void setMediaType(int mediaType) {
    this.mediaType = mediaType;
  }

  public int getOptionType() {
    return optionType;
  }

  public void setOptionType(int optionType) {
    this.optionType = optionType;
  }

  public String getType_() {
    return type_ == null ? "" : type_;
  }

  public void setType_(String type_) {
    this.type_ = type_ == null ? "" : type_;
  }

  public String getChapterId() {
    return chapterId == null ? "" : chapterId;
  }

  public void setChapterId(String chapterId) {
    this.chapterId = chapterId == null ? "" : chapterId;
  }

  public String getDifficulty() {
    return difficulty == null ? "" : difficulty;
  }

  public void setDifficulty(String difficulty) {
    this.difficulty = difficulty == null ? "" : difficulty;
  }

  public String getIdNumber() {
    return idNumber == null ? "" : idNumber;
  }

  public void setIdNumber(String idNumber) {
    this.idNumber = idNumber == null ? "" : idNumber;
  }

  public String getLabel_() {
    return label_ == null ? "" : label_;
  }

  public void setLabel_(String label_) {
    this.label_ = label_ == null ? "" : label_;
  }

  public String getMediaHeight() {
    return mediaHeight == null ? "" : mediaHeight;
  }

  public void setMediaHeight(String mediaHeight) {
    this.mediaHeight = mediaHeight == null ? "" : mediaHeight;
  }

  public String getMediaWidth() {
    return mediaWidth == null ? "" : mediaWidth;
  }

  public void setMediaWidth(String mediaWidth) {
    this.mediaWidth = mediaWidth == null ? "" : mediaWidth;
  }

  public String getOptionE() {
    return optionE == null ? "" : optionE;
  }

  public void setOptionE(String optionE) {
    this.optionE = optionE == null ? "" : optionE;
  }

  public String getOptionF() {
    return optionF == null ? "" : optionF;
  }

  public void setOptionF(String optionF) {
    this.optionF = optionF == null ? "" : optionF;
  }

  public String getOptionG() {
    return optionG == null ? "" : optionG;
  }

  public void setOptionG(String optionG) {
    this.optionG = optionG == null ? "" : optionG;
  }

  public String getOptionH() {
    return optionH == null ? "" : optionH;
  }

  public void setOptionH(String optionH) {
    this.optionH = optionH == null ? "" : optionH;
  }

  public String getFalseCount() {
    return falseCount == null ? "" : falseCount;
  }

  public void setFalseCount(String falseCount) {
    this.falseCount = falseCount == null ? "" : falseCount;
  }

  public String getTrueCount() {
    return trueCount == null ? "" : trueCount;
  }

  public void setTrueCount(String trueCount) {
    this.trueCount = trueCount == null ? "" : trueCount;
  }

  public String getWrongRate() {
    return wrongRate == null ? "" : wrongRate;
  }

  public void setWrongRate(String wrongRate) {
    this.wrongRate = wrongRate == null ? "" : wrongRate;
  }

  public String getCityId() {
    return cityId == null ? "" : cityId;
  }

  public void setCityId(String cityId) {
    this.cityId = cityId == null ? "" : cityId;
  }

  public String getCityName() {
    return cityName == null ? "" : cityName;
  }

  public void setCityName(String cityName) {
    this.cityName = cityName == null ? "" : cityName;
  }





  //以下为设置题目属性

  public String getXzda() {
    // The field starts as "" and the setter below replaces null with "", so this check only
    // matters if the field is assigned some other way.
    return xzda == null ? "" : xzda;
  }

  public void setXzda(String xzda) {
    this.xzda = xzda == null ? "" : xzda;
  }

  public String getTureOrFalse() {
    return tureOrFalse == null ? "" : tureOrFalse;
  }

  public void setTureOrFalse(String tureOrFalse) {
    this.tureOrFalse = tureOrFalse == null ? "" : tureOrFalse;
  }

  public String getTypeTiku() {
    return typeTiku == null ? "" : typeTiku;
  }

  public void setTypeTiku(String typeTiku) {
    this.typeTiku = typeTiku == null ? "" : typeTiku;
  }

  public ArrayList<String[]> getArray_Answer() {

    // When nothing was set, a new empty list is made on every call and not kept, so adding to the
    // returned list is lost; call setArray_Answer to keep entries.
    if (array_Answer == null){

      return  new ArrayList<>();
    }else {

      return array_Answer;
    }
  }

  public void setArray_Answer(ArrayList<String[]> array_Answer) {
    // Keeps the caller's list reference rather than copying it; passing null makes getArray_Answer
    // return a fresh empty list again.
    this.array_Answer = array_Answer;
  }

  @Override public int compareTo(@NonNull KaoLaTiKu kaoLaTiKu) {
    // Compares the decimal text of optionType, not the numbers: 2 vs 10 compares "2" with "10",
    // and '2' is greater than '1', so 10 sorts before 2. From 0 to 9 the order matches numeric
    // order. This ordering is not consistent with equals, because two different questions with the
    // same optionType compare as 0.
    return String.valueOf(optionType).compareTo(String.valueOf(kaoLaTiKu.getOptionType()));
  }

  @Override public boolean equals(Object obj) {
    if (this == obj) return true;
    // getClass rather than instanceof means a subclass instance never equals a KaoLaTiKu, even
    // with the same questionId.
    if (obj == null || getClass() != obj.getClass()) return false;

    KaoLaTiKu kaoLaTiKu = (KaoLaTiKu) obj;

    // Only questionId decides equality, so two rows with different text but the same questionId
    // count as duplicates in contains, remove and sets.
    return getQuestionId() == kaoLaTiKu.getQuestionId();
  }

  @Override public int hashCode() {
    // Folds the 64-bit id into 32 bits by XORing the high half into the low half, the same scheme
    // as Long.hashCode. For example, questionId 5 gives 5, and 2^32 gives 1 XOR 0 = 1. It uses the
    // same field as equals, so equal objects always hash alike.
    return (int) (questionId ^ (questionId >>> 32));
  }
}
