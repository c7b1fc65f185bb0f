/*
 * Represents a response with code, message, data and ecp, where DataDTO holds a cash balance, an
 * amount, two text fields, an is_extract int and a list of ExtractInfoDTO entries. Each
 * ExtractInfoDTO carries a status, an id, two money values and many counter and limit ints, plus
 * an ActiveLevelVideoCountDTO with ad_num and need_ad_num. SerializedName binds every field, so
 * the quoted keys must keep matching the payload. The classes hold data only; any comparison of a
 * counter against its limit happens in the code that reads them.
 */
package com.dalnora.pack.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PlayWithEntry implements Serializable {

    /**
     * Primitive, so a missing code key reads as 0, the same as an explicit 0.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent, and getData() returns it unchecked.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("ecp")
    private int ecp;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public int getEcp() {
        return ecp;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public static class DataDTO implements Serializable{

        @SerializedName("cash_balance")
        private double cashBalance;
        @SerializedName("bubble_info")
        private String bubbleInfo;
        /**
         * The key amount appears in ExtractInfoDTO too; each binds to its own object level.
         */
        @SerializedName("amount")
        private double amount;
        @SerializedName("account_desc")
        private String accountDesc;
        /**
         * An int rather than a boolean, so a JSON true or false here fails to parse; only numbers
         * bind.
         */
        @SerializedName("is_extract")
        private int isExtract;
        /**
         * Kept in payload order; the getter hands out the live list, so sorting it through the
         * getter reorders the bean's own data.
         */
        @SerializedName("extract_info")
        private List<ExtractInfoDTO> extractInfo;

        public double getCashBalance() {
            return cashBalance;
        }

        public String getBubbleInfo() {
            return bubbleInfo;
        }

        public double getAmount() {
            return amount;
        }

        public String getAccountDesc() {
            return accountDesc;
        }

        public int getIsExtract() {
            return isExtract;
        }

        public List<ExtractInfoDTO> getExtractInfo() {
            return extractInfo;
        }

        public void setCashBalance(double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setBubbleInfo(String bubbleInfo) {
            this.bubbleInfo = bubbleInfo;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public void setAccountDesc(String accountDesc) {
            this.accountDesc = accountDesc;
        }

        public void setIsExtract(int isExtract) {
            this.isExtract = isExtract;
        }

        public void setExtractInfo(List<ExtractInfoDTO> extractInfo) {
            this.extractInfo = extractInfo;
        }

        /**
         * A key missing from one item leaves that int at 0 and id null, so a limit of 0 cannot be
         * told apart from an absent limit.
         */
        public static class ExtractInfoDTO implements Serializable{

            @SerializedName("status")
            private int status;
            /**
             * A String, though status and the counters are ints; Gson still reads a numeric JSON
             * id as its text, e.g. 7 becomes "7".
             */
            @SerializedName("id")
            private String id;
            /**
             * cash and amount are separate doubles at the same level; nothing in the bean keeps
             * one tied to the other.
             */
            @SerializedName("cash")
            private double cash;
            @SerializedName("amount")
            private double amount;
            /**
             * active_level and its limit are independent ints; e.g. 3 and 5 are stored as given,
             * and no setter checks that the first stays at or below the second.
             */
            @SerializedName("active_level")
            private int activeLevel;
            @SerializedName("active_level_limit")
            private int activeLevelLimit;
            @SerializedName("order_num")
            private int orderNum;
            @SerializedName("pass_num")
            private int passNum;
            @SerializedName("pass_num_limit")
            private int passNumLimit;
            @SerializedName("ad_num")
            private int adNum;
            @SerializedName("sign")
            private int sign;
            @SerializedName("sign_pass")
            private int signPass;
            @SerializedName("sign_limit")
            private int signLimit;
            /**
             * The Java name target6SuccessCount comes from the key target_6_success_count; the
             * digit is kept as it is in both.
             */
            @SerializedName("target_6_success_count")
            private int target6SuccessCount;
            @SerializedName("sign_pass_limit")
            private int signPassLimit;
            @SerializedName("target_num_limit")
            private int targetNumLimit;
            /**
             * A nested object, not an int, unlike the flat ad_num counter beside it; null when the
             * key is absent.
             */
            @SerializedName("active_level_video_count")
            private ActiveLevelVideoCountDTO activeLevelVideoCount;

            public int getStatus() {
                return status;
            }

            public String getId() {
                return id;
            }

            public double getCash() {
                return cash;
            }

            public double getAmount() {
                return amount;
            }

            public int getActiveLevel() {
                return activeLevel;
            }

            public int getActiveLevelLimit() {
                return activeLevelLimit;
            }

            public int getOrderNum() {
                return orderNum;
            }

            public int getPassNum() {
                return passNum;
            }

            public int getPassNumLimit() {
                return passNumLimit;
            }

            public int getAdNum() {
                return adNum;
            }

            public int getSign() {
                return sign;
            }

            public int getSignPass() {
                return signPass;
            }

            public int getSignLimit() {
                return signLimit;
            }

            public int getTarget6SuccessCount() {
                return target6SuccessCount;
            }

            public int getSignPassLimit() {
                return signPassLimit;
            }

            public int getTargetNumLimit() {
                return targetNumLimit;
            }

            public ActiveLevelVideoCountDTO getActiveLevelVideoCount() {
                return activeLevelVideoCount;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setCash(double cash) {
                this.cash = cash;
            }

            public void setAmount(double amount) {
                this.amount = amount;
            }

            public void setActiveLevel(int activeLevel) {
                this.activeLevel = activeLevel;
            }

            public void setActiveLevelLimit(int activeLevelLimit) {
                this.activeLevelLimit = activeLevelLimit;
            }

            public void setOrderNum(int orderNum) {
                this.orderNum = orderNum;
            }

            public void setPassNum(int passNum) {
                this.passNum = passNum;
            }

            public void setPassNumLimit(int passNumLimit) {
                this.passNumLimit = passNumLimit;
            }

            public void setAdNum(int adNum) {
                this.adNum = adNum;
            }

            public void setSign(int sign) {
                this.sign = sign;
            }

            public void setSignPass(int signPass) {
                this.signPass = signPass;
            }

            public void setSignLimit(int signLimit) {
                this.signLimit = signLimit;
            }

            public void setTarget6SuccessCount(int target6SuccessCount) {
                this.target6SuccessCount = target6SuccessCount;
            }

            public void setSignPassLimit(int signPassLimit) {
                this.signPassLimit = signPassLimit;
            }

            public void setTargetNumLimit(int targetNumLimit) {
                this.targetNumLimit = targetNumLimit;
            }

            public void setActiveLevelVideoCount(ActiveLevelVideoCountDTO activeLevelVideoCount) {
                this.activeLevelVideoCount = activeLevelVideoCount;
            }

            /**
             * Example: {"ad_num":2,"need_ad_num":5} gives getAdNum() 2 and getNeedAdNum() 5; the
             * bean stores both and computes nothing from them.
             */
            public static class ActiveLevelVideoCountDTO implements Serializable{

                /**
                 * Shares its key with ExtractInfoDTO.ad_num one level up; the two are read from
                 * different JSON objects and are never kept in step.
                 */
                @SerializedName("ad_num")
                private int adNum;
                @SerializedName("need_ad_num")
                private int needAdNum;

                public int getAdNum() {
                    return adNum;
                }

                public int getNeedAdNum() {
                    return needAdNum;
                }

                public void setAdNum(int adNum) {
                    this.adNum = adNum;
                }

                public void setNeedAdNum(int needAdNum) {
                    this.needAdNum = needAdNum;
                }
            }
        }
    }
}
