/*
 * A Serializable pair of an int tag and a String needType, set through the constructor or setters.
 * @SerializedName fixes the JSON keys "tag" and "needType" for Gson even if the fields are
 * renamed.
 */
package com.dalnora.pack.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AboutVideoEntry implements Serializable {
    public AboutVideoEntry(int tag, String needType) {
        this.tag = tag;
        this.needType = needType;
    }

    public String getNeedType() {
        return needType;
    }

    public int getTag() {
        return tag;
    }

    public void setNeedType(String needType) {
        this.needType = needType;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    @SerializedName("tag")
    private int tag;
    @SerializedName("needType")
    private String needType;


}
