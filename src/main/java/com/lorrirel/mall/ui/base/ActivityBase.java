/*
 * Base activity that keeps at most one loading dialog: the show methods create it on first use and
 * reuse it after that, dismissLoadingDialog drops it, and onDestroy dismisses it before the
 * activity goes away.
 */
package com.lorrirel.mall.ui.base;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.ui.dialog.LoadingDialog;

public abstract class ActivityBase extends AppCompatActivity {

    private static final String TAG = "ActivityBase";

    /**
     * Null until the first show and again after each dismiss; a non-null value is shown again with
     * new text instead of creating a second dialog.
     */
    private LoadingDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void showLoadingDialog(){
        showLoadingDialog(null);
    }

    public void showLoadingDialog(String text){
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.loading);
        }
        if (dialog == null) {
            dialog = LoadingDialog.showLoadingDialog(this, text);
        } else {
            dialog.setText(text);
            dialog.show();
        }
    }

    public void dismissLoadingDialog(){
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Cleared even when the dialog was not showing, so the next show call builds a fresh
        // dialog.
        dialog = null;
    }

    @Override
    protected void onDestroy() {
        dismissLoadingDialog();
        super.onDestroy();
    }

    /**
     * 是否显示loading界面
     * @return
     */
    protected boolean isLoadingDialogEnabled(){
        return true;
    }
}
