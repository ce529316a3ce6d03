/*
 * Shows a grid of selected images, each with a remove button, plus an optional trailing add cell.
 * The adapter keeps the caller's list object itself, because updateSelectImageList stores the
 * reference, so taps on the close button remove items from that same list. The listener receives
 * that list on add and preview taps. getItemCount decides whether the add cell exists, and
 * onBindViewHolder fills each position as either an image cell or that add cell. The three
 * clickable views share one onClick, told apart by view id, with the bound entity carried in the
 * view tag.
 */
package com.lorrirel.mall.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.bean.SelectImageEntity;
import com.lorrirel.mall.databinding.ItemVoucherImageBinding;
import com.lorrirel.mall.util.GlideUtils;

import java.util.List;

@SuppressWarnings("ALL")
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewViewHolder> implements View.OnClickListener {
    /**
     * Used only by the two-argument constructor, which also picks size mode 2, the small size.
     */
    private static final int DEFAULT_MAX_IMAGE_COUNT = 5;

    private Activity activity;
    private List<SelectImageEntity> list = null;
    private final int imageSizeMode;
    private final int maxCount;

    private ImageClickListener readReactionImageClickListener;
    /**
     * When true, the add cell is offered and every image shows its close button. When false, only
     * entities of type 0 keep a close button.
     */
    private boolean mAppendable;

    public ImageAdapter(Activity activity, ImageClickListener readReactionImageClickListener,
                        int maxCount, int imageSizeMode) {
        this.activity = activity;
        this.readReactionImageClickListener = readReactionImageClickListener;
        this.maxCount = maxCount;
        this.imageSizeMode = imageSizeMode;
    }

    public ImageAdapter(Activity activity, ImageClickListener readReactionImageClickListener) {
        this(activity, readReactionImageClickListener, DEFAULT_MAX_IMAGE_COUNT, 2);
    }

    @Override
    public ImageViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVoucherImageBinding binding = ItemVoucherImageBinding.inflate(activity.getLayoutInflater(),
                parent, false);
        ImageViewViewHolder holder = new ImageViewViewHolder(binding);
        binding.appendLayout.setOnClickListener(this);
        binding.imageLayout.setOnClickListener(this);
        binding.closeImage.setOnClickListener(this);

        // size mode: 2 = small, 1 = normal, otherwise big
        ViewGroup.LayoutParams params = binding.appendLayout.getLayoutParams();
        // The width comes from one dimension per mode and the height copies it, so the add cell
        // and the image are squares with the same side.
        if (imageSizeMode == 2) {
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.voucher_image_size_small);
        } else if (imageSizeMode == 1) {
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.voucher_image_size_normal);
        } else {
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.voucher_image_size_big);
        }
        params.height = params.width;
        binding.appendLayout.setLayoutParams(params);

        ViewGroup.LayoutParams imageParams = binding.image.getLayoutParams();
        imageParams.width = params.width;
        imageParams.height = params.width;
        binding.image.setLayoutParams(imageParams);
        binding.appendLayout.setLayoutParams(params);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewViewHolder holder, int position) {
        // Positions below the list size are image cells. The one position equal to the size is the
        // add cell, which exists only when getItemCount counted it. The list is non-null here
        // because a null list gives a count of zero.
        if (position < list.size()) {
            holder.binding.appendLayout.setVisibility(View.GONE);
            holder.binding.imageLayout.setVisibility(View.VISIBLE);
            SelectImageEntity entity = list.get(position);

            // Visibility is set in both branches because holders are recycled and may still carry
            // the state of an earlier item.
            if (!mAppendable && entity.getType() != 0) {
                holder.binding.closeImage.setVisibility(View.GONE);
            } else {
                holder.binding.closeImage.setVisibility(View.VISIBLE);
            }

            GlideUtils.loadImage(activity, entity.getUrl(), holder.binding.image);
            // The entity goes into both tags so onClick can tell which item was tapped without
            // knowing its position.
            holder.binding.imageLayout.setTag(entity);
            holder.binding.closeImage.setTag(entity);
        } else if (mAppendable && list.size() == position) {
            holder.binding.closeImage.setVisibility(View.GONE);
            holder.binding.imageLayout.setVisibility(View.GONE);
            holder.binding.appendLayout.setVisibility(View.VISIBLE);
        }
    }

    public void setAppendable(boolean appendable) {
        mAppendable = appendable;
    }

    @Override
    public int getItemCount() {
        if (list == null) {
            return 0;
        }
        // Adds one slot for the add cell while there is room. With maxCount 5 and three images the
        // count is 4, and position 3 is the add cell. With five images the count stays 5 and no
        // add cell shows.
        if (mAppendable && list.size() < maxCount) {
            return list.size() + 1;
        } else {
            return list.size();
        }
    }

    public void updateSelectImageList(List<SelectImageEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public List<SelectImageEntity> getData() {
        return this.list;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.append_layout) {
            if (readReactionImageClickListener != null) {
                // The listener gets the adapter and the live list, so it can add images and push
                // them back through updateSelectImageList.
                readReactionImageClickListener.onAddReadReactionPicture(ImageAdapter.this, list);
            }
        } else if (id == R.id.image_layout) {
            if (view.getTag() != null && readReactionImageClickListener != null) {
                SelectImageEntity subject = (SelectImageEntity) view.getTag();
                // indexOf relies on SelectImageEntity equality and returns the first match, so the
                // position given is that of the first equal entity.
                readReactionImageClickListener.onShowReadReactionPicture(ImageAdapter.this, list, list.indexOf(subject));
            }
        } else if (id == R.id.close_image) {
            SelectImageEntity entity = (SelectImageEntity) view.getTag();
            // Removes the entity from the caller's list directly. A full refresh follows because
            // the add cell may reappear once the list drops below maxCount.
            list.remove(entity);
            notifyDataSetChanged();
        }
    }

    public interface ImageClickListener {
        void onAddReadReactionPicture(ImageAdapter adapter, List<SelectImageEntity> list);

        void onShowReadReactionPicture(ImageAdapter adapter, List<SelectImageEntity> list, int position);
    }

    class ImageViewViewHolder extends RecyclerView.ViewHolder {
        private ItemVoucherImageBinding binding;

        public ImageViewViewHolder(ItemVoucherImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
