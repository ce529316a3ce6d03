/*
 * String source types and integer codes for product view filters and order modes.
 */
package com.lorrirel.mall.ui.product;

public class ProductConstants {

    public static final String TYPE_CATEGORY = "CATEGORY";
    public static final String TYPE_PRODUCT = "PRODUCT";

    /**
     * The list screen stores a picked type-menu position directly as this value, so 0 to 2 must
     * follow the menu order.
     */
    public static final int VIEW_ALL = 0;
    public static final int VIEW_PRODUCT = 1;
    public static final int VIEW_PART = 2;

    public static final int TYPE_ORDER_NOW = 0;

    public static final int TYPE_ORDER_PLAN = 1;

    public static final int TYPE_ORDER_BOTH = 2;

}
