/*
 * Resolves the business and web server URLs by picking the entry at one shared index from the
 * server_list and web_server_list string arrays.
 */
package com.lorrirel.mall.config;

import android.content.Context;

import com.lorrirel.mall.R;

public class ServerConfigUtils {

    private static final int PUBLISH_DEFAULT_INDEX = 0;

    public static int getBusinessServerIndex(Context context) {
        context.getResources().getStringArray(R.array.server_list);
        // The index is always 0, so both arrays need at least one entry or the lookups below throw
        // ArrayIndexOutOfBoundsException.
        return PUBLISH_DEFAULT_INDEX;
    }


    public static String getBusinessServerUrl(Context context) {
        int currentIndex = getBusinessServerIndex(context);
        String[] list = context.getResources().getStringArray(R.array.server_list);
        return list[currentIndex];
    }

    public static String getWebServerUrl(Context context) {
        int currentIndex = getBusinessServerIndex(context);
        String[] list = context.getResources().getStringArray(R.array.web_server_list);
        return list[currentIndex];
    }


}
