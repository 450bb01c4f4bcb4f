package com.talmetor.jky.beans.question;

//错误记录类
public class TianJuErrorRecordBean {
}
