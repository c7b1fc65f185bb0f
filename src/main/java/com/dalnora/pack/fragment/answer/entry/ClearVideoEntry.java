/*
 * Holds a second response shape as plain data: the same envelope of code, ecp and message around a
 * DataDTO of balances, rewards, flags and one count. Getters return fields unchanged and setters
 * overwrite them with no validation. Two values, bubble_cash_balance and gold_extract_bubble, are
 * kept as text and are never parsed or related to the numeric balances here.
 */
package com.dalnora.pack.fragment.answer.entry;

import java.io.Serializable;

public class ClearVideoEntry implements Serializable {

    private int code;
    /**
     * Null until setData runs; unset numeric fields in DataDTO read as 0 or 0.0.
     */
    private DataDTO data;
    private int ecp;
    private String message;

    public static class DataDTO implements Serializable {

        /**
         * Kept as a String while cash_balance is a double; nothing here converts between the two,
         * so they can disagree.
         */
        private String bubble_cash_balance;
        private double cash_balance;
        private double cash_reward;
        private int extract_flag;
        private double gold_balance;
        private int gold_bubble_flag;
        private String gold_extract_bubble;
        /**
         * A double here, while SubmitAnswerEntry.DataDTO declares gold_reward as an int, so
         * copying between the two needs an explicit conversion.
         */
        private double gold_reward;
        private int js_video_count;


        public String getBubble_cash_balance() {
            return bubble_cash_balance;
        }

        /**
         * Boxes the primitive field, so the result is never null and an unset balance reads as
         * 0.0.
         */
        public Double getCash_balance() {
            return cash_balance;
        }

        public double getCash_reward() {
            return cash_reward;
        }

        public int getExtract_flag() {
            return extract_flag;
        }

        public double getGold_balance() {
            return gold_balance;
        }

        public int getGold_bubble_flag() {
            return gold_bubble_flag;
        }

        public String getGold_extract_bubble() {
            return gold_extract_bubble;
        }

        public double getGold_reward() {
            return gold_reward;
        }

        public int getJs_video_count() {
            return js_video_count;
        }

        public void setBubble_cash_balance(String bubble_cash_balance) {
            this.bubble_cash_balance = bubble_cash_balance;
        }

        /**
         * Unboxes into the primitive field, so a null argument throws NullPointerException.
         */
        public void setCash_balance(Double cash_balance) {
            this.cash_balance = cash_balance;
        }

        public void setCash_reward(double cash_reward) {
            this.cash_reward = cash_reward;
        }

        public void setExtract_flag(int extract_flag) {
            this.extract_flag = extract_flag;
        }

        public void setGold_balance(double gold_balance) {
            this.gold_balance = gold_balance;
        }

        public void setGold_bubble_flag(int gold_bubble_flag) {
            this.gold_bubble_flag = gold_bubble_flag;
        }

        public void setGold_extract_bubble(String gold_extract_bubble) {
            this.gold_extract_bubble = gold_extract_bubble;
        }

        public void setGold_reward(double gold_reward) {
            this.gold_reward = gold_reward;
        }

        public void setJs_video_count(int js_video_count) {
            this.js_video_count = js_video_count;
        }
    }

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
}
