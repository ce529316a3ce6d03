package com.lorrirel.mall.network.request

/**
 * 分页请求体. page false asks for the whole list at once; lastId is the id of the last item of
 * the previous page (null for the first page).
 */
open class PageRequestBody {
    var page: Boolean? = null
    var pageNo: Int? = null
    var pageSize: Int? = null
    var lastId: Long? = null
}
