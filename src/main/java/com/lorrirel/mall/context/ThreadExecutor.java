package com.lorrirel.mall.context;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One shared pool for background tasks, so ProgressAsyncTask instances run in parallel instead of
 * queueing on AsyncTask's serial executor.
 */
public class ThreadExecutor {

    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
