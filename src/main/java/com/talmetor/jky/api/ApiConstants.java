/*
 * Fixed web page addresses for the question bank pages.
 */
package com.talmetor.jky.api;

public class ApiConstants {


    //other
    public static final String BASE_HOST_H5 = "http://exam.app.example/MBC/theoerticalQuestion/index.jsp?";
    /**
     * Ends in "?", so callers add query parameters directly.
     */
    public static final String BASE_HOST_H5_COMPLAINTS="http://exam.app.example/MBC/theoerticalQuestion/complaints.jsp?";
    public static final String BASE_HOST_WRONG="http://exam.app.example/";

}
