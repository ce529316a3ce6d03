// Stand-in for the AppUpdate library's UpdateConfiguration: the settings chain UpdateDialogFragment
// calls; only the download listener is used here (no notification, no install page).
package com.azhon.appupdate.config;

import com.azhon.appupdate.listener.OnDownloadListener;

public class UpdateConfiguration {
    private OnDownloadListener onDownloadListener;

    public UpdateConfiguration setEnableLog(boolean enableLog) { return this; }
    public UpdateConfiguration setJumpInstallPage(boolean jumpInstallPage) { return this; }
    public UpdateConfiguration setDialogButtonTextColor(int color) { return this; }
    public UpdateConfiguration setShowNotification(boolean showNotification) { return this; }
    public UpdateConfiguration setShowBgdToast(boolean showBgdToast) { return this; }
    public UpdateConfiguration setForcedUpgrade(boolean forcedUpgrade) { return this; }

    public UpdateConfiguration setOnDownloadListener(OnDownloadListener listener) {
        onDownloadListener = listener;
        return this;
    }

    public OnDownloadListener getOnDownloadListener() { return onDownloadListener; }
}
