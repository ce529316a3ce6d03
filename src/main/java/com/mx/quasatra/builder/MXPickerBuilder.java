package com.mx.quasatra.builder;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.mx.quasatra.models.MXPickerType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Picks images (and videos) through the platform's own picker. Its result holds only content Uris,
 * so the last request is kept to copy them into files in the cache dir and apply its limits.
 */
public class MXPickerBuilder {
    private static Context appContext;
    private static MXPickerBuilder lastRequest;

    private MXPickerType type = MXPickerType.Image;
    private int maxSize = 1;
    private int maxFileSize;
    private int maxVideoLength;

    public MXPickerBuilder setType(MXPickerType type) {
        this.type = type;
        return this;
    }

    public MXPickerBuilder setMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    /** The total the caller allows; the caller already passes what is left as the max size. */
    public MXPickerBuilder setMaxSelectionSize(int maxSelectionSize) {
        return this;
    }

    /** The platform picker offers no camera; every caller turns it off. */
    public MXPickerBuilder setCameraEnable(boolean enable) {
        return this;
    }

    /** In MB. */
    public MXPickerBuilder setMaxFileSize(int maxFileSize) {
        this.maxFileSize = maxFileSize;
        return this;
    }

    /** In seconds. */
    public MXPickerBuilder setMaxVideoLength(int maxVideoLength) {
        this.maxVideoLength = maxVideoLength;
        return this;
    }

    public Intent createIntent(Context context) {
        appContext = context.getApplicationContext();
        lastRequest = this;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
        if (type == MXPickerType.ImageAndVideo) {
            intent.setType("*/*").putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
        } else {
            intent.setType("image/*");
        }
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSize > 1);
    }

    /** The paths of the picked files, empty when nothing was picked. */
    public static List<String> getPickerResult(Intent data) {
        List<String> paths = new ArrayList<>();
        if (data == null || lastRequest == null) {
            return paths;
        }
        List<Uri> uris = new ArrayList<>();
        ClipData clipData = data.getClipData();
        if (clipData != null) {
            for (int i = 0; i < clipData.getItemCount(); i++) {
                uris.add(clipData.getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            uris.add(data.getData());
        }
        for (Uri uri : uris) {
            if (paths.size() >= lastRequest.maxSize) {
                break;
            }
            File file = lastRequest.copyToCache(uri);
            if (file != null) {
                paths.add(file.getPath());
            }
        }
        return paths;
    }

    /** Returns the copy, or null when it cannot be read or is over the limits. */
    private File copyToCache(Uri uri) {
        ContentResolver resolver = appContext.getContentResolver();
        String mimeType = resolver.getType(uri);
        String extension = mimeType == null ? null : MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        if (extension == null) {
            extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            File file = File.createTempFile("picked", extension.isEmpty() ? null : "." + extension, appContext.getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            }
            if ((maxFileSize > 0 && file.length() > maxFileSize * 1024L * 1024L) || isTooLong(file, mimeType)) {
                file.delete();
                return null;
            }
            return file;
        } catch (IOException e) {
            return null;
        }
    }

    private boolean isTooLong(File file, String mimeType) throws IOException {
        if (maxVideoLength <= 0 || mimeType == null || !mimeType.startsWith("video/")) {
            return false;
        }
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        String duration;
        try {
            retriever.setDataSource(file.getPath());
            duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        } catch (RuntimeException e) {
            // A video that cannot be read is rejected as well.
            return true;
        } finally {
            retriever.release();
        }
        return duration != null && Long.parseLong(duration) > maxVideoLength * 1000L;
    }
}
