package com.lorrirel.mall.util;

import java.util.regex.Pattern;

public class MobileUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    private static final Pattern CHINA_MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isChinaPhoneLegal(String mobile) {
        return mobile != null && CHINA_MOBILE.matcher(mobile).matches();
    }
}
