/*
 * A fixed-width dialog that shows a login error message with a contact line built from a string
 * resource, closed by its confirm button or the back key. The static show() creates and shows it,
 * returning null after printing the error if that fails.
 */
package com.lorrirel.mall.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.DialogLoginErrorBinding;

public class LoginErrorDialog extends Dialog implements View.OnClickListener {

    private DialogLoginErrorBinding loginErrorBinding;
    private String errorMessage;
    private String contactPhone;

    public static LoginErrorDialog show(FragmentActivity activity, String errorMessage, String contactPhone) {
        try {
            LoginErrorDialog dialog = new LoginErrorDialog(activity, errorMessage, contactPhone);
            dialog.show();
            return dialog;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public LoginErrorDialog(FragmentActivity activity, String errorMessage, String contactPhone) {
        super(activity, R.style.confirm_dialog);
        this.errorMessage = errorMessage;
        this.contactPhone = contactPhone;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        loginErrorBinding = DialogLoginErrorBinding.inflate(getLayoutInflater());
        setContentView(loginErrorBinding.getRoot());
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        // The width comes from a dimension resource instead of MATCH_PARENT, so the dialog floats
        // centred rather than spanning the screen.
        wmlp.width = getContext().getResources().getDimensionPixelSize(R.dimen.login_error_dialog_width);
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmlp);
        loginErrorBinding.confirmButton.setOnClickListener(this);
        loginErrorBinding.contentText.setText(errorMessage);
        // The phone value is inserted into a formatted string resource. A null phone is formatted
        // by String.format, which renders it as the text "null".
        loginErrorBinding.contactText.setText(getContext().getString(R.string.login_error_remind_contact_info, contactPhone));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.confirm_button) {
            dismiss();
        }
    }
}
