/*
 * Shows short or long Android toasts from a string resource id or a char sequence. Each public
 * method wraps creation and display in a catch of Throwable, so a failure prints its stack trace
 * and never reaches the caller. Such failures include an unknown resource id or a call from a
 * thread without a Looper. Nothing is kept between calls.
 */
package com.lorrirel.mall.util;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class ToastUtils {

    /**
     * Uses LENGTH_SHORT with a resource id, and makeText resolves the id itself, so a missing id
     * is caught below rather than thrown to the caller.
     */
    public static void showToast(Context context, int resId) {
        try {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void showToastNormal(Context context, int resId) {
        try {
            Toast toast = Toast.makeText(context, resId, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void setToastTextSize(Context context, Toast toast) {
        LinearLayout layout = (LinearLayout) toast.getView();
        TextView tvMessage = (TextView) layout.getChildAt(0);
        tvMessage.setTextSize(36.0F);
    }

    public static void showToast(Context context, CharSequence charSequence) {
        try {
            Toast.makeText(context, charSequence, Toast.LENGTH_SHORT).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void showToastNormal(Context context, CharSequence charSequence) {
        try {
            Toast toast = Toast.makeText(context, charSequence, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Follows the same catch rule as the short variants, but uses LENGTH_LONG so the message stays
     * on screen longer.
     */
    public static void showLongToast(Context context, CharSequence charSequence) {
        try {
            Toast.makeText(context, charSequence, Toast.LENGTH_LONG).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public static void showLongToast(Context context, int resId) {
        try {
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
