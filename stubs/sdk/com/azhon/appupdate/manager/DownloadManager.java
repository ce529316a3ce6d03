// Stand-in for the AppUpdate library's DownloadManager: downloads the apk with OkHttp into the app's
// cache dir and reports start, progress, and the file or the error to the listener on the main thread.
package com.azhon.appupdate.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnDownloadListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Unlike the AppUpdate library, this stub shows no download notification and offers no way to
 * cancel, so the listener's cancel is never called.
 */
public class DownloadManager {
    private final Context context;
    private String apkName;
    private String apkUrl;
    private UpdateConfiguration configuration;

    private DownloadManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static DownloadManager getInstance(Context context) {
        return new DownloadManager(context);
    }

    public DownloadManager setApkName(String apkName) { this.apkName = apkName; return this; }
    public DownloadManager setApkUrl(String apkUrl) { this.apkUrl = apkUrl; return this; }
    /**
     * The icon is ignored; the library uses it for its download notification.
     */
    public DownloadManager setSmallIcon(int smallIcon) { return this; }
    public DownloadManager setConfiguration(UpdateConfiguration configuration) { this.configuration = configuration; return this; }

    public void download() {
        OnDownloadListener listener = configuration.getOnDownloadListener();
        Handler main = new Handler(Looper.getMainLooper());
        File apk = new File(context.getCacheDir(), apkName);
        listener.start();
        new Thread(() -> {
            try (Response response = new OkHttpClient().newCall(new Request.Builder().url(apkUrl).build()).execute()) {
                if (!response.isSuccessful()) throw new IOException("HTTP " + response.code());
                int max = (int) response.body().contentLength();
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[65536];
                    int n, done = 0;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                        done += n;
                        int progress = done;
                        main.post(() -> listener.downloading(max, progress));
                    }
                }
                main.post(() -> listener.done(apk));
            } catch (Exception e) {
                main.post(() -> listener.error(e));
            }
        }).start();
    }
}
