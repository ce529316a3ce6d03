/*
 * Subclasses override onBackgroundProgress rather than doInBackground, which wraps it with the
 * minimum-display delay. Callers construct the task on a thread that can show a dialog, normally
 * the UI thread, and then call start.
 */
package com.lorrirel.mall.context;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;

import com.lorrirel.mall.ui.dialog.LoadingDialog;

/**
 * AsyncTask that can show a LoadingDialog from construction until onPostExecute or onCancelled. The dialog stays
 * up for at least MINI_PROGRESS_INTERVAL ms.
 */
public abstract class ProgressAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    private static final int MINI_PROGRESS_INTERVAL = 800;

    private final boolean mEnabledProgress;
    private LoadingDialog mLoadingDialog;
    private final Context mContext;

    /**
     * Shows the dialog without setting its text and lets the user cancel it.
     */
    public ProgressAsyncTask(Context context) {
        this(context, null, true);
    }

    public ProgressAsyncTask(Context context, String text) {
        this(context, text, true, true);
    }

    public ProgressAsyncTask(Context context, String text, boolean enableProgress) {
        this(context, text, enableProgress, true);
    }

    /**
     * With enableProgress false, no dialog is built and mLoadingDialog stays null, which the
     * dismiss paths check. A failure while building or showing the dialog is printed and does not
     * stop the task.
     */
    public ProgressAsyncTask(Context context, String text, boolean enableProgress, boolean cancelable) {
        mContext = context;
        mEnabledProgress = enableProgress;
        if (!mEnabledProgress) return;

        try {
            mLoadingDialog = new LoadingDialog(context);
            mLoadingDialog.setCancelable(cancelable);
            if (text != null) {
                mLoadingDialog.setText(text);
            }
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Result doInBackground(Params[] params) {
        long start = System.currentTimeMillis();
        Result result = onBackgroundProgress(params);
        if (!mEnabledProgress) return result;

        // keep the loading dialog visible for at least MINI_PROGRESS_INTERVAL ms
        long executeTime = System.currentTimeMillis() - start;
        // For example, work taking 300 ms sleeps 500 ms more, so the result arrives after 800 ms;
        // work taking 800 ms or longer returns at once.
        if (executeTime < MINI_PROGRESS_INTERVAL) {
            try {
                Thread.sleep(MINI_PROGRESS_INTERVAL - executeTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
                // Restores the interrupt flag, so a cancel(true) that cut the sleep short stays
                // visible; the result is returned without the rest of the delay.
                Thread.currentThread().interrupt();
            }
        }
        return result;
    }

    @Override
    protected void onPostExecute(Result result) {
        super.onPostExecute(result);
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }

        }


    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        if (mLoadingDialog != null) {
            try {
                mLoadingDialog.dismiss();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @SuppressWarnings("uncheck")
    public void start(Params... params) {
        // From API 11, the task runs on the executor from ThreadExecutor.getExecutor() instead of
        // the default one.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
            executeOnExecutor(ThreadExecutor.getExecutor(), params);
        } else {
            execute(params);
        }
    }

    /**
     * The default does no work and yields null; subclasses put their background work here.
     */
    protected Result onBackgroundProgress(Params[] params) {
        return null;
    }
}
