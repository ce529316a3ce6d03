package com.lorrirel.mall.bean

/**
 * One page of a list. lastId is the id of the page's last item, the cursor for the next page, and
 * totalRecords the count of all matching items.
 */
class PageListDataBean<T> {
    var list: MutableList<T>? = null
    var lastId: Long? = null
    var totalRecords: Int = 0
}
