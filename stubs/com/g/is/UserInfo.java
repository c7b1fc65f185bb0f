/*
 * Stand-in for the report SDK's user record com.g.is.UserInfo (vendor code, not available): the
 * user fields ReportEngine attaches to each event.
 */
package com.g.is;

public class UserInfo {

    public String userId = "";
    public String gender = "";
    public String createTime = "";
    public String yid = "";
    public int isTravel;
    public String age = "";

    public String getUserId() {
        return userId;
    }

    public String getGender() {
        return gender;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getYid() {
        return yid;
    }

    public int getIsTravel() {
        return isTravel;
    }

    public String getAge() {
        return age;
    }
}
