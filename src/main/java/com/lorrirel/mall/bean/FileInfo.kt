package com.lorrirel.mall.bean

import java.io.File

/**
 * 描 述：文件信息类
 */
data class FileInfo(
    val file: File?,
    val fileLength: Long,
    val fileMd5: String
)
