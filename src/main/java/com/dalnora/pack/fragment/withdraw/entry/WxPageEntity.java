/*
 * Holds a wallet-page response whose payload carries a cash_balance and a list of InfoDTO entries.
 * Each entry holds an amount, a cash value, several count and limit ints, and a nested
 * ActiveLevelVideoCountDTO. Most fields carry Gson @SerializedName annotations that pin each Java
 * name to its JSON key, so camelCase fields such as activeLevel still bind to snake_case keys such
 * as active_level. A few fields lack the annotation and bind under their own Java names instead.
 * The accessors only read and write fields, leaving every check to the code that consumes the
 * object.
 */
package com.dalnora.pack.fragment.withdraw.entry;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or renaming any field in this tree changes the
 * derived id and makes previously serialized bytes unreadable.
 */
public class WxPageEntity implements Serializable {

    /**
     * The annotation value equals the field name, so it changes no mapping today. It keeps the key
     * "code" bound if the Java field is ever renamed.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("ecp")
    private int ecp;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {

        /**
         * cash_balance has no annotation, so Gson with its default naming binds it only to a key
         * spelled exactly cash_balance. Renaming the field would stop it filling and leave it at
         * 0.0.
         */
        private double cash_balance;
        @SerializedName("info")
        private List<InfoDTO> info;

        public double getCash_balance() {
            return cash_balance;
        }

        public List<InfoDTO> getInfo() {
            return info;
        }

        public void setCash_balance(double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setInfo(List<InfoDTO> info) {
            this.info = info;
        }

        /**
         * One entry of the info list. It stores counts and limits side by side but never compares
         * them, so activeLevel 3 with activeLevelLimit 5 reads back as exactly those two numbers
         * with no derived flag.
         */
        public static class InfoDTO implements Serializable {

            @SerializedName("amount")
            private double amount;
            @SerializedName("id")
            private int id;
            /**
             * status has no annotation and binds by its field name. It is a separate int from
             * itemStatus, and this class ties the two together in no way.
             */
            private int status;
            /**
             * Here the annotation does real work: without it, Gson's default naming would look for
             * a key called activeLevel, and {"active_level":3} would leave the field at 0 instead
             * of 3.
             */
            @SerializedName("active_level")
            private int activeLevel;
            @SerializedName("active_level_limit")
            private int activeLevelLimit;
            @SerializedName("pass_num")
            private int passNum;
            @SerializedName("pass_num_limit")
            private int passNumLimit;
            @SerializedName("sign")
            private int sign;
            @SerializedName("sign_limit")
            private int signLimit;
            @SerializedName("sign_pass")
            private int signPass;
            @SerializedName("sign_pass_limit")
            private int signPassLimit;
            /**
             * The Java name drops the underscores of target_6_success_count, so only this
             * annotation lets the key reach the field.
             */
            @SerializedName("target_6_success_count")
            private int target6SuccessCount;
            @SerializedName("target_num_limit")
            private int targetNumLimit;
            /**
             * toast, dialogToast and itemStatus carry no annotation and bind only to keys spelled
             * exactly like the fields. When the input lacks those keys they stay null, null and 0.
             */
            private String toast;
            private String dialogToast;
            private int itemStatus;

            @SerializedName("order_num")
            private int orderNum;
            /**
             * This ad_num belongs to the InfoDTO object itself. ActiveLevelVideoCountDTO has its
             * own adNum bound to the same key one level deeper, and the two never share a value.
             */
            @SerializedName("ad_num")
            private int adNum;
            @SerializedName("cash")
            private double cash;
            /**
             * Null when the input has no active_level_video_count object, so read its counts only
             * after a null check.
             */
            @SerializedName("active_level_video_count")
            private ActiveLevelVideoCountDTO activeLevelVideoCount;

            public double getAmount() {
                return amount;
            }

            public int getId() {
                return id;
            }

            public int getStatus() {
                return status;
            }

            public int getActiveLevel() {
                return activeLevel;
            }

            public int getActiveLevelLimit() {
                return activeLevelLimit;
            }

            public int getPassNum() {
                return passNum;
            }

            public int getPassNumLimit() {
                return passNumLimit;
            }

            public int getSign() {
                return sign;
            }

            public int getSignLimit() {
                return signLimit;
            }

            public int getSignPass() {
                return signPass;
            }

            public int getSignPassLimit() {
                return signPassLimit;
            }

            public int getTarget6SuccessCount() {
                return target6SuccessCount;
            }

            public int getTargetNumLimit() {
                return targetNumLimit;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setActiveLevel(int activeLevel) {
                this.activeLevel = activeLevel;
            }

            public void setActiveLevelLimit(int activeLevelLimit) {
                this.activeLevelLimit = activeLevelLimit;
            }

            public void setPassNum(int passNum) {
                this.passNum = passNum;
            }

            public void setPassNumLimit(int passNumLimit) {
                this.passNumLimit = passNumLimit;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public void setSignLimit(int signLimit) {
                this.signLimit = signLimit;
            }

            public void setSignPass(int signPass) {
                this.signPass = signPass;
            }

            public void setSignPassLimit(int signPassLimit) {
                this.signPassLimit = signPassLimit;
            }

            public void setTarget6SuccessCount(int target6SuccessCount) {
                this.target6SuccessCount = target6SuccessCount;
            }

            public void setTargetNumLimit(int targetNumLimit) {
                this.targetNumLimit = targetNumLimit;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public int getAdNum() {
                return adNum;
            }

            public void setAdNum(int adNum) {
                this.adNum = adNum;
            }

            public double getCash() {
                return cash;
            }

            public void setCash(double cash) {
                this.cash = cash;
            }

            public ActiveLevelVideoCountDTO getActiveLevelVideoCount() {
                return activeLevelVideoCount;
            }

            public void setActiveLevelVideoCount(ActiveLevelVideoCountDTO activeLevelVideoCount) {
                this.activeLevelVideoCount = activeLevelVideoCount;
            }

            public String getToast() {
                return toast;
            }

            public void setToast(String toast) {
                this.toast = toast;
            }

            public String getDialogToast() {
                return dialogToast;
            }

            public void setDialogToast(String dialogToast) {
                this.dialogToast = dialogToast;
            }

            public int getItemStatus() {
                return itemStatus;
            }

            public void setItemStatus(int itemStatus) {
                this.itemStatus = itemStatus;
            }

            /**
             * Holds two ints, adNum and needAdNum, with no method relating them. Any difference
             * such as needAdNum - adNum is left to callers: with adNum 2 and needAdNum 5 it gives
             * 3, and it goes negative when adNum is the larger.
             */
            public static class ActiveLevelVideoCountDTO implements Serializable{

                @SerializedName("ad_num")
                private int adNum;
                @SerializedName("need_ad_num")
                private int needAdNum;

                public int getAdNum() {
                    return adNum;
                }

                public void setAdNum(int adNum) {
                    this.adNum = adNum;
                }

                public int getNeedAdNum() {
                    return needAdNum;
                }

                public void setNeedAdNum(int needAdNum) {
                    this.needAdNum = needAdNum;
                }
            }
        }
    }
}
