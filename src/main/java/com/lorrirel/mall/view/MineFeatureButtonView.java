/*
 * A LinearLayout that inflates a feature button layout with one label and one image, and fills
 * both from XML attributes once at creation. The binding is private and there are no setters, so
 * nothing outside this view changes them afterwards.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewMineFeatureButtonBinding;

public class MineFeatureButtonView extends LinearLayout {

    private static final String TAG = "MineFeatureButtonView";
    private ViewMineFeatureButtonBinding viewMineFeatureButtonBinding;

    public MineFeatureButtonView(Context context) {
        super(context);
        initView(null);
    }

    public MineFeatureButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public MineFeatureButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs);
    }

    public MineFeatureButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs) {
        // Attaches the inflated layout under this view. When it is created from code without
        // attributes, the layout's own label and image stay.
        viewMineFeatureButtonBinding = ViewMineFeatureButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.MineFeatureButtonView);
            // Index 1 is the label, which is set even when absent, and a null label makes the
            // TextView show an empty string.
            String text = typedArray.getString(1);
            viewMineFeatureButtonBinding.nameText.setText(text);
            // Index 0 is the drawable, and when it is missing the layout's image is left as it is.
            Drawable image = typedArray.getDrawable(0);
            if (image != null) {
                viewMineFeatureButtonBinding.image.setImageDrawable(image);
            }

            typedArray.recycle();
        }
    }
}
