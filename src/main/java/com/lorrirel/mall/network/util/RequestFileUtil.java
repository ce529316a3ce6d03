package com.lorrirel.mall.network.util;

import java.io.File;
import java.net.URLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Builds multipart parts for file uploads.
 */
public class RequestFileUtil {

    /**
     * A form part named partName holding the file under its own name, typed from its extension.
     */
    public static MultipartBody.Part uploadFile(String partName, File file) {
        String type = URLConnection.guessContentTypeFromName(file.getName());
        MediaType mediaType = MediaType.parse(type != null ? type : "application/octet-stream");
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(file, mediaType));
    }
}
