/*
 * Declares an empty class that adds no fields or methods.
 */
package com.lorrirel.mall.network.request;

public class RequestBean {
}
