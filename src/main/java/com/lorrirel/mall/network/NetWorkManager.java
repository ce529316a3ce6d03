/*
 * Keeps one process-wide Retrofit instance built against the business server URL from
 * ServerConfigUtils, and hands out service proxies that are created from it on first use. Call
 * init before any getter, or the getters return null. updateHttpServer discards the instance and
 * every cached proxy and then rebuilds, so later getter calls bind to the new base URL. The
 * getters and updateHttpServer all lock on the class while reading or writing the shared fields.
 * Every client carries a body-level logger and an interceptor that adds JSON, language and
 * bearer-token headers. The class also makes random alphanumeric strings and runs a blocking file
 * download that reports the file's size and MD5.
 */
package com.lorrirel.mall.network;

import android.content.Context;
import android.util.Log;

import com.lorrirel.mall.bean.FileInfo;
import com.lorrirel.mall.bean.UserLoginInfo;
import com.lorrirel.mall.config.ServerConfigUtils;
import com.lorrirel.mall.context.LoginUserManager;
import com.lorrirel.mall.network.converter.GsonConverterFactory;
import com.lorrirel.mall.network.service.IAgencyService;
import com.lorrirel.mall.network.service.IBillService;
import com.lorrirel.mall.network.service.ICommonService;
import com.lorrirel.mall.network.service.IManageService;
import com.lorrirel.mall.network.service.IOrderService;
import com.lorrirel.mall.network.service.IProductService;
import com.lorrirel.mall.network.service.IProgrammeService;
import com.lorrirel.mall.network.service.ISaleService;
import com.lorrirel.mall.network.service.IUserService;
import com.lorrirel.mall.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.util.Random;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;

public class NetWorkManager {
    private static final String TAG = "NetWorkManager";

    /**
     * Shared by all getters. It stays null until initRetrofit runs, and it is set back to null if
     * the build throws, after which every getter returns null.
     */
    private static Retrofit retrofit;

    /**
     * Double-checked, so calls after a successful first one skip the lock and keep the existing
     * instance. Use updateHttpServer to point at a different server.
     */
    public static void init(Context context) {
        if (retrofit == null) {
            synchronized (NetWorkManager.class) {
                if (retrofit == null) {
                    initRetrofit(context);
                }
            }
        }
    }

    /**
     * The cached proxies are cleared together with retrofit, because a proxy made from the old
     * instance would keep the old base URL. Doing it under the lock means a getter cannot see a
     * half-reset state.
     */
    public static void updateHttpServer(Context context) {
        synchronized (NetWorkManager.class) {
            retrofit = null;
            commonService = null;
            userService = null;
            manageService = null;
            productService = null;
            orderService = null;
            programmeService = null;
            billService = null;
            saleService = null;
            agencyService = null;
            initRetrofit(context);
        }
    }

