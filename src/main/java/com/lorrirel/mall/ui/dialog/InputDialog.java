/*
 * A full-width bottom-style dialog for entering a whole number or a money amount. show() builds
 * it, and onCreate configures the input type and title and, in number mode only, the plus and
 * minus stepper buttons. The ok button and the keyboard's done action both go to onConfirm, which
 * checks the trimmed text against the mode and passes it to the listener. The dialog stays open
 * after a valid confirm, so closing it is left to the listener; the cancel button dismisses it.
 */
package com.lorrirel.mall.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.fragment.app.FragmentActivity;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.DialogInputBinding;
import com.lorrirel.mall.util.ToastUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.math.BigDecimal;

public class InputDialog extends Dialog implements View.OnClickListener, TextView.OnEditorActionListener {

    private DialogInputBinding inputBinding;
    private OnDateSetListener mDateSetListener;
    private String title;
    private int inputType;
    private String defaultText;

    /**
     * Restricts int arguments to the two mode constants at lint time; SOURCE retention means the
     * annotation is not kept in compiled code.
     */
    @IntDef({INPUT_TYPE_NUMBER, INPUT_TYPE_MONEY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputType {}
    public static final int INPUT_TYPE_NUMBER = 0;
    public static final int INPUT_TYPE_MONEY = 1;

    /**
     * Shows with a null title, so onCreate falls back to the default title for the chosen mode.
     */
    public static InputDialog show(FragmentActivity activity, @InputType int inputType, String defaultText, OnDateSetListener onDateSetListener ) {
        return show(activity, inputType, defaultText, null, onDateSetListener);
    }

    /**
     * Returns null, after printing the error, if building or showing the dialog throws.
     */
    public static InputDialog show(FragmentActivity activity, @InputType int inputType, String defaultText, String title, OnDateSetListener onDateSetListener ) {
        try {
            InputDialog dialog = new InputDialog(activity, inputType, defaultText, title);
            dialog.setOnDateSetListener(onDateSetListener);
            dialog.show();
            return dialog;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return null;
    }

    public InputDialog(FragmentActivity activity, @InputType int inputType, String defaultText, String title) {
        super(activity, R.style.confirm_dialog);
        this.inputType = inputType;
        this.title = title;
        this.defaultText = defaultText;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        inputBinding = DialogInputBinding.inflate(getLayoutInflater());
        setContentView(inputBinding.getRoot());
        Window window = getWindow();
        // Removing the decor padding together with MATCH_PARENT width lets the content run edge to
        // edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams wmlp = window.getAttributes();
        wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wmlp);

        // Steppers only make sense for whole numbers, so both are hidden in money mode; the minus
        // button copies the plus button's visibility.
        inputBinding.addButton.setVisibility(inputType == INPUT_TYPE_NUMBER ? View.VISIBLE : View.GONE);
        inputBinding.reduceButton.setVisibility(inputBinding.addButton.getVisibility());

        if (title != null) {
            inputBinding.titleText.setText(title);
        }

        if (inputType == INPUT_TYPE_MONEY) {
            // The decimal flag lets the keyboard offer a decimal point for amounts; number mode
            // gets digits only.
            inputBinding.contentEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
            if (title == null) {
                inputBinding.titleText.setText(R.string.input_text_update_money);
            }
        } else {
            inputBinding.contentEdit.setInputType(android.text.InputType.TYPE_CLASS_NUMBER);
            if (title == null) {
                inputBinding.titleText.setText(R.string.input_text_update_number);
            }
        }

        // A null or empty default leaves the field showing whatever the layout provides.
        if (!TextUtils.isEmpty(defaultText)) {
            inputBinding.contentEdit.setText(defaultText);
        }

        inputBinding.addButton.setOnClickListener(this);
        inputBinding.reduceButton.setOnClickListener(this);
        inputBinding.cancel.setOnClickListener(this);
        inputBinding.ok.setOnClickListener(this);
        inputBinding.contentEdit.setOnEditorActionListener(this);
    }

    public void setOnDateSetListener(OnDateSetListener l) {
        mDateSetListener = l;
    }

    /**
     * Any click that is neither cancel nor a stepper, which here means the ok button, is treated
     * as a confirm.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cancel) {
            dismiss();
        } else if (v.getId() == R.id.add_button || v.getId() == R.id.reduce_button) {
            String text = inputBinding.contentEdit.getText().toString().trim();
            // Text that does not parse as an int, such as "" or "1.5", counts as 0, so pressing
            // plus then gives "1".
            int amount = 0;
            try {
                amount = Integer.parseInt(text);
            } catch (Exception error) {
                error.printStackTrace();
            }
            // Keeps the value from going below zero: "0" with minus stays "0", and a typed "-2"
            // with either button is reset to "0" without stepping.
            if (amount < 0 || amount == 0 && v.getId() == R.id.reduce_button) {
                inputBinding.contentEdit.setText("0");
                return;
            }
            if (v.getId() == R.id.reduce_button) {
                amount--;
            } else {
                amount++;
            }
            inputBinding.contentEdit.setText(String.valueOf(amount));
        } else {
            onConfirm();
        }
    }

    /**
     * Does nothing without a listener. Invalid input shows a toast and returns, leaving the text
     * as it is so the user can correct it.
     */
    private void onConfirm() {
        if (mDateSetListener != null) {
            String inputText = inputBinding.contentEdit.getText().toString().trim();
            if (inputType == INPUT_TYPE_MONEY) {
                try {
                    // In money mode only parseability is checked, so "12.50" passes and "" or
                    // "abc" shows the price error.
                    new BigDecimal(inputText);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), inputType == INPUT_TYPE_MONEY ? R.string.price_uncorrect : R.string.input_text_uncorrect);
                    return;
                }
            } else {
                int number;
                try {
                    // The listener receives the trimmed raw text, not the parsed number, so "007"
                    // passes validation and is delivered as "007".
                    number = Integer.parseInt(inputText);
                } catch (Exception e) {
                    e.printStackTrace();
                    ToastUtils.showToast(getContext(), inputType == INPUT_TYPE_MONEY ? R.string.price_uncorrect : R.string.input_text_uncorrect);
                    return;
                }
                if (number < 0) {
                    ToastUtils.showToast(getContext(), inputType == INPUT_TYPE_MONEY ? R.string.price_uncorrect : R.string.input_text_uncorrect);
                    return;
                }
            }
            mDateSetListener.onDateSet(this, inputText);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the done action so the keyboard does not also handle it; other
        // actions fall through to the default handling.
        if (actionId == EditorInfo.IME_ACTION_DONE){
            onConfirm();
            return true;
        }
        return false;
    }

    /**
     * Despite its name, the callback delivers the validated input text, not a date.
     */
    public interface OnDateSetListener {
        void onDateSet(InputDialog dialog, String inputText);
    }
}
