/*
 * Custom title bar built from a view-binding layout with a title, a back button and an optional
 * right button shown as text or as an image. Five fields hold its state: each setter updates its
 * field and then the bound view, XML attributes feed the same setters during construction, and
 * TitleBarSavedState carries the fields across state save and restore. Clicks are routed by view
 * id to the right-button listener or the back listener, with finishing the host Activity as the
 * fallback.
 */
package com.lorrirel.mall.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewTitleBarBinding;
import com.lorrirel.mall.util.SystemBarCompatUtils;

/**
 * 标题栏
 */
public class TitleBarView extends RelativeLayout implements View.OnClickListener {

    /**
     * 返回按钮类型：返回按钮
     */
    public static final int TITLE_BAR_BUTTON_TYPE_BACK = 0;
    /**
     * 返回按钮类型：右边扩展按钮
     */
    public static final int TITLE_BAR_BUTTON_TYPE_RIGHT = 1;

    /**
     * 右边按钮类型：无
     */
    public static final int RIGHT_BUTTON_TYPE_NONE = 0;
    /**
     * 右边按钮类型：文字
     */
    public static final int RIGHT_BUTTON_TYPE_TEXT = 1;
    /**
     * 右边按钮类型：图片
     */
    public static final int RIGHT_BUTTON_TYPE_IMAGE = 2;

    /**
     * 按钮点击事件
     */
    public interface OnButtonClickEventListener {
        /**
         * 标题栏按钮点击事件
         *
         * @param button         按钮
         * @param titleBarButton {@link #TITLE_BAR_BUTTON_TYPE_BACK}、{@link #TITLE_BAR_BUTTON_TYPE_RIGHT}
         */
        void onTitleBarButtonClick(final View button, final int titleBarButton);
    }

    private static final String TAG = TitleBarView.class.getSimpleName();
    private String titleText;
    private String titleRightText;
    /**
     * One of the RIGHT_BUTTON_TYPE_ values; it decides which of the right text and right image is
     * visible.
     */
    private int rightButtonType;
    /**
     * These defaults hold only until attributes or setters run; together with the fields around
     * them they are what gets saved and restored.
     */
    private int titleBarBackgroundColor = Color.WHITE;
    private boolean paddingEnabled = true;

    /**
     * When this is null, the back button finishes an Activity context instead.
     */
    private OnButtonClickEventListener backButtonListener;
    private OnButtonClickEventListener rightButtonListener;

    private ViewTitleBarBinding viewTitleBarBinding;

    /**
     * Holds the five title-bar fields next to the superclass state; the Parcel constructor must
     * read them in the order writeToParcel writes them, or the values shift into the wrong fields.
     */
    private static class TitleBarSavedState extends BaseSavedState {
        private String titleText;
        private String titleRightText;
        private int rightButtonType;
        private int titleBarBackgroundColor;
        private boolean paddingEnabled;

        TitleBarSavedState(Parcelable superState) {
            super(superState);
        }

        private TitleBarSavedState(Parcel in) {
            super(in);

            titleText = in.readString();
            titleRightText = in.readString();
            rightButtonType = in.readInt();
            titleBarBackgroundColor = in.readInt();
            // The boolean is carried as an int, with 1 meaning true and 0 meaning false.
            paddingEnabled = in.readInt() == 1;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            super.writeToParcel(dest, flags);

            dest.writeString(titleText);
            dest.writeString(titleRightText);
            dest.writeInt(rightButtonType);
            dest.writeInt(titleBarBackgroundColor);
            dest.writeInt(paddingEnabled ? 1 : 0);
        }

        public static final Creator<TitleBarSavedState> CREATOR = new Creator<TitleBarSavedState>() {
            @Override
            public TitleBarSavedState createFromParcel(Parcel in) {
                return new TitleBarSavedState(in);
            }

            @Override
            public TitleBarSavedState[] newArray(int size) {
                return new TitleBarSavedState[size];
            }
        };
    }

