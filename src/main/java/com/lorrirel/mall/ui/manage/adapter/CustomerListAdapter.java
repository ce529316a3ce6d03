/*
 * Binds a list of CustomerBean in one of two row layouts chosen by mType. The pickup layout shows
 * a check icon on the customer whose id matches the selected id; the other layout shows remark,
 * close and edit controls. Each clickable view carries its bean as a tag, and onClick forwards
 * item taps as a selection and close or edit taps as an item click with the view. The remaining
 * methods find beans by equals or by id in the shared list and notify RecyclerView.
 */
package com.lorrirel.mall.ui.manage.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.CustomerBean;
import com.lorrirel.mall.databinding.ItemCustomerBinding;
import com.lorrirel.mall.databinding.ItemCustomerPickupUpBinding;
import com.lorrirel.mall.ui.manage.ManagerConstants;

public class CustomerListAdapter extends ManagePickupListAdapter <CustomerBean> implements View.OnClickListener {
    private final LayoutInflater layoutInflater;
    private final OnCustomerUpdateCallbackListener callbackListener;
    /**
     * Compared with each bean's getId during binding to pick the checked or unchecked icon; this
     * adapter never changes it.
     */
    private long mSelectedCustomerId;

    public CustomerListAdapter(AppCompatActivity activity, OnCustomerUpdateCallbackListener callbackListener, int type, long selectedId) {
        super(activity, type);
        layoutInflater = activity.getLayoutInflater();
        this.callbackListener = callbackListener;
        this.mSelectedCustomerId = selectedId;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored: mType alone picks the layout, so every row in one adapter uses the
        // same layout.
        if (mType == ManagerConstants.TYPE_PICKUP) {
            ItemCustomerPickupUpBinding itemCustomerPickupUpBinding = ItemCustomerPickupUpBinding.inflate(layoutInflater, parent, false);
            itemCustomerPickupUpBinding.itemLayout.setOnClickListener(this);
            return new ProgrammeCustomerPickupItemViewHolder(itemCustomerPickupUpBinding);
        }
        ItemCustomerBinding itemCustomerBinding = ItemCustomerBinding.inflate(layoutInflater, parent, false);
        itemCustomerBinding.closeLayout.setOnClickListener(this);
        itemCustomerBinding.editLayout.setOnClickListener(this);
        return new ProgrammeCustomerItemViewHolder(itemCustomerBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CustomerBean customerBean = beanList.get(position);
        // The holder class matches the layout chosen in onCreateViewHolder, so the branch taken
        // follows mType.
        if (holder instanceof ProgrammeCustomerItemViewHolder) {
            ProgrammeCustomerItemViewHolder programmeCustomerItemViewHolder = (ProgrammeCustomerItemViewHolder) holder;
            programmeCustomerItemViewHolder.binding.nameText.setText(customerBean.getName());
            programmeCustomerItemViewHolder.binding.mobileText.setText(customerBean.getMobile());
            programmeCustomerItemViewHolder.binding.remarkText.setText(customerBean.getNote());
            // Tags are reset on every bind because recycled holders move between positions and
            // must report the bean now shown.
            programmeCustomerItemViewHolder.binding.closeLayout.setTag(customerBean);
            programmeCustomerItemViewHolder.binding.editLayout.setTag(customerBean);
        }
        else if (holder instanceof ProgrammeCustomerPickupItemViewHolder) {
            ProgrammeCustomerPickupItemViewHolder programmeCustomerPickupItemViewHolder = (ProgrammeCustomerPickupItemViewHolder) holder;
            programmeCustomerPickupItemViewHolder.binding.nameText.setText(customerBean.getName());
            programmeCustomerPickupItemViewHolder.binding.mobileText.setText(customerBean.getMobile());
            programmeCustomerPickupItemViewHolder.binding.itemLayout.setTag(customerBean);
            programmeCustomerPickupItemViewHolder.binding.selectImage.setImageResource(mSelectedCustomerId == customerBean.getId()
                    ? R.drawable.icon_address_checked : R.drawable.icon_address_uncheck);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_layout:
                CustomerBean customerBean = (CustomerBean) view.getTag();
                callbackListener.onCustomerItemSelected(customerBean);
                break;
            case R.id.close_layout:
            case R.id.edit_layout:
                customerBean = (CustomerBean) view.getTag();
                callbackListener.onCustomerItemClick(view, customerBean);
                break;
        }
    }

    @Override
    public void removeItem(CustomerBean item) {
        if (beanList == null) {
            return;
        }
        // Located with indexOf, which uses equals. A bean not in the list is ignored. A found bean
        // is removed and the whole list is redrawn.
        int index = beanList.indexOf(item);
        if (index >= 0) {
            beanList.remove(item);
            notifyDataSetChanged();
        }
    }

    @Override
    public void refreshItemView(CustomerBean item) {
        if (beanList == null) {
            return;
        }
        // Only the row at the bean's current index is rebound; nothing happens if the bean is
        // absent.
        int index = beanList.indexOf(item);
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    /**
     * Looks up the first bean with this id and rebinds its row; the bean's data is left as it is.
     */
    public void updateAddressItemById(long itemId) {
        if (beanList == null) {
            return;
        }
        CustomerBean item = beanList.stream()
                .filter(i -> i.getId() == itemId).findFirst().orElse(null);
        if (item != null) {
            refreshItemView(item);
        }
    }

    @Override
    public void updateFromItem(CustomerBean item) {
        if (beanList == null) {
            return;
        }
        // Matches by id rather than equals, calls copyFrom on the stored bean so the list keeps
        // the same instance, then rebinds that row. An unknown id is ignored and nothing is
        // inserted.
        CustomerBean itemOld = beanList.stream()
                .filter(i -> i.getId() == item.getId()).findFirst().orElse(null);
        if (itemOld != null) {
            itemOld.copyFrom(item);
            refreshItemView(itemOld);
        }
    }

    private static class ProgrammeCustomerItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemCustomerBinding binding;

        public ProgrammeCustomerItemViewHolder(@NonNull ItemCustomerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    private static class ProgrammeCustomerPickupItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemCustomerPickupUpBinding binding;

        public ProgrammeCustomerPickupItemViewHolder(@NonNull ItemCustomerPickupUpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Callbacks from onClick: a row tap in pickup mode and a close or edit tap with the tapped
     * view.
     */
    public interface OnCustomerUpdateCallbackListener {
        void onCustomerItemSelected(CustomerBean customerBean);
        void onCustomerItemClick(View v, CustomerBean customerBean);
    }
}
