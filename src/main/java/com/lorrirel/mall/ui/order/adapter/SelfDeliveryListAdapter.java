/*
 * Shows pick-up points in a RecyclerView, reusing the address item layout. The row matching the
 * selected id is marked with a checked icon. A tap on a row hands that row's SelfDeliveryBean to
 * the listener. The list is supplied later through updateSelfDeliveryList.
 */
package com.lorrirel.mall.ui.order.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.SelfDeliveryBean;
import com.lorrirel.mall.databinding.ItemAddressPickUpBinding;

import java.util.List;

/**
 * 自提点列表适配器
 */
public class SelfDeliveryListAdapter extends RecyclerView.Adapter<SelfDeliveryListAdapter.SelfDeliveryItemViewHolder> implements View.OnClickListener {
    /**
     * Receives the tapped pick-up point. The adapter does not change its own selection on a tap.
     */
    public interface OnSelfDeliverySelectedListener {
        void onSelfDeliverySelected(SelfDeliveryBean selfDelivery);
    }

    private final Activity activity;
    private final LayoutInflater layoutInflater;
    private final OnSelfDeliverySelectedListener selfDeliverySelectedListener;
    /**
     * Compared with each item's id while binding, so at most the rows with this id show the
     * checked icon. It is only set in the constructor.
     */
    private long selfDeliverySelectedId;
    private List<SelfDeliveryBean> selfDeliveryList;

    public SelfDeliveryListAdapter(Activity activity, OnSelfDeliverySelectedListener selfDeliverySelectedListener, long selfDeliverySelectedId) {
        this.activity = activity;
        this.layoutInflater = activity.getLayoutInflater();
        this.selfDeliverySelectedListener = selfDeliverySelectedListener;
        this.selfDeliverySelectedId = selfDeliverySelectedId;
    }

    @NonNull
    @Override
    public SelfDeliveryItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemAddressPickUpBinding binding = ItemAddressPickUpBinding.inflate(layoutInflater, parent, false);
        // The adapter itself is the click listener for every row. The tapped item is recovered
        // from the tag set in onBindViewHolder.
        binding.itemLayout.setOnClickListener(this);
        // The address layout's default label and edit controls are hidden because pick-up rows do
        // not use them.
        binding.defaultText.setVisibility(View.GONE);
        binding.editLayout.setVisibility(View.GONE);
        return new SelfDeliveryItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SelfDeliveryItemViewHolder holder, int position) {
        SelfDeliveryBean selfDelivery = selfDeliveryList.get(position);
        holder.binding.nameText.setText(selfDelivery.getName());
        // A prefix is shown in parentheses before the number when present. For example, prefix
        // "86" and phone "1234" display as "(86)1234".
        if (TextUtils.isEmpty(selfDelivery.getPhonePrefix())) {
            holder.binding.mobileText.setText(selfDelivery.getPhone());
        } else {
            holder.binding.mobileText.setText("(" + selfDelivery.getPhonePrefix() + ")" + selfDelivery.getPhone());
        }
        holder.binding.addressText.setText(selfDelivery.getFullAddress());
        holder.binding.selectImage.setImageResource(selfDeliverySelectedId == selfDelivery.getId() ? R.drawable.icon_address_checked : R.drawable.icon_address_uncheck);
        // The tag is refreshed on every bind, so a recycled row always reports the item it
        // currently shows.
        holder.binding.itemLayout.setTag(selfDelivery);
    }

    @Override
    public int getItemCount() {
        // Before the first updateSelfDeliveryList the list is null, and the adapter shows no rows.
        return selfDeliveryList == null ? 0 : selfDeliveryList.size();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.item_layout) {
            SelfDeliveryBean selfDelivery = (SelfDeliveryBean) view.getTag();
            selfDeliverySelectedListener.onSelfDeliverySelected(selfDelivery);
        }
    }

    /**
     * 更新数据
     */
    public void updateSelfDeliveryList(List<SelfDeliveryBean> selfDeliveryList) {
        // Keeps the caller's list reference and redraws all rows.
        this.selfDeliveryList = selfDeliveryList;
        notifyDataSetChanged();
    }

    public static class SelfDeliveryItemViewHolder extends RecyclerView.ViewHolder {
        private final ItemAddressPickUpBinding binding;

        public SelfDeliveryItemViewHolder(@NonNull ItemAddressPickUpBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
