/*
 * Extension-based media checks: getExtension strips a query, takes the text after the last dot of
 * the final path segment and lowercases it, and each check looks that up in a fixed list.
 */
package com.lorrirel.mall.util;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Tells images from videos by the file extension of a path or url (a query string is ignored).
 */
public class MimeType {

    private static final List<String> IMAGE_EXTENSIONS = Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic", "heif");
    private static final List<String> VIDEO_EXTENSIONS = Arrays.asList("mp4", "3gp", "3gpp", "mkv", "mov", "avi", "webm", "m4v", "ts");

    public static boolean isImageFile(String path) {
        return IMAGE_EXTENSIONS.contains(getExtension(path));
    }

    public static boolean isVideoFile(String path) {
        return VIDEO_EXTENSIONS.contains(getExtension(path));
    }

    private static String getExtension(String path) {
        if (path == null) return "";
        int query = path.indexOf('?');
        String name = query >= 0 ? path.substring(0, query) : path;
        int dot = name.lastIndexOf('.');
        // The dot must come after the last slash, so "a.b/file" gives "" rather than "b/file"; a
        // null path or a trailing dot also gives "". Example: "x/IMG.JPG?v=2" gives "jpg".
        return dot > name.lastIndexOf('/') ? name.substring(dot + 1).toLowerCase(Locale.ROOT) : "";
    }
}
