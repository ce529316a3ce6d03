/*
 * Drives the column of root categories, in which one entry is selected and the rows beside it get
 * matching edge backgrounds. selectIndex is the shared state: onBindViewHolder styles every row
 * from it, and onClick sets it from the tapped bean's index. onClick then toggles the external
 * mark view, redraws all rows and notifies the listener. An extra empty row after the last
 * category gets the bottom-edge drawable when the last category is selected.
 */
package com.lorrirel.mall.ui.product.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductCategoryBean;
import com.lorrirel.mall.databinding.ItemProductCategoryRootBinding;

import java.util.List;

public class ProductCategoryRootListAdapter extends RecyclerView.Adapter<ProductCategoryRootListAdapter.ProductCategoryTypeViewHolder> implements View.OnClickListener {

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    /**
     * This view is visible only while the first category is selected; it lies outside the list
     * rows, so the adapter sets its visibility directly.
     */
    private final View mMarkView;
    private List<ProductCategoryBean> productCategoryList;
    /**
     * The position of the selected category in productCategoryList; it starts at the constructor's
     * index and changes only in onClick.
     */
    private int selectIndex;
    private final OnProductCategorySelectionChangedListener selectionChangedListener;


    public ProductCategoryRootListAdapter(Activity activity, List<ProductCategoryBean> dataList, View markView, int index, OnProductCategorySelectionChangedListener listener) {
        this.activity = activity;
        layoutInflater = activity.getLayoutInflater();
        mMarkView = markView;
        productCategoryList = dataList;

        selectIndex = index;
        selectionChangedListener = listener;
    }

    @NonNull
    @Override
    public ProductCategoryTypeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        ItemProductCategoryRootBinding binding = ItemProductCategoryRootBinding.inflate(layoutInflater, viewGroup, false);
        binding.rootLayout.setOnClickListener(this);
        // Syncs the mark view with the initial selectIndex, because no click has run yet when the
        // first holders are created.
        mMarkView.setVisibility(selectIndex == 0 ? View.VISIBLE : View.GONE);
        return new ProductCategoryTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductCategoryTypeViewHolder productCategoryTypeViewHolder, int i) {
        // Trailing filler item after the last category
        if (i == productCategoryList.size()) {
            // The tag is cleared so onClick ignores taps on the filler row, and the name is
            // blanked because a recycled holder may still show a category.
            productCategoryTypeViewHolder.binding.getRoot().setBackgroundColor(Color.WHITE);
            productCategoryTypeViewHolder.binding.rootLayout.setTag(null);
            productCategoryTypeViewHolder.binding.nameText.setText("");
            productCategoryTypeViewHolder.binding.lineView.setVisibility(View.GONE);
            // When the last category is selected, the filler takes the same bottom drawable as the
            // row below any selection. For example, with 5 categories and selectIndex 4, row 5 is
            // the filler and gets it.
            if (selectIndex == (i - 1)) {
                productCategoryTypeViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_product_category_type_bottom);
            } else {
                productCategoryTypeViewHolder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_f1f1f1));
            }

            return;
        }

        ProductCategoryBean productCategoryBean = productCategoryList.get(i);
        productCategoryTypeViewHolder.binding.nameText.setText(productCategoryBean.getName());
        productCategoryTypeViewHolder.binding.rootLayout.setTag(productCategoryBean);

        // The selected row gets the divider line and the left-rect drawable on an f1f1f1
        // background; every other row is reset to white with no line, since holders are reused.
        if (selectIndex == i) {
            productCategoryTypeViewHolder.binding.getRoot().setBackgroundColor(ContextCompat.getColor(activity, R.color.color_f1f1f1));
            productCategoryTypeViewHolder.binding.lineView.setVisibility(View.VISIBLE);
            productCategoryTypeViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_rect_layout_left);
        } else {
            productCategoryTypeViewHolder.binding.getRoot().setBackgroundColor(Color.WHITE);
            productCategoryTypeViewHolder.binding.lineView.setVisibility(View.GONE);

            // The rows directly above and below the selection get the top and bottom drawables.
            // For example, with selectIndex 2, row 1 gets top, row 3 gets bottom, and the rest
            // stay plain f1f1f1.
            if ((selectIndex - 1) == i) {
                productCategoryTypeViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_product_category_type_top);
            } else if ((selectIndex + 1) == i) {
                productCategoryTypeViewHolder.binding.rootLayout.setBackgroundResource(R.drawable.bg_product_category_type_bottom);
            } else {
                productCategoryTypeViewHolder.binding.rootLayout.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_f1f1f1));
            }
        }
    }

    @Override
    public int getItemCount() {
        if (productCategoryList == null) {
            return 0;
        }

        // One more than the category count, for the filler row; a null list gives 0 and no filler.
        return productCategoryList.size() + 1;
    }

    /**
     * Replaces the list without touching selectIndex, so the same position stays selected in the
     * new list.
     */
    public void updateProductCategoryList(List<ProductCategoryBean> dataList) {
        productCategoryList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        Object tag = v.getTag();
        if (tag == null) {
            return;
        }

        ProductCategoryBean productCategoryBean = (ProductCategoryBean) tag;
        // indexOf matches by equals and returns the first match.
        int index = productCategoryList.indexOf(productCategoryBean);
        // A tap on the row that is already selected returns early, so the listener fires only on a
        // real change.
        if (selectIndex == index) {
            return;
        }
        selectIndex = index;

        mMarkView.setVisibility(selectIndex == 0 ? View.VISIBLE : View.GONE);
        // A full refresh is needed because the old and new selections and the neighbours of both
        // all change background.
        notifyDataSetChanged();

        // The listener runs after the redraw and receives the tapped bean.
        selectionChangedListener.onProductCategorySelectionChanged(productCategoryBean);
    }

    public interface OnProductCategorySelectionChangedListener {
        void onProductCategorySelectionChanged(ProductCategoryBean productCategoryBean);
    }


    /**
     * Holds the row binding so binds reach its name, line and layout views directly.
     */
    public static class ProductCategoryTypeViewHolder extends RecyclerView.ViewHolder {
        private final ItemProductCategoryRootBinding binding;

        public ProductCategoryTypeViewHolder(ItemProductCategoryRootBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
