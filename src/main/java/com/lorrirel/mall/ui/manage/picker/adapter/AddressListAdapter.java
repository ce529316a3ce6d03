/*
 * RecyclerView adapter that shows one level of areas as a single-choice list. Binding stores each
 * row's AreaBean as the tag of its item layout. The one click handler reads that tag back, moves
 * the selected flag to that bean, redraws the list and then reports the bean to the listener.
 */
package com.lorrirel.mall.ui.manage.picker.adapter;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.bean.AreaBean;
import com.lorrirel.mall.databinding.ItemAddressAreaBinding;
import com.lorrirel.mall.ui.manage.picker.interfaces.OnAddressAreaItemClickListener;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.AddressAreaViewHolder> implements View.OnClickListener {
    private Activity activity;
    private OnAddressAreaItemClickListener mOnAddressAreaItemClickListener;
    /**
     * The list is held by reference, so selection flags written here land on the caller's AreaBean
     * objects.
     */
    private List<AreaBean> mList;

    public AddressListAdapter(Activity activity, List<AreaBean> list) {
        this.activity = activity;
        mList = list;
    }

    public void setOnAddressItemClickListener(OnAddressAreaItemClickListener onAddressAreaItemClickListener) {
        mOnAddressAreaItemClickListener = onAddressAreaItemClickListener;
    }

    @NonNull
    @Override
    public AddressAreaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares this adapter as its click listener, and the bean to act on comes from
        // the tag set in onBindViewHolder rather than from the holder position.
        ItemAddressAreaBinding binding = ItemAddressAreaBinding.inflate(activity.getLayoutInflater(), parent, false);
        binding.itemLayout.setOnClickListener(this);
        return new AddressAreaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressAreaViewHolder holder, int position) {
        AreaBean bean = mList.get(position);
        // Selected rows show the check image and a bold name. The else branch resets both, because
        // a recycled holder keeps the look of the row it last showed.
        if(bean.isSelected()){
            holder.binding.imageView.setVisibility(View.VISIBLE);
            holder.binding.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }else{
            holder.binding.imageView.setVisibility(View.GONE);
            holder.binding.nameText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        holder.binding.nameText.setText(bean.getName());
        holder.binding.itemLayout.setTag(bean);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList == null ? 0 : mList.size();
    }

    @Override
    public void onClick(View view) {
        AreaBean bean = (AreaBean) view.getTag();
        for(AreaBean data:mList){
            // The comparison is by identity, so only the clicked instance stays selected, even if
            // another bean holds equal fields.
            data.setSelected(data==bean);
        }
        // Every row is redrawn, because the previously selected row, wherever it sits, must lose
        // its mark.
        notifyDataSetChanged();
        // The listener is optional and is called only after the selection flags and the redraw.
        if (mOnAddressAreaItemClickListener != null) {
            mOnAddressAreaItemClickListener.onAddressAreaItemClick(bean);
        }
    }

    public static class AddressAreaViewHolder extends RecyclerView.ViewHolder {
        final ItemAddressAreaBinding binding;

        public AddressAreaViewHolder(@NonNull ItemAddressAreaBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
