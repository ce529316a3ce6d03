/*
 * Builds a catalog section header from an inflated binding that holds a title text and a clickable
 * action text, and fills both from XML attributes during construction. Each constructor calls
 * initView, which inflates the layout first so the setters can write into it. The setters also
 * keep the strings in fields, and those fields are what the saved state parcels and restores. A
 * tap on the action text reaches onClick, which passes it to the single registered listener with
 * the header view itself as the argument.
 */
package com.lorrirel.mall.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ViewProductCatalogTitleBinding;

public class ProductCatalogTitleView extends RelativeLayout implements View.OnClickListener{
    private static final String TAG = "ProductCatalogTitleView";

    /**
     * Created in initView before any attribute is applied; the setters check it for null so they
     * never write into an absent layout.
     */
    private ViewProductCatalogTitleBinding viewProductCatalogTitleBinding;

    /**
     * Last strings given to the setters, without the arrow suffix; these are the values saved and
     * restored.
     */
    private String titleText;
    private String actionText;
    private OnActionButtonClickEventListener listener;

    public ProductCatalogTitleView(Context context) {
        super(context);
        initView(null);
    }

    public ProductCatalogTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs);
    }

    public ProductCatalogTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public ProductCatalogTitleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(attrs);
    }

    private void initView(AttributeSet attrs){
        // With attachToRoot true, the layout's views become children of this RelativeLayout.
        viewProductCatalogTitleBinding = ViewProductCatalogTitleBinding.inflate(LayoutInflater.from(getContext()), this, true);
        if (attrs != null){
            TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.ProductCatalogTitleView);

            // A title already held in the field takes precedence; otherwise catalog_title_text is
            // used, and an empty or missing attribute leaves the layout's own text in place.
            if (!TextUtils.isEmpty(this.titleText)){
                viewProductCatalogTitleBinding.titleText.setText(titleText);
            }else{
                String titleString = array.getString(R.styleable.ProductCatalogTitleView_catalog_title_text);
                if (!TextUtils.isEmpty(titleString)){
                    setTitleText(titleString);
                }
            }

            // Same rule for the action text, but the shown text gets a " 》" suffix, so an
            // attribute value of "More" displays as "More 》" while the field keeps "More".
            if (!TextUtils.isEmpty(this.actionText)){
                viewProductCatalogTitleBinding.actionText.setText(actionText + " 》");
            }else{
                String actionString = array.getString(R.styleable.ProductCatalogTitleView_catalog_action_text);
                if (!TextUtils.isEmpty(actionString)){
                    setActionText(actionString);
                }
            }
            array.recycle();
        }

        // The click listener is attached only outside the layout editor preview.
        if (!isInEditMode()){
            viewProductCatalogTitleBinding.actionText.setOnClickListener(this);
        }
    }

    /**
     * Wraps the parent's state and adds both strings so they survive recreation of the view.
     */
    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        ProductCatalogTitleSavedState state = new ProductCatalogTitleSavedState(superState);
        state.titleText = this.titleText;
        state.actionText = this.actionText;
        return state;
    }

    /**
     * The parent part goes to super first; the strings are applied only when non-null, so a header
     * that never had a text keeps what the layout shows.
     */
    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        ProductCatalogTitleSavedState catalogTitleSavedState = (ProductCatalogTitleSavedState) state;
        super.onRestoreInstanceState(catalogTitleSavedState.getSuperState());
        if (catalogTitleSavedState.titleText != null){
            setTitleText(catalogTitleSavedState.titleText);
        }
        if (catalogTitleSavedState.actionText != null){
            setActionText(catalogTitleSavedState.actionText);
        }
    }

    /**
     * 保存状态实例
     */
    private static class ProductCatalogTitleSavedState extends BaseSavedState{
        private String titleText;
        private String actionText;

        ProductCatalogTitleSavedState(Parcelable superState){
            super(superState);
        }

        /**
         * Reads the strings after the parent's data and in the same order writeToParcel wrote
         * them; changing one order without the other swaps title and action.
         */
        private ProductCatalogTitleSavedState(Parcel in){
            super(in);
            this.titleText = in.readString();
            this.actionText = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(this.titleText);
            out.writeString(this.actionText);
        }

        public static final Creator<ProductCatalogTitleSavedState> CREATOR = new Creator<ProductCatalogTitleSavedState>() {
            @Override
            public ProductCatalogTitleSavedState createFromParcel(Parcel in) {
                return new ProductCatalogTitleSavedState(in);
            }

            @Override
            public ProductCatalogTitleSavedState[] newArray(int size) {
                return new ProductCatalogTitleSavedState[size];
            }
        };
    }

    /**
     * The field is updated even when the binding is absent, so the value is still saved.
     */
    public void setTitleText(String titleText) {
        this.titleText = titleText;
        if (this.viewProductCatalogTitleBinding != null && this.viewProductCatalogTitleBinding.titleText != null){
            this.viewProductCatalogTitleBinding.titleText.setText(titleText);
        }
    }

    /**
     * The " 》" suffix is added only to the displayed text, never to the stored field.
     */
    public void setActionText(String actionText) {
        this.actionText = actionText;
        if (this.viewProductCatalogTitleBinding != null && this.viewProductCatalogTitleBinding.actionText != null){
            this.viewProductCatalogTitleBinding.actionText.setText(actionText + " 》");
        }
    }

    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            this.listener.onCatalogButtonClick(this);
        }
    }

    /**
     * Holds one listener; a later call replaces the earlier one, and null makes taps do nothing.
     */
    public void setActionButtonClickEventListener(OnActionButtonClickEventListener listener){
        this.listener = listener;
    }

    public interface OnActionButtonClickEventListener {
        void onCatalogButtonClick(View catalogTitleView);
    }
}
