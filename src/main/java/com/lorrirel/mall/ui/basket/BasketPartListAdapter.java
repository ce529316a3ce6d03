/*
 * Displays the SKU rows of one basket item in a RecyclerView, using the list returned by
 * basketItemBean.getPartList() when the adapter is built. Every clickable view in a row carries
 * its BasketProductBean as its plain tag, and most also carry the row holder under R.id.binding,
 * so one onClick can resolve the bean and holder from whichever view was tapped. The adapter flips
 * selection and the check image itself. Removal, selection and count changes go to the
 * OnBasketPartItemChangedListener along with the adapter, the item bean and the parent
 * BasketItemViewHolder. The listener can then call updateBasketPartItemCount or removeBasketItem
 * to bring the rows up to date.
 */
package com.lorrirel.mall.ui.basket;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.BasketItemBean;
import com.lorrirel.mall.bean.BasketProductBean;
import com.lorrirel.mall.databinding.ItemBasketProductPartBinding;
import com.lorrirel.mall.ui.dialog.InputDialog;
import com.lorrirel.mall.util.DecimalUtils;
import com.lorrirel.mall.util.ToastUtils;

import java.util.List;

/**
 * 购物篮商品规格适配器
 */
public class BasketPartListAdapter extends RecyclerView.Adapter<BasketPartListAdapter.ProductParamValueViewHolder> implements View.OnClickListener {

    private final AppCompatActivity activity;
    private final LayoutInflater layoutInflater;
    /**
     * Rows are read from this list by position, and removeBasketItem removes entries from it.
     */
    private List<BasketProductBean> productList;
    private final OnBasketPartItemChangedListener basketProductItemRemoveListener;
    private final BasketItemBean basketItemBean;
    /**
     * Passed unchanged to every listener callback; setBasketItemViewHolder replaces it so later
     * callbacks carry the new parent holder.
     */
    private BasketItemViewHolder basketItemViewHolder;

    public interface OnBasketPartItemChangedListener {
        void onBasketPartItemRemove(BasketPartListAdapter adapter, BasketItemBean basketItemBean, BasketProductBean basketProductBean, BasketItemViewHolder basketItemViewHolder);

        void onBasketPartItemSelectionChanged(BasketPartListAdapter adapter, BasketItemBean basketItemBean, BasketProductBean basketProductBean, BasketItemViewHolder basketItemViewHolder);

        /**
         * skuCount is the requested new count; the adapter does not write it into the bean before
         * calling.
         */
        void onBasketPartItemCountChanged(BasketPartListAdapter adapter, BasketItemBean basketItemBean, BasketProductBean basketProductBean, BasketItemViewHolder basketItemViewHolder, ProductParamValueViewHolder holder, int skuCount);

        void onBasketProductItemSelectedChanged(BasketItemBean basketItemBean);
    }

    public static class ProductParamValueViewHolder extends RecyclerView.ViewHolder {
        private final ItemBasketProductPartBinding binding;

