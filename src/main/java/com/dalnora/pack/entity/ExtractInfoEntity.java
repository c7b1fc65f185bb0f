/*
 * A Serializable Gson model holding an int status, a cash amount, several int counters and limits,
 * an order number, description strings and a nested video-count object. @SerializedName maps
 * snake_case JSON keys onto camelCase fields. create_time, des, des2, status and extract_progress
 * have no annotation and rely on their own names as keys. Each field has only a plain getter and
 * setter; no limit is checked here, so a caller comparing passNum with passNumLimit must do that
 * itself.
 */
package com.dalnora.pack.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExtractInfoEntity implements Serializable {
    @SerializedName("extract_status")
    private int extractStatus;
    /**
     * Held as a double, so amounts such as 0.3 carry binary rounding and need formatting before
     * display. cashLimit, by contrast, is an int.
     */
    @SerializedName("cash")
    private double cash;
    @SerializedName("sign_days")
    private int signDays;
    @SerializedName("pass_num")
    private int passNum;
    /**
     * The top-level ad_num. The nested ActiveLevelVideoCountDTO reads its own ad_num from a
     * different JSON object, so the two never overwrite each other.
     */
    @SerializedName("ad_num")
    private int adNum;
    @SerializedName("active_level")
    private int activeLevel;

    @SerializedName("cash_limit")
    private int cashLimit;

    @SerializedName("pass_num_limit")
    private int passNumLimit;
    /**
     * Read from pass_num_limit_two, a separate key from pass_num_limit; each defaults to 0 when
     * absent.
     */
    @SerializedName("pass_num_limit_two")
    private int passNumLimitTwo;
    @SerializedName("sign_limit")
    private int signLimit;
    @SerializedName("sign_pass_limit")
    private int signPassLimit;
    @SerializedName("sign_pass")
    private int signPass;
    /**
     * Kept as a String, so a zero-padded value such as "007" survives without numeric conversion.
     */
    @SerializedName("order_num")
    private String orderNum;
    @SerializedName("need_active_level")
    private int needActiveLevel;
    private String create_time;
    private String des;
    private String des2;

    public int getCashLimit() {
        return cashLimit;
    }

    public int getPassNumLimit() {
        return passNumLimit;
    }

    public int getSignLimit() {
        return signLimit;
    }

    public int getSignPassLimit() {
        return signPassLimit;
    }

    public int getPassNumLimitTwo() {
        return passNumLimitTwo;
    }

    public int getSignPass() {
        return signPass;
    }

    public void setCashLimit(int cashLimit) {
        this.cashLimit = cashLimit;
    }

    public void setPassNumLimit(int passNumLimit) {
        this.passNumLimit = passNumLimit;
    }

    public void setSignLimit(int signLimit) {
        this.signLimit = signLimit;
    }

    public void setSignPassLimit(int signPassLimit) {
        this.signPassLimit = signPassLimit;
    }

    public void setPassNumLimitTwo(int passNumLimitTwo) {
        this.passNumLimitTwo = passNumLimitTwo;
    }

    public void setSignPass(int signPass) {
        this.signPass = signPass;
    }

    public int getActiveLevel() {
        return activeLevel;
    }

    public int getNeedActiveLevel() {
        return needActiveLevel;
    }

    public void setNeedActiveLevel(int needActiveLevel) {
        this.needActiveLevel = needActiveLevel;
    }

    public void setActiveLevel(int activeLevel) {
        this.activeLevel = activeLevel;
    }

    /**
     * Null when the JSON has no active_level_video_count object; the getter returns it as is, so
     * callers must check it before calling getAdNum().
     */
    @SerializedName("active_level_video_count")
    private ActiveLevelVideoCountDTO activeLevelVideoCount;


    /**
     * Static, so Gson can create it without an outer ExtractInfoEntity instance. It is
     * Serializable so that serializing the outer object does not throw NotSerializableException.
     */
    public static class ActiveLevelVideoCountDTO implements Serializable {
        /**
         * 看视频数量
         */
        @SerializedName("ad_num")
        private int adNum;
        /**
         * 需要看视频数量
         */
        @SerializedName("need_ad_num")
        private int needAdNum;

        /**
         * 看视频数量
         */
        public int getAdNum() {
            return adNum;
        }

        /**
         * 需要看视频数量
         */
        public int getNeedAdNum() {
            return needAdNum;
        }

        /**
         * 看视频数量
         */
        public void setAdNum(int adNum) {
            this.adNum = adNum;
        }

        /**
         * 需要看视频数量
         */
        public void setNeedAdNum(int needAdNum) {
            this.needAdNum = needAdNum;
        }
    }


    /**
     * An unannotated int read from the key status, separate from extractStatus (extract_status);
     * it is 0 when absent.
     */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getDes2() {
        return des2;
    }

    public void setDes2(String des2) {
        this.des2 = des2;
    }

    public int getExtractStatus() {
        return extractStatus;
    }

    public double getCash() {
        return cash;
    }

    public int getSignDays() {
        return signDays;
    }


    public int getPassNum() {
        return passNum;
    }

    public int getAdNum() {
        return adNum;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getCreate_time() {

        // Returns the raw string; no date parsing happens here.
        return create_time;

    }

    public ActiveLevelVideoCountDTO getActiveLevelVideoCount() {
        return activeLevelVideoCount;
    }

    public String getDes() {
        return des;
    }

    public void setExtractStatus(int extractStatus) {
        this.extractStatus = extractStatus;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public void setSignDays(int signDays) {
        this.signDays = signDays;
    }

    public void setPassNum(int passNum) {
        this.passNum = passNum;
    }

    public void setAdNum(int adNum) {
        this.adNum = adNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public void setActiveLevelVideoCount(ActiveLevelVideoCountDTO activeLevelVideoCount) {
        this.activeLevelVideoCount = activeLevelVideoCount;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Read from the key extract_progress by its own name; it stays 0 when the JSON omits it.
     */
    private int extract_progress;

    public int getExtract_progress() {
        return extract_progress;
    }

    public void setExtract_progress(int extract_progress) {
        this.extract_progress = extract_progress;
    }
}
