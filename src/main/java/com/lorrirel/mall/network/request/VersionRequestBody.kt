/*
 * Body for getLatestVersion whose only field, platform, is a read-only 1.
 */
package com.lorrirel.mall.network.request

class VersionRequestBody {
    val platform = 1
}
