/*
 * Does double arithmetic through BigDecimal values built from Double.toString, so each operand
 * takes its shortest decimal form; multiply2(0.1, 3.0) gives 0.3 rather than 0.30000000000000004.
 */
package app.pkg;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalMath {
    public static final Integer DEFAULT_SCALE = 2;


    /**
     * The product is not rounded.
     */
    public static Double multiply2(Double d1, Double d2) {
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }


    /**
     * Rounds HALF_UP to the given number of places, so 2/3 at scale 2 gives 0.67; a zero divisor
     * throws ArithmeticException, and null arguments fail on unboxing.
     */
    public static Double divide3(Double d1, Double d2, Integer scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.divide(b2, scale, RoundingMode.HALF_UP).doubleValue();
    }


    public static Double divide2(Double d1, Double d2) {
        return divide3(d1, d2, DEFAULT_SCALE);
    }
}
