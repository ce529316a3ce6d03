/*
 * Lays out a property's values three per row as toggleable chips, each sized to a third of the
 * available width. Selection lives in each ProductPropertyValueBean: onBindViewHolder draws chips
 * from isSelected. onClick flips that flag and restyles only the tapped chip, found through a
 * second view tag, without notifying the adapter. Values toggle independently, so several can be
 * selected at once. The row count is the value count divided by three, rounded up, and slots past
 * the end of the list are hidden.
 */
package com.lorrirel.mall.ui.product.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductPropertyValueBean;
import com.lorrirel.mall.databinding.ItemProductParamValueBinding;
import com.lorrirel.mall.databinding.ItemProductParamValueGroupBinding;
import com.lorrirel.mall.util.DensityUtils;

import java.util.List;

public class ProductParameterValueListAdapter extends RecyclerView.Adapter<ProductParameterValueListAdapter.ProductParamValueViewHolder> implements View.OnClickListener {

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    /**
     * Both text colours are resolved once here and reused for every chip.
     */
    private final int colorNormal;
    private final int colorSelected;
    private List<ProductPropertyValueBean> propertyValueList;
    private final int itemWidth;


    public ProductParameterValueListAdapter(Activity activity, List<ProductPropertyValueBean> dataList) {
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
        propertyValueList = dataList;
        colorNormal = ContextCompat.getColor(activity, R.color.color_333333);
        colorSelected = ContextCompat.getColor(activity, R.color.color_9c2016);

        // Chip width is the screen width minus the left and right parameter margins and twice
        // common_layout_margin, divided by 3. For example, 1080 − 40 − 40 − 2×30 = 940 gives 313
        // px per chip.
        int px = DensityUtils.getScreenWidth(activity);
        int pm = activity.getResources().getDimensionPixelOffset(R.dimen.common_layout_margin);
        px -= activity.getResources().getDimensionPixelOffset(R.dimen.product_parameter_margin_left);
        px -= activity.getResources().getDimensionPixelOffset(R.dimen.product_parameter_margin_right);
        px -= pm * 2;
        itemWidth = px / 3;
    }

    @NonNull
    @Override
    public ProductParamValueViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemProductParamValueGroupBinding binding = ItemProductParamValueGroupBinding.inflate(layoutInflater, viewGroup, false);
        // All three chips share this adapter as their click listener; onClick finds the value from
        // the chip's tag.
        binding.valueLayout1.nameText.setOnClickListener(this);
        binding.valueLayout2.nameText.setOnClickListener(this);
        binding.valueLayout3.nameText.setOnClickListener(this);

        // Widths are set once per holder, so binds never need to touch sizes.
        ViewGroup.LayoutParams lp1 = binding.valueLayout1.nameText.getLayoutParams();
        lp1.width = itemWidth;
        binding.valueLayout1.nameText.setLayoutParams(lp1);

        ViewGroup.LayoutParams lp2 = binding.valueLayout2.nameText.getLayoutParams();
        lp2.width = itemWidth;
        binding.valueLayout2.nameText.setLayoutParams(lp2);

        ViewGroup.LayoutParams lp3 = binding.valueLayout3.nameText.getLayoutParams();
        lp3.width = itemWidth;
        binding.valueLayout3.nameText.setLayoutParams(lp3);
        return new ProductParamValueViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductParamValueViewHolder holder, int position) {
        // Each row shows up to three values
        int index = position * 3;
        // The first slot always exists because getItemCount adds a row only when values remain.
        // For example, with 7 values there are 3 rows, and row 2 starts at index 6.
        ProductPropertyValueBean bean = propertyValueList.get(index);
        updateProductPropertyValue(holder.binding.valueLayout1, bean);

        index += 1;
        // Slots two and three are filled only while index stays inside the list; with 7 values,
        // row 2 passes null for both.
        if (index < propertyValueList.size()) {
            bean = propertyValueList.get(index);
            updateProductPropertyValue(holder.binding.valueLayout2, bean);
        } else {
            updateProductPropertyValue(holder.binding.valueLayout2, null);
        }

        index += 1;
        if (index < propertyValueList.size()) {
            bean = propertyValueList.get(index);
            updateProductPropertyValue(holder.binding.valueLayout3, bean);
        } else {
            updateProductPropertyValue(holder.binding.valueLayout3, null);
        }
    }

    private void updateProductPropertyValue(ItemProductParamValueBinding binding, ProductPropertyValueBean bean) {
        // An empty slot is made INVISIBLE rather than GONE, so it keeps its space and the row's
        // filled chips hold their positions. Both tags are cleared so that a tap on it does
        // nothing.
        if (bean == null) {
            binding.getRoot().setVisibility(View.INVISIBLE);

            binding.nameText.setText("");
            binding.nameText.setTag(null);
            binding.nameText.setTag(R.id.main, null);
            binding.nameText.setTextColor(colorNormal);
            binding.nameText.setBackgroundResource(R.drawable.bg_product_param_value);
        } else {
            binding.getRoot().setVisibility(View.VISIBLE);

            // Two tags are set: the bean, for onClick to toggle, and the chip's own binding under
            // R.id.main, for restyling in place.
            binding.nameText.setText(bean.getValue());
            binding.nameText.setTag(bean);
            binding.nameText.setTag(R.id.main, binding);
            binding.nameText.setTextColor(bean.isSelected() ? colorSelected : colorNormal);
            binding.nameText.setBackgroundResource(bean.isSelected() ? R.drawable.bg_product_param_value_selected : R.drawable.bg_product_param_value);
        }
    }

    @Override
    public int getItemCount() {
        if (propertyValueList == null) {
            return 0;
        }

        // The count rounds up: 7 values give 7/3 = 2 rows, plus 1 for the remainder, so 3 rows. An
        // empty or null list gives 0.
        int count = propertyValueList.size() / 3;
        if ((propertyValueList.size() % 3) > 0) {
            count += 1;
        }
        return count;
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        ProductPropertyValueBean propertyValueBean = (ProductPropertyValueBean) tag;
        // The flag is flipped on the bean itself, so the choice survives rebinds, because
        // onBindViewHolder draws from isSelected.
        propertyValueBean.setSelected(!propertyValueBean.isSelected());

        // Restyles only this chip through the stored binding, so no notify call is needed.
        ItemProductParamValueBinding binding = (ItemProductParamValueBinding) v.getTag(R.id.main);
        binding.nameText.setTextColor(propertyValueBean.isSelected() ? colorSelected : colorNormal);
        binding.nameText.setBackgroundResource(propertyValueBean.isSelected() ? R.drawable.bg_product_param_value_selected : R.drawable.bg_product_param_value);
    }


    /**
     * Holds the binding for one row of three value slots.
     */
    public static class ProductParamValueViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductParamValueGroupBinding binding;

        public ProductParamValueViewHolder(ItemProductParamValueGroupBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
