/*
 * Gives static store, get and remove calls over an MMKV instance supplied by the caller. There is
 * one overload per value type: String, boolean, float, int, long, byte array and Parcelable. Each
 * method forwards to the matching MMKV encode or decode call and keeps no state, so the store used
 * depends entirely on the kv argument.
 */
package com.lorrirel.mall.util;

import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

public class MMKVStoreUtils {

    /**
     * The store overloads discard the boolean that encode returns; only storeParcelable passes it
     * back.
     */
    public static void store(MMKV kv, String key, String value) {
        kv.encode(key, value);
    }

    public static void store(MMKV kv, String key, boolean value) {
        kv.encode(key, value);
    }

    public static void store(MMKV kv, String key, float value) {
        kv.encode(key, value);
    }

    public static void store(MMKV kv, String key, int value) {
        kv.encode(key, value);
    }

    public static void store(MMKV kv, String key, long value) {
        kv.encode(key, value);
    }

    public static void store(MMKV kv, String key, byte[] value) {
        kv.encode(key, value);
    }

    public static void remove(MMKV kv, String key) {
        kv.removeValueForKey(key);
    }

    public static String getString(MMKV kv, String key, String defaultValue) {
        return kv.decodeString(key, defaultValue);
    }

    /**
     * Getters without a default return MMKV's built-in default when the key is missing.
     */
    public static String getString(MMKV kv, String key) {
        return kv.decodeString(key);
    }

    public static boolean getBoolean(MMKV kv, String key) {
        return kv.decodeBool(key);
    }

    public static boolean getBoolean(MMKV kv, String key, boolean defaultValue) {
        return kv.decodeBool(key, defaultValue);
    }

    public static float getFloat(MMKV kv, String key, float defaultValue) {
        return kv.decodeFloat(key, defaultValue);
    }

    public static float getFloat(MMKV kv, String key) {
        return kv.decodeFloat(key);
    }

    public static int getInt(MMKV kv, String key) {
        return kv.decodeInt(key);
    }

    public static int getInt(MMKV kv, String key, int defaultValue) {
        return kv.decodeInt(key, defaultValue);
    }

    public static byte[] getByteArray(MMKV kv, String key) {
        return kv.decodeBytes(key);
    }

    public static long getLong(MMKV kv, String key) {
        return kv.decodeLong(key);
    }

    public static long getLong(MMKV kv, String key, long defaultValue) {
        return kv.decodeLong(key, defaultValue);
    }

    /**
     * tClass tells MMKV which Parcelable type to rebuild, so it has to match the type stored under
     * that key by storeParcelable.
     */
    public static <T extends Parcelable> T getParcelable(MMKV kv, String key, Class<T> tClass) {
        return kv.decodeParcelable(key, tClass);
    }

    /**
     * Returns MMKV's success flag for the write.
     */
    public static boolean storeParcelable(MMKV kv, String key, Parcelable value) {
        return kv.encode(key, value);
    }
}
