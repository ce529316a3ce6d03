package com.lorrirel.mall.network.request

/**
 * 首页图片请求体; has no fields, so it is sent as an empty object.
 */
class ProductBannerRequestBody
