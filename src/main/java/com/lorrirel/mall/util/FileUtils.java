/*
 * Deletes a file, returning false when it is null, missing or undeleted.
 */
package com.lorrirel.mall.util;

import java.io.File;

public class FileUtils {

    public static boolean deleteFile(File file) {
        return file != null && file.exists() && file.delete();
    }
}
