/*
 * Models the response to a single draw: an envelope of data, code, ecp and message around a
 * DataDTO that holds balances, flags, one DrawInfoDTO and a TurntableLimitDTO. Most fields are
 * bound through SerializedName, but extract_flag, turntable_pop and turntable_bubble have none, so
 * for them the Java field name itself is the JSON key. Everything is a mutable Serializable bean
 * with no logic or checks.
 */
package com.dalnora.pack.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

//抽奖bean
public class LuckyDrawBean implements Serializable {

    /**
     * Null whenever the key is absent, so a caller reading getData().getDrawInfo() needs a null
     * check first.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("code")
    private int code;
    @SerializedName("ecp")
    private int ecp;
    @SerializedName("message")
    private String message;

    public DataDTO getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public int getEcp() {
        return ecp;
    }

    public String getMessage() {
        return message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setEcp(int ecp) {
        this.ecp = ecp;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Has the same balances and flags as the list bean's DataDTO but no cash_amount_menkan_flag or
     * draw_list, and adds three unannotated fields.
     */
    public static class DataDTO implements Serializable{

        @SerializedName("bubble_cash_balance")
        private String bubbleCashBalance;
        @SerializedName("cash_balance")
        private double cashBalance;
        @SerializedName("draw_info")
        private DrawInfoDTO drawInfo;
        @SerializedName("gold_balance")
        private int goldBalance;
        @SerializedName("gold_bubble_flag")
        private int goldBubbleFlag;
        @SerializedName("turntable_limit")
        private TurntableLimitDTO turntableLimit;
        @SerializedName("turntable_red")
        private int turntableRed;
        @SerializedName("attenuation_flag")
        private int attenuationFlag;
        /**
         * No annotation, so Gson binds this field and the next two by their exact names; renaming
         * any of them in Java stops it from being filled and leaves 0 or null.
         */
        private int extract_flag;
        /**
         * Read as raw text; any further parsing is up to the caller.
         */
        private String turntable_pop;
        private String turntable_bubble;


        public String getBubbleCashBalance() {
            return bubbleCashBalance;
        }

        public double getCashBalance() {
            return cashBalance;
        }

        public DrawInfoDTO getDrawInfo() {
            return drawInfo;
        }

        public int getGoldBalance() {
            return goldBalance;
        }

        public int getGoldBubbleFlag() {
            return goldBubbleFlag;
        }

        public TurntableLimitDTO getTurntableLimit() {
            return turntableLimit;
        }

        public int getTurntableRed() {
            return turntableRed;
        }

        public int getAttenuationFlag() {
            return attenuationFlag;
        }

        public int getExtract_flag() {
            return extract_flag;
        }

        public String getTurntable_pop() {
            return turntable_pop;
        }

        public String getTurntable_bubble() {
            return turntable_bubble;
        }

        public void setBubbleCashBalance(String bubbleCashBalance) {
            this.bubbleCashBalance = bubbleCashBalance;
        }

        public void setCashBalance(double cashBalance) {
            this.cashBalance = cashBalance;
        }

        public void setDrawInfo(DrawInfoDTO drawInfo) {
            this.drawInfo = drawInfo;
        }

        public void setGoldBalance(int goldBalance) {
            this.goldBalance = goldBalance;
        }

        public void setGoldBubbleFlag(int goldBubbleFlag) {
            this.goldBubbleFlag = goldBubbleFlag;
        }

        public void setTurntableLimit(TurntableLimitDTO turntableLimit) {
            this.turntableLimit = turntableLimit;
        }

        public void setTurntableRed(int turntableRed) {
            this.turntableRed = turntableRed;
        }

        public void setAttenuationFlag(int attenuationFlag) {
            this.attenuationFlag = attenuationFlag;
        }

        public void setExtract_flag(int extract_flag) {
            this.extract_flag = extract_flag;
        }

        public void setTurntable_pop(String turntable_pop) {
            this.turntable_pop = turntable_pop;
        }

        public void setTurntable_bubble(String turntable_bubble) {
            this.turntable_bubble = turntable_bubble;
        }

        /**
         * Carries its own id and a double reward_num, so a reward such as 0.5 is kept here,
         * whereas the list bean's int field would reject it.
         */
        public static class DrawInfoDTO implements Serializable{

            @SerializedName("cup_need")
            private int cupNeed;
            /**
             * A double, so printing it directly shows a trailing .0 for whole values, e.g. 3
             * prints as 3.0.
             */
            @SerializedName("reward_num")
            private double rewardNum;
            @SerializedName("id")
            private int id;
            @SerializedName("reward_type")
            private String rewardType;

            public int getCupNeed() {
                return cupNeed;
            }

            public double getRewardNum() {
                return rewardNum;
            }

            public int getId() {
                return id;
            }

            public String getRewardType() {
                return rewardType;
            }

            public void setCupNeed(int cupNeed) {
                this.cupNeed = cupNeed;
            }

            public void setRewardNum(double rewardNum) {
                this.rewardNum = rewardNum;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setRewardType(String rewardType) {
                this.rewardType = rewardType;
            }
        }

        /**
         * Repeats the list bean's TurntableLimitDTO as a separate type, so a change to one does
         * not carry over to the other.
         */
        public static class TurntableLimitDTO implements Serializable{

            @SerializedName("turntable_is_last")
            private int turntableIsLast;
            @SerializedName("current_count")
            private int currentCount;
            /**
             * Same key as DrawInfoDTO.cup_need but bound separately, so the two can differ within
             * one response.
             */
            @SerializedName("cup_need")
            private int cupNeed;


            public int getTurntableIsLast() {
                return turntableIsLast;
            }

            public int getCurrentCount() {
                return currentCount;
            }

            public int getCupNeed() {
                return cupNeed;
            }

            public void setTurntableIsLast(int turntableIsLast) {
                this.turntableIsLast = turntableIsLast;
            }

            public void setCurrentCount(int currentCount) {
                this.currentCount = currentCount;
            }

            public void setCupNeed(int cupNeed) {
                this.cupNeed = cupNeed;
            }
        }
    }
}
