/*
 * Plain Gson-style data holder pairing a city name with subject1 and subject4 question counts and
 * chapter ids, all kept as strings. The getters and setters only store and return values, with no
 * checks or conversion, so a field absent from the source stays null.
 */
package com.talmetor.jky.ui.exam;

public class LocalTikuNum {
    private String cityname;
    private String subject1_num;
    private String subject4_num;

    private String chapterId1;
    private String chapterId4;

    public String getChapterId1() {
        return chapterId1;
    }

    public void setChapterId1(String chapterId1) {
        this.chapterId1 = chapterId1;
    }

    public String getChapterId4() {
        return chapterId4;
    }

    public void setChapterId4(String chapterId4) {
        this.chapterId4 = chapterId4;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getSubject1_num() {
        return subject1_num;
    }

    public void setSubject1_num(String subject1_num) {
        this.subject1_num = subject1_num;
    }

    public String getSubject4_num() {
        return subject4_num;
    }

    public void setSubject4_num(String subject4_num) {
        this.subject4_num = subject4_num;
    }
}
