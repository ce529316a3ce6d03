/*
 * Lists a product's properties, each row showing the property name and a nested vertical list of
 * its values. A property with values gets its own ProductParameterValueListAdapter, created on
 * first bind and cached in childListAdapterMap. A recycled row therefore shows that property with
 * the same adapter again. Properties with a null or empty value list hide the nested list instead.
 */
package com.lorrirel.mall.ui.product.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.bean.ProductPropertyBean;
import com.lorrirel.mall.databinding.ItemProductParamBinding;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductParameterListAdapter extends RecyclerView.Adapter<ProductParameterListAdapter.ProductParameterViewHolder> implements View.OnClickListener {

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    private List<ProductPropertyBean> productPropertyList;
    /**
     * Keyed by the property bean through HashMap equals and hashCode; entries are added during
     * bind and no code here removes them.
     */
    private final Map<ProductPropertyBean, ProductParameterValueListAdapter> childListAdapterMap = new HashMap<>();


    public ProductParameterListAdapter(Activity activity, List<ProductPropertyBean> dataList) {
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
        productPropertyList = dataList;
    }

    @NonNull
    @Override
    public ProductParameterViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemProductParamBinding binding = ItemProductParamBinding.inflate(layoutInflater, viewGroup, false);
        // Each nested list gets its layout manager once, when the holder is created; binds only
        // swap the adapter.
        binding.listView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        return new ProductParameterViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductParameterViewHolder holder, int position) {
        ProductPropertyBean productPropertyBean = getProductPropertyList().get(position);
        holder.binding.titleText.setText(productPropertyBean.getName());
        if (productPropertyBean.getValueList() == null || productPropertyBean.getValueList().isEmpty()) {
            // The adapter is removed as well as hidden, so a recycled row does not keep the
            // previous property's values attached.
            holder.binding.listView.setAdapter(null);
            holder.binding.listView.setVisibility(View.GONE);
        } else {
            // The cached adapter is reused, so a property keeps one adapter however often its row
            // scrolls back into view.
            ProductParameterValueListAdapter adapter = childListAdapterMap.get(productPropertyBean);
            if (adapter == null) {
                adapter = new ProductParameterValueListAdapter(activity, productPropertyBean.getValueList());
                childListAdapterMap.put(productPropertyBean, adapter);
            }
            holder.binding.listView.setAdapter(adapter);
            holder.binding.listView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        if (getProductPropertyList() == null) {
            return 0;
        }

        return getProductPropertyList().size();
    }

    /**
     * Replaces the whole property list and rebinds every row; adapters already cached in the map
     * remain there.
     */
    public void updateProductCategoryList(List<ProductPropertyBean> dataList) {
        productPropertyList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }
    }

    public List<ProductPropertyBean> getProductPropertyList() {
        return productPropertyList;
    }

    public static class ProductParameterViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductParamBinding binding;

        public ProductParameterViewHolder(ItemProductParamBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
