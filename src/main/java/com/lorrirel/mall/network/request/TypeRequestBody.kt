/*
 * An immutable body with one field; type is a required non-null Int given at construction.
 */
package com.lorrirel.mall.network.request

data class TypeRequestBody(val type: Int)
