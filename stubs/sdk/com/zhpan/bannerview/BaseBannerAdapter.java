// Stand-in for the zhpan BaseBannerAdapter: inflates getLayoutId's page, binds it with bindData and
// reports a tap on the page to the banner's OnPageClickListener.
package com.zhpan.bannerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseBannerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder<T>> {
    List<T> data = new ArrayList<>();
    BannerViewPager.OnPageClickListener clickListener;

    protected abstract void bindData(BaseViewHolder<T> holder, T data, int position, int pageSize);

    public abstract int getLayoutId(int viewType);

    @NonNull
    @Override
    public BaseViewHolder<T> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder<>(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder<T> holder, int position) {
        bindData(holder, data.get(position), position, data.size());
        holder.itemView.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onPageClick(v, position);
        });
    }

    /**
     * The count is just the list size, with no looping, unlike the zhpan library, whose count runs
     * far past the list when looping is on.
     */
    @Override
    public int getItemCount() {
        return data.size();
    }
}
