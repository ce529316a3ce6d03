/*
 * Shows the optional parts that can be picked along with a product, with a check button and an
 * order count on each row, and edits each part bean in place as the user taps. onCreateViewHolder
 * sends every clickable view of a row to this adapter's one onClick. onBindViewHolder puts the
 * row's part bean in each view's plain tag and the view holder under the R.id.binding key, so
 * onClick can reach both without looking up a position. After a click changes a bean's selected
 * flag or count, only that row's views are updated directly, and the adapter is not notified. A
 * negative actual stock means no limit: stock checks apply only when the stock is zero or more.
 */
package com.lorrirel.mall.ui.product.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductOptionalPartBean;
import com.lorrirel.mall.databinding.ItemProductPickUpPartBinding;
import com.lorrirel.mall.ui.dialog.InputDialog;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.ToastUtils;

import java.util.List;

public class ProductPartPickupAdapter extends RecyclerView.Adapter<ProductPartPickupAdapter.ProductPartPickupViewHolder>
    implements View.OnClickListener {

    /**
     * The activity is the source of the inflater, the context for toasts and the host of the count
     * input dialog.
     */
    private final FragmentActivity activity;
    private final LayoutInflater layoutInflater;
    /**
     * Held by reference, so onClick's changes to its beans are seen by whoever passed the list in.
     */
    private List<ProductOptionalPartBean> productPartList;

    public ProductPartPickupAdapter(FragmentActivity activity, List<ProductOptionalPartBean> productPartList) {
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
        this.productPartList = productPartList;
    }

    @NonNull
    @Override
    public ProductPartPickupViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One listener serves all six views; onClick tells them apart by view id.
        ItemProductPickUpPartBinding binding = ItemProductPickUpPartBinding.inflate(layoutInflater, parent, false);
        binding.nameText.setOnClickListener(this);
        binding.reduceButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.itemLayout.setOnClickListener(this);
        binding.selectButton.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        return new ProductPartPickupViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductPartPickupViewHolder holder, int position) {
        ProductOptionalPartBean productPart = productPartList.get(position);
        holder.binding.nameText.setText(productPart.getSkuName());
        holder.binding.priceText.setVisibility(productPart.getPrice() == null? View.GONE : View.VISIBLE);
        holder.binding.priceText.setText(DecimalUtils.getDecimalDollarText(productPart.getPrice()));
        // An unselected row shows 1, but the bean's own count is not changed, and the count area
        // is hidden anyway.
        if(productPart.isSelected()) {
            holder.binding.countText.setText(String.valueOf(productPart.getOrderCount()));
        } else {
            holder.binding.countText.setText("1");
        }
        holder.binding.countLayout.setVisibility(productPart.isSelected()? View.VISIBLE : View.INVISIBLE);
        holder.binding.selectButton.setBackgroundResource(productPart.isSelected()? R.drawable.icon_product_checked : R.drawable.icon_product_unchecked);

        // The bean goes in the default tag so that onClick can cast it back.
        holder.binding.reduceButton.setTag(productPart);
        holder.binding.addButton.setTag(productPart);
        holder.binding.itemLayout.setTag(productPart);
        holder.binding.selectButton.setTag(productPart);
        holder.binding.countText.setTag(productPart);

        // The holder is stored under a key so it does not overwrite the bean in the default tag.
        holder.binding.itemLayout.setTag(R.id.binding, holder);
        holder.binding.reduceButton.setTag(R.id.binding, holder);
        holder.binding.addButton.setTag(R.id.binding, holder);
        holder.binding.selectButton.setTag(R.id.binding, holder);
        holder.binding.countText.setTag(R.id.binding, holder);
    }

    @Override
    public int getItemCount() {
        // A null list is shown as an empty one.
        if(productPartList == null) {
            return 0;
        }
        return productPartList.size();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        // Views with no tag end here, so clicks on them have no effect.
        if(tag == null) {
            return;
        }
        int id = v.getId();
        final ProductOptionalPartBean productPart = (ProductOptionalPartBean)tag;
        int position = productPartList.indexOf(productPart);
        if(id == R.id.reduce_button) {
            // The count never drops below 1 from this button; at 1 a tap does nothing, and only
            // the select button clears the selection.
            if(productPart.getOrderCount() > 1) {
                productPart.setOrderCount(productPart.getOrderCount() - 1);
                ProductPartPickupViewHolder holder = (ProductPartPickupViewHolder)v.getTag(R.id.binding);
                holder.binding.selectButton.setBackgroundResource(R.drawable.icon_product_checked);
                holder.binding.countText.setText(String.valueOf(productPart.getOrderCount()));
            }
        } else if(id == R.id.add_button) {
            
            // Example: stock 5 and count 5 shows the toast and keeps 5; stock 5 and count 4 goes
            // to 5; stock -1 always goes up. A successful add also marks the part as selected.
            if(productPart.getActualStocks() >= 0 && productPart.getOrderCount() >= productPart.getActualStocks()) {
                ToastUtils.showToast(activity, R.string.product_insufficient_inventory);
            } else {
                productPart.setOrderCount(productPart.getOrderCount() + 1);
                productPart.setSelected(true);

                ProductPartPickupViewHolder holder = (ProductPartPickupViewHolder)v.getTag(R.id.binding);
                holder.binding.selectButton.setBackgroundResource(R.drawable.icon_product_checked);
                holder.binding.countText.setText(String.valueOf(productPart.getOrderCount()));
            }
    
        } else if(id == R.id.select_button || (id == R.id.item_layout && !productPart.isSelected())) {
            productPart.setSelected(!productPart.isSelected());
            // A newly selected part with count 0 gets count 1 unless its stock is exactly 0.
            // Example: stock -1 or 3 gives 1, and stock 0 leaves it selected with count 0.
            if(productPart.isSelected() && productPart.getOrderCount() == 0) {
                if(productPart.getActualStocks() < 0 || productPart.getActualStocks() > 0) {
                    productPart.setOrderCount(1);
                }
            }
            ProductPartPickupViewHolder holder = (ProductPartPickupViewHolder)v.getTag(R.id.binding);
            holder.binding.countLayout.setVisibility(productPart.isSelected()? View.VISIBLE : View.INVISIBLE);
            holder.binding.selectButton.setBackgroundResource(productPart.isSelected()? R.drawable.icon_product_checked : R.drawable.icon_product_unchecked);
            holder.binding.countText.setText(String.valueOf(productPart.getOrderCount()));
        } else if(id == R.id.count_text) {
            final ProductPartPickupViewHolder holder = (ProductPartPickupViewHolder)v.getTag(R.id.binding);
            // The dialog starts with the current count, and the listener is the only place where
            // typed counts are applied.
            InputDialog.show(activity, 0, String.valueOf(productPart.getOrderCount()), new InputDialog.OnDateSetListener() {
                @Override
                public void onDateSet(InputDialog dialog, @NonNull String inputText) {
                    // Integer.parseInt throws NumberFormatException for text that is not a whole
                    // number.
                    int count = Integer.parseInt(inputText);
        
                    // Example: stock 4 with input 6 shows the toast and leaves the dialog open so
                    // the user can try again; input 3 sets the count to 3, selects the part and
                    // closes the dialog.
                    if(productPart.getActualStocks() >= 0 && count > productPart.getActualStocks()) {
                        ToastUtils.showToast(activity, R.string.product_insufficient_inventory);
                    } else {
                        productPart.setOrderCount(count);
                        productPart.setSelected(true);

                        holder.binding.selectButton.setBackgroundResource(R.drawable.icon_product_checked);
                        holder.binding.countText.setText(String.valueOf(count));
            
                        dialog.dismiss();
                    }
                }
            });
        }
    }
    
    /**
     * Keeps the generated binding so that the click handlers can reach this row's views.
     */
    public static class ProductPartPickupViewHolder extends RecyclerView.ViewHolder {

        private final ItemProductPickUpPartBinding binding;

        public ProductPartPickupViewHolder(ItemProductPickUpPartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
