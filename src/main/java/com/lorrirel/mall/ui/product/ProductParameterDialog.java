/*
 * Shows a bottom window that lists a product category's properties and their values so the user
 * can tick values, starting from a set of values already chosen. The static show method packs the
 * category id and prior selection into arguments; onCreate reads them back and builds a view model
 * only when an id is present. When the view model's response arrives, updateList marks each value
 * selected or not by matching ids against the prior selection and installs a list adapter. Reset
 * clears every mark in place, and confirm gathers the marked values and passes them to the hosting
 * activity through the listener interface.
 */
package com.lorrirel.mall.ui.product;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.ProductPropertyBean;
import com.lorrirel.mall.bean.ProductPropertyValueBean;
import com.lorrirel.mall.databinding.WindowProductParameterBinding;
import com.lorrirel.mall.network.response.ResponseResult;
import com.lorrirel.mall.ui.base.WindowDialogBase;
import com.lorrirel.mall.ui.model.NewPowerViewModelFactory;
import com.lorrirel.mall.ui.model.ProductPropertyViewModel;
import com.lorrirel.mall.ui.product.adapter.ProductParameterListAdapter;
import com.lorrirel.mall.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ProductParameterDialog extends WindowDialogBase<WindowProductParameterBinding> implements View.OnClickListener {
    /**
     * Stays null when no category id was passed, which also leaves the view model null.
     */
    private Long categoryId;
    /**
     * Values chosen before this dialog opened; used only to pre-mark matching values when the list
     * loads.
     */
    private List<ProductPropertyValueBean> selectionValueList;
    /**
     * Null until the first successful response, so the reset and confirm clicks do nothing before
     * data arrives.
     */
    private ProductParameterListAdapter productParameterListAdapter;
    private ProductPropertyViewModel productPropertyViewModel;

    public static void show(AppCompatActivity activity, Long categoryId, List<ProductPropertyValueBean> selectionValueList) {
        Bundle bundle = new Bundle();
        // The selection is stored only alongside an id; without an id the bundle stays empty and
        // onCreate skips loading.
        if (categoryId != null) {
            bundle.putLong("constant_id", categoryId);
            if (selectionValueList != null) {
                // The cast means the caller's list must be an ArrayList of parcelable values.
                bundle.putParcelableArrayList("constant_list_data2", (ArrayList<? extends Parcelable>) selectionValueList);
            }
        }

        ProductParameterDialog dialog = new ProductParameterDialog();
        dialog.setArguments(bundle);
        dialog.show(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // A missing id reads back as -1 and is rejected; any id of 0 or more is accepted.
        long id = requireArguments().getLong("constant_id", -1L);
        if (id > -1) {
            categoryId = id;
            selectionValueList = requireArguments().getParcelableArrayList("constant_list_data2");
            // The factory receives the category id, so the view model is tied to this one
            // category.
            productPropertyViewModel = new ViewModelProvider(this, new NewPowerViewModelFactory.ViewModelFactory(requireActivity().getApplication(), categoryId)).get(ProductPropertyViewModel.class);
        }

        // The fields are filled before the base class's onCreate runs.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onInitView(WindowProductParameterBinding binding) {
        super.onInitView(binding);
        binding.confirmButton.setOnClickListener(this);
        binding.resetButton.setOnClickListener(this);
        binding.closeLayout.setOnClickListener(this);

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.listView.setLayoutManager(layoutManager);

        // Without a view model nothing is observed, so the list is never filled and the buttons
        // keep their initial state.
        if (productPropertyViewModel != null) {
            binding.emptyText.setText(R.string.loading);
            productPropertyViewModel.getResponseData().observe(this, new Observer<ResponseResult<List<ProductPropertyBean>>>() {
                @Override
                public void onChanged(ResponseResult<List<ProductPropertyBean>> responseData) {
                    // On failure the list stays hidden and the placeholder text switches from
                    // loading to an error, with the server message shown as a toast.
                    if (responseData.isSuccess()) {
                        updateList(responseData.getData());
                    } else {
                        binding.emptyText.setText(R.string.load_error);
                        ToastUtils.showToast(requireActivity(), responseData.getMsg());
                    }
                }
            });
        }
    }

    @Override
    protected int getWindowHeight() {
        return getResources().getDimensionPixelOffset(R.dimen.product_category_dialog_height);
    }

    /**
     * Marks each value against the prior selection by id. For example, with a selection holding
     * ids 3 and 7, values 3 and 5 end up selected and not selected. With no prior selection every
     * value is cleared. Each value only has its own flag written, so the parallel streams do not
     * write the same object twice.
     */
    private void updateList(List<ProductPropertyBean> list) {
        if (list != null) {
            list.parallelStream().forEach(bean -> {
                if (bean.getValueList() != null && !bean.getValueList().isEmpty()) {
                    if (selectionValueList != null && !selectionValueList.isEmpty()) {
                        bean.getValueList().parallelStream().forEach(value -> {
                            ProductPropertyValueBean rs = selectionValueList.stream().filter(categoryBean -> categoryBean.getId() == value.getId()).findFirst().orElse(null);
                            value.setSelected(rs != null);
                        });
                    } else {
                        bean.getValueList().parallelStream().forEach(value -> value.setSelected(false));
                    }
                }
            });
        }

        // A null list is still handed to the adapter; the click handler guards against that case.
        this.productParameterListAdapter = new ProductParameterListAdapter(requireActivity(), list);
        getViewBinding().listView.setAdapter(productParameterListAdapter);
        getViewBinding().listView.setVisibility(View.VISIBLE);
        getViewBinding().emptyText.setVisibility(View.GONE);

        // The buttons are enabled and restyled only here, after data has loaded.
        getViewBinding().resetButton.setEnabled(true);
        getViewBinding().confirmButton.setEnabled(true);

        getViewBinding().resetButton.setTextColor(getResources().getColor(R.color.color_9c2016));
        getViewBinding().resetButton.setBackgroundResource(R.drawable.bg_result_back_button);

        getViewBinding().confirmButton.setTextColor(0xFFFFFFFF);
        getViewBinding().confirmButton.setBackgroundResource(R.drawable.bg_product_order_now);
    }

    @Override
    protected WindowProductParameterBinding onCreateViewBinding(LayoutInflater inflater) {
        return WindowProductParameterBinding.inflate(inflater);
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.close_layout) {
            dismiss();
        } else {
            // Reset and confirm are ignored until a list has been loaded.
            if (productParameterListAdapter == null || productParameterListAdapter.getProductPropertyList() == null) {
                return;
            }

            if (viewId == R.id.reset_button) {
                // Clears flags on the adapter's own beans and then redraws, so the user sees every
                // value unticked at once.
                productParameterListAdapter.getProductPropertyList().parallelStream().forEach(bean -> {
                    if (bean.getValueList() != null && !bean.getValueList().isEmpty()) {
                        bean.getValueList().parallelStream().forEach(valueBean -> valueBean.setSelected(false));
                    }
                });
                productParameterListAdapter.notifyDataSetChanged();
            } else {
                // Shadows the field; a sequential stream keeps the result in property order, then
                // value order. The hosting activity must implement the listener or the cast
                // throws. The dialog does not dismiss itself here, and the listener receives it to
                // do so.
                List<ProductPropertyValueBean> selectionValueList = new ArrayList<>();
                productParameterListAdapter.getProductPropertyList().stream().forEach(bean -> {
                    if (bean.getValueList() != null && !bean.getValueList().isEmpty()) {
                        bean.getValueList().stream().forEach(valueBean -> {
                            if (valueBean.isSelected()) {
                                selectionValueList.add(valueBean);
                            }
                        });
                    }
                });

                ((OnProductPropertyPickupListener)requireActivity()).onProductPropertyPickup(this, selectionValueList);
            }
        }
    }

    /**
     * Must be implemented by the activity that shows this dialog.
     */
    public interface OnProductPropertyPickupListener {
        void onProductPropertyPickup(ProductParameterDialog dialog, List<ProductPropertyValueBean> selectionValueList);
    }
}
