package com.dalnora.pack.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Balances and rewards come from the server in fen (1/100 yuan): 10 is shown as "0.10". Amounts
 * are cut, never rounded up, so a balance is never shown larger than it is.
 */
public class MoneyFormatter {

    /**
     * Yuan with two decimals, e.g. 1234 gives "12.34"; withUnit appends "元".
     */
    public static String formatCash(double cash, boolean withUnit) {
        String text = toYuan(cash).setScale(2, RoundingMode.DOWN).toPlainString();
        return withUnit ? text + "元" : text;
    }

    /**
     * Whole yuan without decimals, e.g. 1299 gives "12".
     */
    public static String formatCashWhole(double cash, boolean withUnit) {
        String text = toYuan(cash).setScale(0, RoundingMode.DOWN).toPlainString();
        return withUnit ? text + "元" : text;
    }

    private static BigDecimal toYuan(double cash) {
        return BigDecimal.valueOf(cash).movePointLeft(2);
    }
}
