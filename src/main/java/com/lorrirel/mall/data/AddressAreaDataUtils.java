/*
 * Keeps the locally stored area records in the shared ObjectBox store from ObjectBoxUtils: one
 * method replaces the whole set, and the other two read every record or one record by id. Each
 * method catches any Throwable, prints its stack trace and reports the failure as false or null,
 * so callers must check the result instead of expecting an exception.
 */
package com.lorrirel.mall.data;

import com.lorrirel.mall.bean.AreaBean;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

/**
 * 地区数据工具类
 */

public class AddressAreaDataUtils {
    /**
     * 更新地区列表
     */
    public static boolean updateAreaList(final List<AreaBean> list) {
        try {
            final BoxStore boxStore = ObjectBoxUtils.getBoxStore();
            // Clearing the box and putting the new list happen in one transaction, so the old
            // records are only gone once the new ones are written. A throw from either step rolls
            // both back and ends in the catch below.
            boxStore.runInTx(new Runnable() {
                @Override
                public void run() {
                    Box<AreaBean> box = boxStore.boxFor(AreaBean.class);
                    box.removeAll();
                    box.put(list);
                }
            });
            return true;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return false;
        }
    }

    /**
     * 获取地区列表
     */
    public static List<AreaBean> getAreaList() {
        try {
            BoxStore boxStore = ObjectBoxUtils.getBoxStore();
            Box<AreaBean> box = boxStore.boxFor(AreaBean.class);
            return box.getAll();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    /**
     * 获取地区数据
     */
    public static AreaBean getAreaById(long id) {
        try {
            BoxStore boxStore = ObjectBoxUtils.getBoxStore();
            Box<AreaBean> box = boxStore.boxFor(AreaBean.class);
            // ObjectBox returns null for an id with no stored record, so null here means either
            // "not found" or "failed".
            return box.get(id);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }
}
