package com.lorrirel.mall.util;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number formatting for prices and rates. Every method builds its own DecimalFormat, which is not
 * thread-safe. Rounding is half-up; a null value formats as zero.
 */
public class DecimalUtils {

    public static final BigDecimal decimal100 = BigDecimal.valueOf(100);
    public static final BigDecimal decimal10000 = BigDecimal.valueOf(10000);

    private static String format(String pattern, BigDecimal value) {
        DecimalFormat format = new DecimalFormat(pattern);
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value == null ? BigDecimal.ZERO : value);
    }

    /**
     * A price with a yuan sign and two decimals: 102.5 gives "￥102.50".
     */
    public static String getDecimalDollarText(BigDecimal value) {
        return "￥" + format("0.00", value);
    }

    /**
     * A rate with at most two decimals: 12.50 gives "12.5".
     */
    public static String getDecimalRateText(BigDecimal value) {
        return format("0.##", value);
    }

    /**
     * A price for an edit field, two decimals and no sign: 12.5 gives "12.50".
     */
    public static String getDecimalRateText2(BigDecimal value) {
        return format("0.00", value);
    }

    public static String getDecimalText1(BigDecimal value) {
        return format("0.##", value);
    }

    public static String getDecimalText5(BigDecimal value) {
        return format("0.##", value);
    }

    public static String getText(double value) {
        return format("0.00", BigDecimal.valueOf(value));
    }

    public static String getText4(double value) {
        return format("0.0000", BigDecimal.valueOf(value));
    }
}