    /**
     * A new client is built on each call. Interceptors run in the order they are added, so the
     * logger sees each request before NewPowerInterceptor adds its headers.
     */
    private static OkHttpClient getOkHttpClient() {
        HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor();
        // 日志输出
        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logInterceptor)
                .addInterceptor(new NewPowerInterceptor())
                .build();
        return okHttpClient;
    }

    /**
     * The builder writes to a local first, so a failed build, for example from a malformed base
     * URL, leaves the shared field null rather than stale.
     */
    private static void initRetrofit(Context context) {
        String busiService = ServerConfigUtils.getBusinessServerUrl(context);
        Retrofit retrofit = null;
        try {
            retrofit = new Retrofit.Builder()
                    .client(getOkHttpClient())
                    .baseUrl(busiService)
                    .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        NetWorkManager.retrofit = retrofit;
    }

    private static ICommonService commonService;

    /**
     * Returns null instead of throwing when init has not run or the build failed, so callers must
     * null-check. The proxy is created once per Retrofit instance and reused until
     * updateHttpServer clears it.
     */
    public static ICommonService getCommonService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (commonService == null) {
                commonService = retrofit.create(ICommonService.class);
            }
            return commonService;
        }
    }

    private static IUserService userService;

    /**
     * Works the same way as getCommonService: null without Retrofit, otherwise one cached proxy.
     */
    public static IUserService getUserService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (userService == null) {
                userService = retrofit.create(IUserService.class);
            }
            return userService;
        }
    }

    private static IManageService manageService;

    public static IManageService getManageService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (manageService == null) {
                manageService = retrofit.create(IManageService.class);
            }
            return manageService;
        }
    }

    private static IProductService productService;

    public static IProductService getProductService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (productService == null) {
                productService = retrofit.create(IProductService.class);
            }
            return productService;
        }
    }

    private static IOrderService orderService;

    public static IOrderService getOrderService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (orderService == null) {
                orderService = retrofit.create(IOrderService.class);
            }
            return orderService;
        }
    }

    private static IProgrammeService programmeService;

    public static IProgrammeService getProgrammeService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (programmeService == null) {
                programmeService = retrofit.create(IProgrammeService.class);
            }
            return programmeService;
        }
    }

    private static IBillService billService;

    public static IBillService getBillService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (billService == null) {
                billService = retrofit.create(IBillService.class);
            }
            return billService;
        }
    }

    private static ISaleService saleService;

    public static ISaleService getSaleService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (saleService == null) {
                saleService = retrofit.create(ISaleService.class);
            }
            return saleService;
        }
    }

    private static IAgencyService agencyService;

    public static IAgencyService getAgencyService() {
        synchronized (NetWorkManager.class) {
            if (retrofit == null) {
                return null;
            }
            if (agencyService == null) {
                agencyService = retrofit.create(IAgencyService.class);
            }
            return agencyService;
        }
    }

    /**
     * 62 characters: 26 lowercase, 26 uppercase and 10 digits.
     */
    private static final String RANDOM_STRING_CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * One instance shared by all calls; java.util.Random is thread-safe, so concurrent callers may
     * use it.
     */
    private static final Random _random = new Random();

    /**
     * Returns 16 characters taken from RANDOM_STRING_CHARS.
     */
    public static String getRandomString() {
        return getRandomString(16);
    }

    /**
     * Each position draws independently and uniformly from the 62 characters. For example, length
     * 3 gives three draws. A length of zero or less skips the loop and returns an empty string.
     */
    public static String getRandomString(int length) {
        StringBuilder result = new StringBuilder();

        for (int i = 0; i < length; i++) {
            result.append(RANDOM_STRING_CHARS.charAt(_random.nextInt(RANDOM_STRING_CHARS.length())));
        }

        return result.toString();
    }

    /**
     * Blocks on the calling thread while the whole body is read, so on Android it must run off the
     * main thread. It returns null on a non-2xx status, when the target file cannot be created, or
     * on any thrown error.
     */
    public static FileInfo downloadFile(String fileUrl, File saveFile) {
        InputStream inputStream = null;
        OutputStream outputStream = null;
        try {
            // Uses the same interceptors as the API client, so a logged-in user's bearer token is
            // also sent with the download.
            OkHttpClient client = getOkHttpClient();
            Request request = new Request.Builder()
                    .get()
                    .url(fileUrl)
                    .build();
            Response response = client.newCall(request).execute();
            if (!response.isSuccessful()) {
                // Closes the response to release its connection before giving up.
                response.close();
                return null;
            }
            inputStream = response.body().byteStream();
            // createNewFile runs only when the file is missing. An existing file is truncated by
            // FileOutputStream and overwritten.
            if (!saveFile.exists() && !saveFile.createNewFile()) {
                return null;
            }
            outputStream = new FileOutputStream(saveFile);

            // Reads in 4 KiB chunks. Each chunk goes to both the digest and the file, so the MD5
            // covers exactly the bytes written.
            byte[] buff = new byte[1024 * 4];
            int len;

            MessageDigest md5 = MessageDigest.getInstance("MD5");
            int fileSize = 0;
            while ((len = inputStream.read(buff)) != -1) {
                md5.update(buff, 0, len);
                outputStream.write(buff, 0, len);
                // Sums the bytes read. For example, reads of 4096, 4096 and 100 give 8292.
                fileSize += len;
            }

            byte[] digBytes = md5.digest();
            String md5Str = MD5Util.byteArrayToHexString(digBytes);

            // Only flushed here; both streams are closed in the finally block.
            outputStream.flush();

            return new FileInfo(saveFile, fileSize, md5Str);
        } catch (Throwable e) {
            // Any failure, including I/O errors or an unavailable MD5 algorithm, is logged and
            // ends in the null return below.
            e.printStackTrace();
        } finally {
            // Each close has its own try, so a failure closing the input stream still lets the
            // output stream close.
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            try {
                if (outputStream != null) {
                    outputStream.close();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    public final static int ERROR_CODE_RELOGIN = 996996996;
    private static final int ERROR_CODE_TOKEN_INVALID = 996;

    private static class NewPowerInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws java.io.IOException {
            // addHeader appends rather than replaces, so a request that already sets Content-Type
            // will carry two values.
            Request.Builder requestBuilder = chain.request().newBuilder()
                    .addHeader("Content-Type", "application/json")
                    .addHeader("Accept-Language", "zh-CN");
            // Read on every request, so a login or logout applies to the next call without
            // rebuilding Retrofit.
            UserLoginInfo userInfo = LoginUserManager.getLoginedUserInfo();
            if (userInfo != null) {
                requestBuilder.addHeader("Authorization",  "bearer " + userInfo.getAccessToken());
            }

            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * Logs the request URL, connection and headers, then the response URL, body, elapsed time and
     * headers as one Log.i entry.
     */
    public static class LoggingInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {

            //这个chain里面包含了request和response，所以你要什么都可以从这里拿
            Request request = chain.request();

            StringBuffer sbReqLog = new StringBuffer();
            long t1 = System.nanoTime();
            sbReqLog.append(String.format("发送请求 %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response;

            try {
                // On failure, logs what has been gathered plus the exception message, then
                // rethrows so the caller still gets the error.
                response = chain.proceed(request);
            } catch (Exception e) {
                sbReqLog.append("请求错误信息：" + e.getMessage());
                Log.i(TAG, sbReqLog.toString());
                throw e;
            }

            long t2 = System.nanoTime();
            // peekBody copies up to 1 MiB (1048576 bytes) without consuming the body, so the
            // returned response can still be read. Longer bodies are cut short only in the log.
            ResponseBody body = response.peekBody(1024 * 1024);
            sbReqLog.append(String.format(
                    "接收响应：[%s] %n返回json:%s  %.1fms%n%s",
                    response.request().url(),
                    body.string(),
                    (t2 - t1) / 1e6d,
                    response.headers()));
            Log.i(TAG, sbReqLog.toString());

            return response;
        }
    }
}