    /**
     * Created in code with no attributes, so initView only inflates the layout and wires the
     * clicks.
     */
    public TitleBarView(Context context) {
        super(context);
        initView(null);
    }

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    public TitleBarView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Inflates the layout and attaches it to this view; all later steps and setters go through
        // this binding.
        viewTitleBarBinding = ViewTitleBarBinding.inflate(LayoutInflater.from(getContext()), this, true);

        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TitleBarView);

            // On a fresh instance the field is still unset here, so the attribute value normally
            // reaches setTitleText.
            if (!TextUtils.isEmpty(titleText)) {
                viewTitleBarBinding.titleText.setText(titleText);
            } else {
                setTitleText(typedArray.getString(0));
            }
            if (!TextUtils.isEmpty(titleRightText)) {
                viewTitleBarBinding.rightText.setText(titleRightText);
            } else {
                setRightText(typedArray.getString(5));
            }
            Drawable rightImageDrawable = typedArray.getDrawable(4);
            if (rightImageDrawable != null) {
                viewTitleBarBinding.rightImage.setImageDrawable(rightImageDrawable);
            }
            // This is read after setRightText, which forces the text type, so the type attribute
            // (default none) decides the final visibility: none hides both right views, text shows
            // only the text, and image shows only the image.
            rightButtonType = typedArray.getInteger(6, RIGHT_BUTTON_TYPE_NONE);
            viewTitleBarBinding.rightText.setVisibility(
                    rightButtonType == RIGHT_BUTTON_TYPE_NONE || rightButtonType == RIGHT_BUTTON_TYPE_IMAGE
                            ? GONE
                            : VISIBLE);
            viewTitleBarBinding.rightImage.setVisibility(
                    rightButtonType == RIGHT_BUTTON_TYPE_NONE || rightButtonType == RIGHT_BUTTON_TYPE_TEXT
                            ? GONE
                            : VISIBLE);

            //添加阴影
            boolean hasShadow = typedArray.getBoolean(2, true);
            // Without a shadow, the elevation and bottom margin drop to zero; the cast requires
            // titleBarLayout to sit inside a FrameLayout, or it throws ClassCastException.
            if (!hasShadow) {
                viewTitleBarBinding.titleBarLayout.setElevation(0f);
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) viewTitleBarBinding.titleBarLayout.getLayoutParams();
                layoutParams.bottomMargin = 0;
                viewTitleBarBinding.titleBarLayout.setLayoutParams(layoutParams);

            }
            // Falls back to the main_bg_color resource when the color attribute is absent; padding
            // is enabled by default.
            setTitleBarBackgroundColor(typedArray.getColor(1, ContextCompat.getColor(getContext(), R.color.main_bg_color)));
            setTitleBarPaddingEnabled(typedArray.getBoolean(3, true));

            // Comes after the last read, because the TypedArray must not be used once it is
            // recycled.
            typedArray.recycle();
        }

        // In a layout-editor preview, no click listeners are attached.
        if (!isInEditMode()) {
            viewTitleBarBinding.back.setOnClickListener(this);
            viewTitleBarBinding.rightText.setOnClickListener(this);
            viewTitleBarBinding.rightImage.setOnClickListener(this);
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        // Copies the five fields into a saved state that wraps the superclass state.
        Parcelable parcelable = super.onSaveInstanceState();

        TitleBarSavedState ss = new TitleBarSavedState(parcelable);
        ss.titleText = this.titleText;
        ss.titleRightText = this.titleRightText;
        ss.rightButtonType = this.rightButtonType;
        ss.titleBarBackgroundColor = this.titleBarBackgroundColor;
        ss.paddingEnabled = this.paddingEnabled;

        return ss;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Expects the state built by onSaveInstanceState; the superclass restores its own wrapped
        // part first.
        TitleBarSavedState ss = (TitleBarSavedState) state;

        super.onRestoreInstanceState(ss.getSuperState());
        setTitleText(ss.titleText);
        // setRightText forces the text type, so setRightButtonType must follow it to bring back
        // the saved type; a saved image type would otherwise come back as text.
        setRightText(ss.titleRightText);
        setRightButtonType(ss.rightButtonType);
        setTitleBarBackgroundColor(ss.titleBarBackgroundColor);
        setTitleBarPaddingEnabled(ss.paddingEnabled);
    }

    /**
     * 设置标题
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        // The null checks let the setter run before the binding exists; the value is kept in the
        // field either way.
        if (viewTitleBarBinding != null && viewTitleBarBinding.titleText != null) {
            viewTitleBarBinding.titleText.setText(titleText);
        }
    }

    /**
     * 设置标题栏背景颜色
     */
    public void setTitleBarBackgroundColor(int color) {
        this.titleBarBackgroundColor = color;
        if (viewTitleBarBinding != null && viewTitleBarBinding.titleBarLayout != null) {
            viewTitleBarBinding.titleBarLayout.setBackgroundColor(color);
        }
    }

    /**
     * 设置标题栏是否包含状态栏部分区域的间距
     */
    public void setTitleBarPaddingEnabled(boolean paddingEnabled) {
        this.paddingEnabled = paddingEnabled;
        // In edit mode the padding is left as it is. When enabled, the top padding comes from
        // SystemBarCompatUtils, through the Activity overload for an Activity context and the
        // Context overload otherwise; when disabled, all four sides are set to zero.
        if (viewTitleBarBinding != null && viewTitleBarBinding.titleBarLayout != null && !isInEditMode()) {
            if (paddingEnabled) {
                int paddingTop = getContext() instanceof Activity
                        ? SystemBarCompatUtils.getStatusBarPaddingTop((Activity) getContext())
                        : SystemBarCompatUtils.getStatusBarPaddingTop2(getContext());
                viewTitleBarBinding.titleBarLayout.setPadding(0, paddingTop, 0, 0);
            } else {
                viewTitleBarBinding.titleBarLayout.setPadding(0, 0, 0, 0);
            }
        }
    }

    /**
     * 设置右边字体按钮
     */
    public void setRightText(String rightText) {
        this.titleRightText = rightText;
        if (viewTitleBarBinding != null && viewTitleBarBinding.rightText != null) {
            viewTitleBarBinding.rightText.setText(rightText);
        }
        // Every call switches the right button to text, even when the text is null or empty.
        setRightButtonType(RIGHT_BUTTON_TYPE_TEXT);
    }

    /**
     * 设置右边按钮类型
     */
    public void setRightButtonType(int rightButtonType) {
        this.rightButtonType = rightButtonType;
        // The right views are toggled only once the binding exists; a value outside the three
        // types makes both visible.
        if (viewTitleBarBinding != null && viewTitleBarBinding.rightText != null) {
            viewTitleBarBinding.rightText.setVisibility(rightButtonType == RIGHT_BUTTON_TYPE_NONE || rightButtonType == RIGHT_BUTTON_TYPE_IMAGE
                    ? GONE
                    : VISIBLE);
            viewTitleBarBinding.rightImage.setVisibility(rightButtonType == RIGHT_BUTTON_TYPE_NONE || rightButtonType == RIGHT_BUTTON_TYPE_TEXT
                    ? GONE
                    : VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Right text and right image share one branch; any other clicked view, here the back
        // button, goes to the default branch.
        switch (v.getId()) {
            case R.id.right_text:
            case R.id.right_image: {
                if (rightButtonListener != null) {
                    rightButtonListener.onTitleBarButtonClick(v, TITLE_BAR_BUTTON_TYPE_RIGHT);
                }
                break;
            }

            default: {
                // With no back listener, an Activity context is finished and any other context
                // makes the click do nothing.
                if (backButtonListener == null) {
                    if (getContext() instanceof Activity) {
                        ((Activity) getContext()).finish();
                    }
                } else {
                    backButtonListener.onTitleBarButtonClick(v, TITLE_BAR_BUTTON_TYPE_BACK);
                }
                break;
            }
        }

    }

    /**
     * Replaces any earlier listener; passing null brings back the finish-Activity fallback.
     */
    public void setBackButtonClickEventListener(OnButtonClickEventListener listener) {
        backButtonListener = listener;
    }

    /**
     * With a null listener, clicks on the right button do nothing.
     */
    public void setRightButtonClickEventListener(OnButtonClickEventListener listener) {
        rightButtonListener = listener;
    }
}
