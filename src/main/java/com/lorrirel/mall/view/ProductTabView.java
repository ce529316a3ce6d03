/*
 * Draws one tab of a product tab bar: a label and an underline that switch between a selected and
 * an unselected look. initView inflates the layout, then applies the tab_text and tab_selected
 * attributes. setTabSelected is the only code that restyles the label and shows or hides the line,
 * and restoring saved state also goes through it. Only the selected flag is saved, not the label
 * text.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewProductTabBinding;

public class ProductTabView extends LinearLayout {
    private static final String TAG = "ProductTabView";

    private ViewProductTabBinding viewProductTabBinding;

    /**
     * Current selection, stored before any styling so that onSaveInstanceState always has it.
     */
    private boolean selected;

    public ProductTabView(Context context) {
        super(context);
        initView(null);
    }

    public ProductTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ProductTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductTabView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        viewProductTabBinding = ViewProductTabBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProductTabView);
            String text = array.getString(R.styleable.ProductTabView_tab_text);
            viewProductTabBinding.tabText.setText(text);
            // A missing tab_selected attribute defaults to false, so such a tab starts with the
            // unselected look.
            setTabSelected(array.getBoolean(R.styleable.ProductTabView_tab_selected, false));
            array.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ProductTabSavedState state = new ProductTabSavedState(superState);
        state.selected = this.selected;
        return state;
    }

    /**
     * Super gets its wrapped state first; then the restored flag is reapplied through
     * setTabSelected so size, colour and line match it.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ProductTabSavedState tabSavedState = (ProductTabSavedState) state;
        super.onRestoreInstanceState(tabSavedState.getSuperState());
        setTabSelected(tabSavedState.selected);
    }

    /**
     * 保存状态实例
     */
    private static class ProductTabSavedState extends BaseSavedState{
        private boolean selected;

        ProductTabSavedState(Parcelable superState){
            super(superState);
        }

        /**
         * The boolean format depends on the SDK level: from Q on it uses readBoolean, otherwise it
         * reads an int where 1 means selected. writeToParcel makes the same choice, so both sides
         * agree on the device that wrote the parcel.
         */
        private ProductTabSavedState(Parcel in){
            super(in);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                this.selected = in.readBoolean();
            } else {
                this.selected = in.readInt() == 1;
            }
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                out.writeBoolean(this.selected);
            } else {
                // Below Q the flag is written as 1 for true and 0 for false.
                out.writeInt(this.selected ? 1 : 0);
            }
        }

        public static final Creator<ProductTabSavedState> CREATOR = new Creator<ProductTabSavedState>() {
            @Override
            public ProductTabSavedState createFromParcel(Parcel in) {
                return new ProductTabSavedState(in);
            }

            @Override
            public ProductTabSavedState[] newArray(int size) {
                return new ProductTabSavedState[size];
            }
        };
    }

    /**
     * Both sizes come from integer resources and go to setTextSize(float), which takes them as
     * scaled pixels.
     */
    public void setTabSelected(boolean selected) {
        this.selected = selected;
        if (viewProductTabBinding != null && viewProductTabBinding.tabText != null){
            int largeSize = getResources().getInteger(R.integer.text_size_18_pure);
            int smallSize = getResources().getInteger(R.integer.text_size_17_pure);
            // Selected gives the larger size, the color_333333 resource colour and a visible
            // underline. Unselected gives the smaller size, plain black and the line GONE, so the
            // line takes no layout space.
            if (selected){
                viewProductTabBinding.tabText.setTextSize(largeSize);
                viewProductTabBinding.tabText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
                viewProductTabBinding.lineView.setVisibility(View.VISIBLE);
            }else{
                viewProductTabBinding.tabText.setTextSize(smallSize);
                viewProductTabBinding.tabText.setTextColor(Color.BLACK);
                viewProductTabBinding.lineView.setVisibility(View.GONE);
            }
        }
    }
}
