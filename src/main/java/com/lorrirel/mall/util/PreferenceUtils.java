/*
 * Binds the MMKVStoreUtils calls to MMKV's process-wide default store, so callers pass only a key
 * and a value. The store is fetched once, when the class is first used, which requires MMKV to
 * have been initialised before that point.
 */
package com.lorrirel.mall.util;

import com.tencent.mmkv.MMKV;

public class PreferenceUtils {
    /**
     * One shared instance backs every method, so all keys used here live in the same default store
     * and must not clash.
     */
    private static final MMKV kv = MMKV.defaultMMKV();

    public static void store(String key, String value) {
        MMKVStoreUtils.store(kv, key, value);
    }

    public static void store(String key, boolean value) {
        MMKVStoreUtils.store(kv, key, value);
    }

    public static void store(String key, float value) {
        MMKVStoreUtils.store(kv, key, value);
    }

    public static void store(String key, int value) {
        MMKVStoreUtils.store(kv, key, value);
    }

    public static void remove(String key) {
        MMKVStoreUtils.remove(kv, key);
    }

    public static String getString(String key, String defaultValue) {
        // Calls MMKV directly rather than through MMKVStoreUtils; it makes the same decodeString
        // call.
        return kv.decodeString(key, defaultValue);
    }

    public static String getString(String key) {
        return MMKVStoreUtils.getString(kv, key);
    }

    /**
     * Overloads without a default return MMKV's built-in default for a missing key.
     */
    public static boolean getBoolean(String key) {
        return MMKVStoreUtils.getBoolean(kv, key);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return MMKVStoreUtils.getBoolean(kv, key, defaultValue);
    }

    public static float getFloat(String key, float defaultValue) {
        return MMKVStoreUtils.getFloat(kv, key, defaultValue);
    }

    public static float getFloat(String key) {
        return MMKVStoreUtils.getFloat(kv, key);
    }

    public static int getInt(String key) {
        return MMKVStoreUtils.getInt(kv, key);
    }

    public static int getInt(String key, int defaultValue) {
        return MMKVStoreUtils.getInt(kv, key, defaultValue);
    }
}
