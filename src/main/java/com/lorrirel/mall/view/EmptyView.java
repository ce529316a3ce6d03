/*
 * A placeholder FrameLayout that shows either an empty state, made of a message and one of two
 * images, or a forbidden state with its own text and image. Three values are kept in fields: the
 * message, the mode and the image type. Each setter stores its value and then pushes it to the
 * bound views. The values are read from XML attributes on creation and written to a parcel on
 * save, so they come back after the view is recreated.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewEmptyBinding;

public class EmptyView extends FrameLayout {

    /**
     * Mode values for setModeType, where any value other than MODE_TYPE_FORBIDDEN behaves like the
     * empty mode.
     */
    public static final int MODE_TYPE_EMPTY = 0;
    public static final int MODE_TYPE_FORBIDDEN = 1;

    /**
     * Image values for setImageType, where a value matching neither constant hides both images.
     */
    public static final int IMAGE_TYPE_EMPTY = 0;
    public static final int IMAGE_TYPE_NO_FOUND = 1;

    private static final String TAG = "EmptyView";
    private ViewEmptyBinding viewEmptyBinding;
    private int modeType = MODE_TYPE_EMPTY;
    private int imageType = IMAGE_TYPE_EMPTY;
    private String emptyText;

    public EmptyView(Context context) {
        super(context);
        initView(null);
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public EmptyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Attaches the inflated layout as this view's content. Without attributes, as when built
        // from code, the layout's own defaults stay and the fields keep their initial values, with
        // the message left null.
        viewEmptyBinding = ViewEmptyBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.EmptyView);
            // Styleable index 1 is the message, 2 the mode and 0 the image type. A missing or
            // blank message falls back to the no_data string.
            String text = typedArray.getString(1);
            if (TextUtils.isEmpty(text)) {
                text = getContext().getString(R.string.no_data);
            }

            int modeType = typedArray.getInt(2, MODE_TYPE_EMPTY);
            int imageType = typedArray.getInt(0, IMAGE_TYPE_EMPTY);
            // Both setters write the visibility of the plain image, and setImageType runs second,
            // so its result is the one that stays. For example, forbidden mode with
            // IMAGE_TYPE_EMPTY ends with that image visible.
            setModeType(modeType);
            setImageType(imageType);
            setEmptyText(text);

            // Returns the TypedArray to the framework, and it must not be read after this call.
            typedArray.recycle();
        }
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        // Packs the three fields around the superclass state so that restore can apply them again.
        EmptyViewSavedState savedState = new EmptyViewSavedState(superState);
        savedState.emptyText = emptyText;
        savedState.modeType = modeType;
        savedState.imageType = imageType;
        return savedState;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The cast assumes the state was built by onSaveInstanceState above, and any other
        // Parcelable throws ClassCastException.
        EmptyViewSavedState savedState = (EmptyViewSavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Applied in the same order as initView, so the image type again decides the plain image's
        // final visibility.
        setEmptyText(savedState.emptyText);
        setModeType(savedState.modeType);
        setImageType(savedState.imageType);
    }

    public void setEmptyText(String text) {
        emptyText = text;
        if (viewEmptyBinding == null || viewEmptyBinding.emptyText == null) return;
        viewEmptyBinding.emptyText.setText(text);
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
        // Forbidden mode shows the forbidden text and image and hides the message and plain image,
        // and every other mode does the reverse.
        if (viewEmptyBinding == null || viewEmptyBinding.emptyText == null) return;
        viewEmptyBinding.forbiddenText.setVisibility(this.modeType == MODE_TYPE_FORBIDDEN ? View.VISIBLE : View.GONE);
        viewEmptyBinding.forbiddenImage.setVisibility(this.modeType == MODE_TYPE_FORBIDDEN ? View.VISIBLE : View.GONE);
        viewEmptyBinding.emptyText.setVisibility(this.modeType == MODE_TYPE_FORBIDDEN ? View.GONE : View.VISIBLE);
        viewEmptyBinding.image.setVisibility(this.modeType == MODE_TYPE_FORBIDDEN ? View.GONE : View.VISIBLE);
    }

    public void setImageType(int imageType) {
        this.imageType = imageType;
        if (viewEmptyBinding == null || viewEmptyBinding.image == null) return;
        viewEmptyBinding.image.setVisibility(this.imageType == IMAGE_TYPE_EMPTY ? View.VISIBLE : View.GONE);
        viewEmptyBinding.noFoundImage.setVisibility(this.imageType == IMAGE_TYPE_NO_FOUND ? View.VISIBLE : View.GONE);
    }

    /**
     * Carries the three fields through a Parcel. writeToParcel and the Parcel constructor must
     * keep the same order, string then mode then image type, or values land in the wrong fields.
     */
    private static class EmptyViewSavedState extends BaseSavedState {
        private String emptyText;
        private int modeType;
        private int imageType;

        EmptyViewSavedState(Parcelable superState) {
            super(superState);
        }

        private EmptyViewSavedState(Parcel in) {
            super(in);
            emptyText = in.readString();
            modeType = in.readInt();
            imageType = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            super.writeToParcel(dest, flags);
            dest.writeString(emptyText);
            dest.writeInt(modeType);
            dest.writeInt(imageType);
        }

        /**
         * Used by the framework to rebuild this state from a parcel through the private Parcel
         * constructor.
         */
        public static final Creator<EmptyViewSavedState> CREATOR = new Creator<EmptyViewSavedState>() {
            @Override
            public EmptyViewSavedState createFromParcel(Parcel in) {
                return new EmptyViewSavedState(in);
            }

            @Override
            public EmptyViewSavedState[] newArray(int size) {
                return new EmptyViewSavedState[size];
            }
        };


    }
}
