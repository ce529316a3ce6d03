/*
 * Shows a modal progress dialog with a message, using the confirm_dialog style. The text is kept
 * in a field so it can be set before the view exists: setText stores it and updates the view once
 * bound, and onCreate copies it in when the dialog is first built.
 */
package com.lorrirel.mall.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.DialogProgressBinding;

/**
 * A spinning wheel with a line of text. The text may be set before the dialog is first shown.
 */
public class LoadingDialog extends Dialog {

    private DialogProgressBinding binding;
    private String text;

    /**
     * The text is stored first, so onCreate, which show runs, puts it on screen.
     */
    public static LoadingDialog showLoadingDialog(Context context, String text) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setText(text);
        dialog.show();
        return dialog;
    }

    public LoadingDialog(Context context) {
        super(context, R.style.confirm_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogProgressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setCanceledOnTouchOutside(false);
        binding.contentText.setText(text);
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        // binding stays null until onCreate runs, so before that only the field is updated.
        if (binding != null) {
            binding.contentText.setText(text);
        }
    }
}
