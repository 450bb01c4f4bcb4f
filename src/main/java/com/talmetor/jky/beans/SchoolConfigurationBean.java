/*
 * Holds one configuration entry: int id, status and school id, plus name, code, value, description
 * and an enable flag as Strings. Every String except enable is turned from null into "" on both
 * set and get. Enable has its own default on read.
 */
package com.talmetor.jky.beans;

public class SchoolConfigurationBean {
    private int id;
    private int status;
    private int schoolId;
    private String name;
    private String code;
    private String configurationValue;
    private String description;
    private String enable;

    public String getEnable() {
        // An unset field reads as "0". Once set, the stored value is returned as is, so
        // setEnable(null) stores "" and this then returns "" rather than "0".
        return enable==null?"0":enable;
    }

    public void setEnable(String enable) {
        this.enable = enable==null?"":enable;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getName() {
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name==null?"":name;
    }

    public String getCode() {
        return code==null?"":code;
    }

    public void setCode(String code) {
        this.code = code==null?"":code;
    }

    public String getConfigurationValue() {
        // The value is kept as a String and nothing here parses it, so callers must convert it
        // themselves.
        return configurationValue==null?"":configurationValue;
    }

    public void setConfigurationValue(String configurationValue) {
        this.configurationValue = configurationValue==null?"":configurationValue;
    }

    public String getDescription() {
        return description==null?"":description;
    }

    public void setDescription(String description) {
        this.description = description==null?"":description;
    }
}
