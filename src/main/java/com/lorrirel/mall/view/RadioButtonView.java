/*
 * A toggle switch built from an inflated layout whose open and close labels, matching side views
 * and background swap with one checked flag. setButtonChecked is the only code that changes the
 * look; the XML attribute, restored saved state and taps all go through it. A tap on the item
 * layout toggles the flag. When a listener is set, it first asks onRadioButtonBeforeCheck for
 * approval, and a listener that also implements the Ex interface is told afterwards. Programmatic
 * calls to setButtonChecked notify no listener.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewRadioButtonBinding;

public class RadioButtonView extends RelativeLayout implements View.OnClickListener {
    private static final String TAG = "RadioButtonView";

    private ViewRadioButtonBinding viewRadioButtonBinding;

    /**
     * Source of truth for isButtonChecked and the saved state; the views only mirror it.
     */
    private boolean checked;
    private OnRadioButtonClickListener radioButtonClickListener;

    public RadioButtonView(Context context) {
        super(context);
        initView(null);
    }

    public RadioButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public RadioButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RadioButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        viewRadioButtonBinding = ViewRadioButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.RadioButtonView);
            setButtonChecked(array.getBoolean(R.styleable.RadioButtonView_button_checked,false));
            array.recycle();
        }

        // Taps are wired to the whole item layout, and only outside the layout editor preview.
        if (!isInEditMode()){
            viewRadioButtonBinding.itemLayout.setOnClickListener(this);
        }

    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        RadioButtonSavedState state = new RadioButtonSavedState(superState);
        state.checked = this.checked;
        return state;
    }

    /**
     * Reapplies the saved flag through setButtonChecked, so the labels and background follow it
     * without firing any listener.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        RadioButtonSavedState savedState = (RadioButtonSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setButtonChecked(savedState.checked);
    }

    /**
     * 保存状态实例
     */
    private static class RadioButtonSavedState extends BaseSavedState{
        private boolean checked;

        RadioButtonSavedState(Parcelable superState){
            super(superState);
        }

        /**
         * Reads the flag in the same format writeToParcel chose for this SDK level: a boolean from
         * Q on, otherwise an int where 1 means checked.
         */
        private RadioButtonSavedState(Parcel in){
            super(in);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.checked = in.readBoolean();
            } else {
                this.checked = in.readInt() == 1;
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                out.writeBoolean(this.checked);
            } else {
                out.writeInt(this.checked ? 1 : 0);
            }
        }

        public static final Creator<RadioButtonSavedState> CREATOR = new Creator<RadioButtonSavedState>() {
            @Override
            public RadioButtonSavedState createFromParcel(Parcel in) {
                return new RadioButtonSavedState(in);
            }

            @Override
            public RadioButtonSavedState[] newArray(int size) {
                return new RadioButtonSavedState[size];
            }
        };
    }

    public void setButtonChecked(boolean checked) {
        this.checked = checked;
        if (this.viewRadioButtonBinding != null && this.viewRadioButtonBinding.openText != null){
            if(checked){
                this.viewRadioButtonBinding.openText.setVisibility(VISIBLE);
                this.viewRadioButtonBinding.closeText.setVisibility(GONE);
                this.viewRadioButtonBinding.itemLayout.setBackgroundResource(R.drawable.bg_radio_button_on);
            }else{
                this.viewRadioButtonBinding.openText.setVisibility(GONE);
                this.viewRadioButtonBinding.closeText.setVisibility(VISIBLE);
                this.viewRadioButtonBinding.itemLayout.setBackgroundResource(R.drawable.bg_radio_button_off);
            }
            // The side views copy the visibility just set on the labels, so openView shows only
            // when checked and closeView only when unchecked.
            this.viewRadioButtonBinding.openView.setVisibility(this.viewRadioButtonBinding.openText.getVisibility());
            this.viewRadioButtonBinding.closeView.setVisibility(this.viewRadioButtonBinding.closeText.getVisibility());
        }
    }

    public boolean isButtonChecked() {
        return checked;
    }

    /**
     * With a listener, a tap on an unchecked switch makes afterChecked true. If
     * onRadioButtonBeforeCheck returns false, nothing changes. If it returns true, the switch
     * turns on and an Ex listener then gets onRadioButtonChecked(this, true). Without a listener
     * the flag simply flips.
     */
    @Override
    public void onClick(View v) {
        if (this.radioButtonClickListener != null) {
            boolean afterChecked = !checked;
            if (this.radioButtonClickListener.onRadioButtonBeforeCheck(this, afterChecked)){
                this.checked = afterChecked;
                setButtonChecked(afterChecked);
                if (radioButtonClickListener instanceof OnRadioButtonClickListenerEx){
                    ((OnRadioButtonClickListenerEx) radioButtonClickListener).onRadioButtonChecked(this, afterChecked);
                }
            }
        } else {
            this.checked = !checked;
            setButtonChecked(this.checked);
        }
    }

    /**
     * One listener at a time; passing null brings back plain toggling on tap.
     */
    public void setRadioButtonClickListener(OnRadioButtonClickListener radioButtonClickListener) {
        this.radioButtonClickListener = radioButtonClickListener;
    }

    /**
     * The result is a veto: returning false keeps the current state and skips the Ex callback.
     */
    public interface OnRadioButtonClickListener {
        boolean onRadioButtonBeforeCheck(RadioButtonView radioButtonView, boolean afterChecked);
    }

    /**
     * Adds a callback that runs only after an approved change has been applied to the view.
     */
    public interface OnRadioButtonClickListenerEx extends OnRadioButtonClickListener{
        void onRadioButtonChecked(RadioButtonView radioButtonView, boolean checked);
    }
}
