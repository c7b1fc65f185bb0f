/*
 * Models the turntable list response: an outer envelope of data, code, ecp and message, and a
 * DataDTO with balances, flags, a TurntableLimitDTO and a list of DrawListDTO slots, each wrapping
 * an id and a DrawInfoDTO. Gson's SerializedName ties each snake_case key to a camelCase field, so
 * Java names can change freely while the annotation strings must keep matching the keys. All types
 * are mutable Serializable beans without behaviour; reading goes from data to drawList to each
 * drawInfo.
 */
package com.dalnora.pack.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

//转盘界面列表bean
public class LuckListBean implements Serializable {

    /**
     * Gson leaves this null if the key is missing, so getData() must be checked before any nested
     * getter.
     */
    @SerializedName("data")
    private DataDTO data;
    /**
     * Primitive, so a missing code key leaves the Java default 0 rather than null.
     */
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

    public static class DataDTO implements Serializable {

        @SerializedName("bubble_cash_balance")
        private String bubbleCashBalance;
        @SerializedName("cash_amount_menkan_flag")
        private int cashAmountMenkanFlag;
        @SerializedName("cash_balance")
        private double cashBalance;
        @SerializedName("gold_bubble_flag")
        private int goldBubbleFlag;
        @SerializedName("turntable_limit")
        private TurntableLimitDTO turntableLimit;
        @SerializedName("turntable_red")
        private int turntableRed;
        @SerializedName("gold_balance")
        private int goldBalance;
        @SerializedName("attenuation_flag")
        private int attenuationFlag;
        @SerializedName("draw_list")
        private List<DrawListDTO> drawList;

        public String getBubbleCashBalance() {
            return bubbleCashBalance;
        }

        public int getCashAmountMenkanFlag() {
            return cashAmountMenkanFlag;
        }

        public double getCashBalance() {
            return cashBalance;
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

        public int getGoldBalance() {
            return goldBalance;
        }

        public int getAttenuationFlag() {
            return attenuationFlag;
        }

        public List<DrawListDTO> getDrawList() {
            return drawList;
        }

        public void setBubbleCashBalance(String bubbleCashBalance) {
            this.bubbleCashBalance = bubbleCashBalance;
        }

        public void setCashAmountMenkanFlag(int cashAmountMenkanFlag) {
            this.cashAmountMenkanFlag = cashAmountMenkanFlag;
        }

        public void setCashBalance(double cashBalance) {
            this.cashBalance = cashBalance;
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

        public void setGoldBalance(int goldBalance) {
            this.goldBalance = goldBalance;
        }

        public void setAttenuationFlag(int attenuationFlag) {
            this.attenuationFlag = attenuationFlag;
        }

        public void setDrawList(List<DrawListDTO> drawList) {
            this.drawList = drawList;
        }

        /**
         * Field for field the same as LuckyDrawBean.DataDTO.TurntableLimitDTO, but a distinct
         * type, so an instance of one cannot be assigned to the other.
         */
        public static class TurntableLimitDTO implements Serializable {

            @SerializedName("turntable_is_last")
            private int turntableIsLast;
            @SerializedName("current_count")
            private int currentCount;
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

        /**
         * Here the id sits beside draw_info, one level above the info object, whereas
         * LuckyDrawBean keeps its id inside DrawInfoDTO.
         */
        public static class DrawListDTO implements Serializable{

            @SerializedName("id")
            private int id;
            @SerializedName("draw_info")
            private DrawInfoDTO drawInfo;

            public int getId() {
                return id;
            }

            public DrawInfoDTO getDrawInfo() {
                return drawInfo;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setDrawInfo(DrawInfoDTO drawInfo) {
                this.drawInfo = drawInfo;
            }

            /**
             * Holds first_* and other_* pairs for both need level and reward number, so a reader
             * picks one side of each pair; the bean itself makes no choice.
             */
            public static class DrawInfoDTO implements Serializable{

                @SerializedName("first_need_level")
                private int firstNeedLevel;
                @SerializedName("other_need_level")
                private int otherNeedLevel;
                @SerializedName("cup_need")
                private int cupNeed;
                @SerializedName("first_reward_num")
                private int firstRewardNum;
                @SerializedName("other_reward_num")
                private int otherRewardNum;
                /**
                 * An int here but a double in LuckyDrawBean.DataDTO.DrawInfoDTO; Gson rejects a
                 * fractional value such as 1.5 for this int field with a JsonSyntaxException,
                 * while 2.0 reads as 2.
                 */
                @SerializedName("reward_num")
                private int rewardNum;
                @SerializedName("status")
                private int status;
                /**
                 * Text rather than an enum, so an unfamiliar value parses without error and is
                 * left for the reader to handle.
                 */
                @SerializedName("reward_type")
                private String rewardType;

                public int getFirstNeedLevel() {
                    return firstNeedLevel;
                }

                public int getOtherNeedLevel() {
                    return otherNeedLevel;
                }

                public int getCupNeed() {
                    return cupNeed;
                }

                public int getFirstRewardNum() {
                    return firstRewardNum;
                }

                public int getOtherRewardNum() {
                    return otherRewardNum;
                }

                public int getRewardNum() {
                    return rewardNum;
                }

                public int getStatus() {
                    return status;
                }

                public String getRewardType() {
                    return rewardType;
                }

                public void setFirstNeedLevel(int firstNeedLevel) {
                    this.firstNeedLevel = firstNeedLevel;
                }

                public void setOtherNeedLevel(int otherNeedLevel) {
                    this.otherNeedLevel = otherNeedLevel;
                }

                public void setCupNeed(int cupNeed) {
                    this.cupNeed = cupNeed;
                }

                public void setFirstRewardNum(int firstRewardNum) {
                    this.firstRewardNum = firstRewardNum;
                }

                public void setOtherRewardNum(int otherRewardNum) {
                    this.otherRewardNum = otherRewardNum;
                }

                public void setRewardNum(int rewardNum) {
                    this.rewardNum = rewardNum;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public void setRewardType(String rewardType) {
                    this.rewardType = rewardType;
                }
            }
        }
    }
}
