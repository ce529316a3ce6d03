/*
 * Hashes a string with MD5 and renders the 16-byte digest as 32 lowercase hex characters.
 * MD5Encode chooses the byte encoding, byteArrayToHexString walks the digest, and byteToHexString
 * maps each byte through the hexDigits table.
 */
package com.lorrirel.mall.util;

import android.text.TextUtils;

import java.security.MessageDigest;

public class MD5Util {


    private final static String[] hexDigits = {"0", "1", "2", "3", "4", "5",
            "6", "7", "8", "9", "a", "b", "c", "d", "e", "f"};

    public static String byteArrayToHexString(byte[] b) {
        StringBuffer resultSb = new StringBuffer();
        for (int i = 0; i < b.length; i++) {
            resultSb.append(byteToHexString(b[i]));
        }
        return resultSb.toString();
    }

    private static String byteToHexString(byte b) {
        // Java bytes are signed, so negative values are shifted into 0 to 255. For example, -1
        // becomes 255, giving d1 15 and d2 15, that is "ff"; 10 gives "0a".
        int n = b;
        if (n < 0)
            n = 256 + n;
        int d1 = n / 16;
        int d2 = n % 16;
        return hexDigits[d1] + hexDigits[d2];
    }

    public static String MD5Encode(String origin) {
        return MD5Encode(origin, "UTF-8");
    }

    public static String MD5Encode(String origin, String charsetName) {
        String resultString = null;
        try {
            resultString = origin;
            MessageDigest md = MessageDigest.getInstance("MD5");
            // A null or empty charset falls back to the platform default encoding through
            // getBytes().
            if (TextUtils.isEmpty(charsetName)) {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes()));
            } else {
                resultString = byteArrayToHexString(md.digest(resultString
                        .getBytes(charsetName)));
            }
        } catch (Exception exception) {
            // An unknown charset name, or a null origin failing in getBytes, ends here and makes
            // the result null.
            exception.printStackTrace();
            resultString = null;
        }
        return resultString;
    }
}
