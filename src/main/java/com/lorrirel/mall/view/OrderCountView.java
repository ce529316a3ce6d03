/*
 * A RelativeLayout that shows a name label and a count from an inflated layout. The name is set
 * once from XML attributes. The count is also writable through setCountText, which stores it in a
 * field so it can be parcelled on save and applied again on restore.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewOrderCountBinding;

public class OrderCountView extends RelativeLayout {

    private static final String TAG = "OrderCountView";
    private ViewOrderCountBinding viewOrderCountBinding;
    /**
     * Holds the last value given to setCountText, or null until one is set. This field, not the
     * TextView, is what gets saved.
     */
    private String countText;

    public OrderCountView(Context context) {
        super(context);
        initView(null);
    }

    public OrderCountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public OrderCountView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public OrderCountView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        viewOrderCountBinding = ViewOrderCountBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.OrderCountView);
            // Styleable index 1 is the name and index 0 the count, and the name is applied even
            // when absent.
            String text = typedArray.getString(1);
            viewOrderCountBinding.nameText.setText(text);

            String countText = typedArray.getString(0);
            // An empty or missing count keeps the layout's own text and leaves the field null.
            if (!TextUtils.isEmpty(countText)) {
                setCountText(countText);
            }

            typedArray.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Only the count is saved on top of the superclass state, because the name is set again by
        // initView whenever the view is inflated anew.
        OrderCountSavedState savedState = new OrderCountSavedState(superState);
        savedState.countText = countText;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes this view's own saved state, and a null saved count is passed on
        // unchanged.
        OrderCountSavedState savedState = (OrderCountSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        setCountText(savedState.countText);
    }

    public void setCountText(String text) {
        countText = text;
        // The field is updated before the binding check, so the value is kept for saving either
        // way.
        if (viewOrderCountBinding == null || viewOrderCountBinding.countText == null) return;
        viewOrderCountBinding.countText.setText(text);
    }

    /**
     * Parcel form of the count. The Parcel constructor reads exactly the one string that
     * writeToParcel writes after the superclass's data.
     */
    private static class OrderCountSavedState extends BaseSavedState {
        private String countText;

        OrderCountSavedState(Parcelable superState) {
            super(superState);
        }

        private OrderCountSavedState(Parcel in) {
            super(in);
            countText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(countText);
        }

        /**
         * Lets the framework rebuild this state from a parcel through the private constructor.
         */
        public static final Creator<OrderCountSavedState> CREATOR = new Creator<OrderCountSavedState>() {
            @Override
            public OrderCountSavedState createFromParcel(Parcel in) {
                return new OrderCountSavedState(in);
            }

            @Override
            public OrderCountSavedState[] newArray(int size) {
                return new OrderCountSavedState[size];
            }
        };


    }
}
