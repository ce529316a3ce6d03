package com.lorrirel.mall.util;

import android.text.InputFilter;
import android.widget.EditText;

public class TextUtils {

    /**
     * Lets only letters (any script) and digits be typed, up to maxLength characters. Symbols and
     * emoji are dropped from typed or pasted text.
     */
    public static void setEditTextInhibitInputSpeChat(EditText editText, int maxLength) {
        InputFilter specialCharFilter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if (Character.isLetterOrDigit(c)) {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        editText.setFilters(new InputFilter[]{specialCharFilter, new InputFilter.LengthFilter(maxLength)});
    }
}
