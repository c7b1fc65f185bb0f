package com.dalnora.pack.message;

/**
 * A payout to show in the barrage: code 1 adds it, cash_num is the amount and type the words
 * before it (e.g. "微信打款").
 */
public class BarrageMessageEvent {

    public int code;
    public double cash_num;
    public String type;

    public BarrageMessageEvent(int code, double cash_num, String type) {
        this.code = code;
        this.cash_num = cash_num;
        this.type = type;
    }
}