        public ProductParamValueViewHolder(@NonNull ItemBasketProductPartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public BasketPartListAdapter(AppCompatActivity activity, BasketItemBean basketItemBean, OnBasketPartItemChangedListener basketProductItemRemoveListener, BasketItemViewHolder basketItemViewHolder) {
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.productList = basketItemBean.getPartList();
        this.basketItemBean = basketItemBean;
        this.basketProductItemRemoveListener = basketProductItemRemoveListener;
        this.basketItemViewHolder = basketItemViewHolder;
    }

    public void setBasketItemViewHolder(BasketItemViewHolder basketItemViewHolder) {
        this.basketItemViewHolder = basketItemViewHolder;
    }

    @NonNull
    @Override
    public ProductParamValueViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Click listeners are attached once per created holder, not on every bind, because onClick
        // finds the bean through view tags that each bind refreshes.
        ItemBasketProductPartBinding binding = ItemBasketProductPartBinding.inflate(layoutInflater, parent, false);
        binding.nameText.setOnClickListener(this);
        // The total price is always hidden for rows in this list, whatever the bean holds.
        binding.totalPriceText.setVisibility(View.GONE);
        binding.reduceButton.setOnClickListener(this);
        binding.addButton.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);
        binding.countText.setOnClickListener(this);
        binding.selectLayout.setOnClickListener(this);
        return new ProductParamValueViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductParamValueViewHolder holder, int position) {
        BasketProductBean product = productList.get(position);
        holder.binding.nameText.setText(product.getSkuName());
        holder.binding.nameText.setTag(product);
        holder.binding.countText.setText(String.valueOf(product.getSkuCount()));
        holder.binding.priceText.setText(DecimalUtils.getDecimalDollarText(product.getPrice()));
        holder.binding.priceText.setVisibility(product.getPrice() == null ? View.GONE : View.VISIBLE);
        holder.binding.closeLayout.setTag(product);
        holder.binding.reduceButton.setTag(product);
        holder.binding.addButton.setTag(product);
        holder.binding.countText.setTag(product);
        // The holder is stored under R.id.binding so onClick can change this row's check image
        // without looking the row up by position.
        holder.binding.reduceButton.setTag(R.id.binding, holder);
        holder.binding.addButton.setTag(R.id.binding, holder);
        holder.binding.countText.setTag(R.id.binding, holder);
        // Only the first row hides its divider and shows the parts label; the other rows use
        // INVISIBLE so the label still takes up its space.
        holder.binding.lineView.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        holder.binding.partsText.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
        // A row can be acted on only when status is 1 and actualStocks is above 0. Any other
        // status shows invalidText, and status 1 with stock 0 shows noGoodsText. Status 1 with
        // stock -1 shows neither label and also hides the number controls.
        holder.binding.invalidText.setVisibility(product.getStatus() == 1 ? View.GONE : View.VISIBLE);
        holder.binding.noGoodsText.setVisibility(product.getStatus() == 1 && product.getActualStocks() == 0 ? View.VISIBLE : View.GONE);
        holder.binding.numberLayout.setVisibility(product.getStatus() == 1 && product.getActualStocks() > 0 ? View.VISIBLE : View.GONE);
        if (product.getStatus() == 1 && product.getActualStocks() > 0) {
            holder.binding.itemLayout.setAlpha(1f);
            holder.binding.selectLayout.setVisibility(View.VISIBLE);
            holder.binding.selectImage.setImageResource(product.getSelected() ? R.drawable.icon_login_checked : R.drawable.icon_login_uncheck);
        } else {
            // Rows that cannot be acted on are dimmed to 0.75 alpha and lose their selection
            // control, so they can't be toggled.
            holder.binding.itemLayout.setAlpha(0.75f);
            holder.binding.selectLayout.setVisibility(View.GONE);
        }
        holder.binding.selectLayout.setTag(product);
        holder.binding.selectLayout.setTag(R.id.binding, holder);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductParamValueViewHolder holder, int position, @NonNull List<Object> payloads) {
        // With no payload, super falls back to the full two-argument bind. Any non-empty payload
        // refreshes only the selection state.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
            return;
        }
        BasketProductBean product = productList.get(position);
        if (product.getStatus() == 1 && product.getActualStocks() > 0) {
            holder.binding.selectLayout.setVisibility(View.VISIBLE);
            holder.binding.selectImage.setImageResource(product.getSelected() ? R.drawable.icon_login_checked : R.drawable.icon_login_uncheck);
        } else {
            holder.binding.selectLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the count back from the bean, so the caller must store the new count in the bean
     * before calling.
     */
    public void updateBasketPartItemCount(BasketProductBean product, ProductParamValueViewHolder holder) {
        holder.binding.countText.setText(String.valueOf(product.getSkuCount()));
    }

    @Override
    public int getItemCount() {
        return productList == null ? 0 : productList.size();
    }

    @Override
    public void onClick(View view) {
        Object object = view.getTag();
        // Views without a bean tag are ignored.
        if (object == null) {
            return;
        }
        final int viewId = view.getId();
        final BasketProductBean basketProductBean = (BasketProductBean) object;
        int position = productList.indexOf(basketProductBean);
        if (viewId == R.id.close_layout) {
            basketProductItemRemoveListener.onBasketPartItemRemove(this, basketItemBean, basketProductBean, basketItemViewHolder);
        } else if (viewId == R.id.select_layout) {
            ProductParamValueViewHolder holder = (ProductParamValueViewHolder) view.getTag(R.id.binding);
            // The selection is changed on the bean and on the image at once, before the listener
            // is told.
            basketProductBean.setSelected(!basketProductBean.getSelected());
            holder.binding.selectImage.setImageResource(basketProductBean.getSelected() ? R.drawable.icon_login_checked : R.drawable.icon_login_uncheck);
            basketProductItemRemoveListener.onBasketPartItemSelectionChanged(this, basketItemBean, basketProductBean, basketItemViewHolder);
        } else if (viewId == R.id.reduce_button) {
            // Reducing stops at 1: with count 3 the listener is asked for 2, and with count 1
            // nothing happens, so a row leaves only through the close control.
            if (basketProductBean.getSkuCount() > 1) {
                int skuCount = basketProductBean.getSkuCount() - 1;
                ProductParamValueViewHolder holder = (ProductParamValueViewHolder) view.getTag(R.id.binding);
                // Any count change selects the row if it was not selected, both in the bean and on
                // screen.
                if (!basketProductBean.getSelected()) {
                    basketProductBean.setSelected(true);
                    holder.binding.selectImage.setImageResource(R.drawable.icon_login_checked);
                }
                basketProductItemRemoveListener.onBasketPartItemCountChanged(this, basketItemBean, basketProductBean, basketItemViewHolder, holder, skuCount);
            }
        } else if (viewId == R.id.add_button) {
            // A negative actualStocks sets no stock limit here; otherwise the count must be below
            // stock. With stock 5 and count 5 the tap does nothing and shows no message.
            if (basketProductBean.getActualStocks() < 0 || basketProductBean.getSkuCount() < basketProductBean.getActualStocks()) {
                // A quotaNumber of 0 or less means no purchase limit. With quota 2 and count 2 a
                // limit toast is shown instead of raising the count.
                if (basketProductBean.getQuotaNumber() > 0 && basketProductBean.getSkuCount() >= basketProductBean.getQuotaNumber()) {
                    ToastUtils.showToast(activity, activity.getString(R.string.product_purchase_limit_count, basketProductBean.getQuotaNumber()));
                } else {
                    int skuCount = basketProductBean.getSkuCount() + 1;
                    ProductParamValueViewHolder holder = (ProductParamValueViewHolder) view.getTag(R.id.binding);
                    if (!basketProductBean.getSelected()) {
                        basketProductBean.setSelected(true);
                        holder.binding.selectImage.setImageResource(R.drawable.icon_login_checked);
                    }
                    basketProductItemRemoveListener.onBasketPartItemCountChanged(this, basketItemBean, basketProductBean, basketItemViewHolder, holder, skuCount);
                }
            }
        } else if (viewId == R.id.count_text) {
            ProductParamValueViewHolder holder = (ProductParamValueViewHolder) view.getTag(R.id.binding);
            // The dialog opens with the current count. Its callback checks the entered value
            // against stock and quota before it is applied.
            InputDialog.show(activity, 0, String.valueOf(basketProductBean.getSkuCount()),
                    new InputDialog.OnDateSetListener() {
                        @Override
                        public void onDateSet(InputDialog dialog, String result) {
                            // The entered text must be an integer string; Integer.parseInt throws
                            // for anything else and nothing here catches it.
                            int count = Integer.parseInt(result);
                            // A stock of 0 rejects any count above 0, while negative stock skips
                            // this check. On either rejection the dialog stays open, because
                            // dismiss is reached only when the count is accepted.
                            if (basketProductBean.getActualStocks() >= 0 && count > basketProductBean.getActualStocks()) {
                                ToastUtils.showToast(activity, R.string.product_insufficient_inventory);
                            } else if (basketProductBean.getQuotaNumber() > 0 && count > basketProductBean.getQuotaNumber()) {
                                ToastUtils.showToast(activity, activity.getString(R.string.product_purchase_limit_count, basketProductBean.getQuotaNumber()));
                            } else {
                                if (!basketProductBean.getSelected()) {
                                    basketProductBean.setSelected(true);
                                    holder.binding.selectImage.setImageResource(R.drawable.icon_login_checked);
                                }
                                basketProductItemRemoveListener.onBasketPartItemCountChanged(BasketPartListAdapter.this, basketItemBean, basketProductBean, basketItemViewHolder, holder, count);
                                dialog.dismiss();
                            }
                        }
                    });
        }
    }

    public void removeBasketItem(BasketProductBean basketProductBean) {
        if (basketProductBean == null) {
            return;
        }
        // The index is taken before removal so notifyItemRemoved gets the row's old position. Null
        // beans and beans not in the list are ignored.
        int position = productList.indexOf(basketProductBean);
        if (position >= 0) {
            productList.remove(basketProductBean);
            notifyItemRemoved(position);
        }
    }

}
