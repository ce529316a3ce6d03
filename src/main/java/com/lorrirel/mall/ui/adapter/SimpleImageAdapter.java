/*
 * Shows a read-only grid of image or video URLs as square thumbnails, with no add cell or remove
 * button. The list reference passed to updateImageList is kept and read at bind and click time. A
 * tap on a thumbnail goes to the optional listener. Without a listener, it opens a full-screen
 * PhotoViewer over the whole list, starting at that item, and the viewer loads each page through
 * load.
 */
package com.lorrirel.mall.ui.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrirel.mall.R;
import com.lorrirel.mall.databinding.ItemVoucherImageBinding;
import com.lorrirel.mall.util.GlideUtils;
import com.lorrirel.mall.util.MimeType;
import com.lorrirel.mall.util.ToastUtils;
import com.dortalin.photoviewer.Builder;
import com.dortalin.photoviewer.PhotoViewer;

import java.util.List;

@SuppressWarnings("ALL")
public class SimpleImageAdapter extends RecyclerView.Adapter<SimpleImageAdapter.ImageViewViewHolder> implements View.OnClickListener {
    private final Activity activity;
    private List<String> list = null;
    private final int imageSizeMode;
    /**
     * Optional. When null, taps fall back to showBigPicture.
     */
    private final ImageClickListener imageClickListener;

    public SimpleImageAdapter(Activity activity, int imageSizeMode) {
        this(activity, imageSizeMode, null);
    }

    public SimpleImageAdapter(Activity activity, int imageSizeMode, ImageClickListener imageClickListener) {
        this.activity = activity;
        this.imageClickListener = imageClickListener;
        this.imageSizeMode = imageSizeMode;
    }

    @Override
    public ImageViewViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemVoucherImageBinding binding = ItemVoucherImageBinding.inflate(activity.getLayoutInflater(),
                parent, false);
        // The shared item layout is reused with only the image part shown. The close and add views
        // are hidden once here rather than on every bind.
        binding.closeImage.setVisibility(View.GONE);
        binding.appendLayout.setVisibility(View.GONE);
        binding.imageLayout.setVisibility(View.VISIBLE);
        binding.imageLayout.setOnClickListener(this);

        // size mode: 2 = small, 1 = normal, otherwise big
        ViewGroup.LayoutParams params = binding.appendLayout.getLayoutParams();
        if (imageSizeMode == 2) {
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.voucher_image_size_small);
        } else if (imageSizeMode == 1) {
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.voucher_image_size_normal);
        } else {
            params.width = activity.getResources().getDimensionPixelSize(R.dimen.voucher_image_size_big);
        }
        params.height = params.width;
        binding.appendLayout.setLayoutParams(params);

        // The hidden add cell's params only provide the width, which is copied to the image so the
        // thumbnail is square.
        ViewGroup.LayoutParams imageParams = binding.image.getLayoutParams();
        imageParams.width = params.width;
        imageParams.height = params.width;
        binding.image.setLayoutParams(imageParams);

        return new ImageViewViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewViewHolder holder, int position) {
        String url = list.get(position);
        // The raw URL is tagged, not the thumbnail URL, so onClick can find it in the list.
        holder.binding.imageLayout.setTag(url);
        String imageUrl = url;
        // Only remote URLs that MimeType reports as video are rewritten. Local paths and images
        // load unchanged.
        if ((url.startsWith("http://") || url.startsWith("https://")) && MimeType.isVideoFile(url)) {
            // 视频第0秒的封面
            imageUrl = url + "?x-oss-process=video/snapshot,t_0,f_jpg,w_0,h_0,m_fast,ar_auto";
        }

        GlideUtils.loadImage(activity, imageUrl, holder.binding.image, R.drawable.img_product_default);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public void updateImageList(List<String> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.image_layout) {
            if (view.getTag() == null) {
                return;
            }
            String imageUrl = (String) view.getTag();
            if (imageClickListener != null) {
                // indexOf returns the first match, so with duplicate URLs the preview opens at the
                // first copy.
                imageClickListener.onShowPicture(this, list, list.indexOf(imageUrl));
            } else {
                showBigPicture(list, list.indexOf(imageUrl));
            }
        }
    }

    public void showBigPicture(List<String> imageUrlList, int position) {
        // The viewer gets the raw list and loads each page through load, so video URLs reach it
        // without the cover-frame query added for thumbnails.
        Builder builder = PhotoViewer.build(activity, imageUrlList, this::load)
                .startAtIndex(position)
                .setOnDismissListener(() -> {
                    Log.d(PhotoViewer.class.getSimpleName(), "dismissed");
                });
        extraOptions(builder);
        builder.show();
    }

    private void extraOptions(Builder builder) {
        builder.showStatusBar(true);
        builder.setCanSwipeToDismiss(true);
        builder.setZoomable(true);
        builder.setOnLongClickListener(v -> {
            Log.d(PhotoViewer.class.getSimpleName(), "long clicked!");
            return false;
        });
        builder.showPagingIndicator(true);
    }

    private void load(String url, ImageView target, int position, ProgressBar pb) {
        // The progress bar stays until GlideUtils reports a result, and a failed load also shows a
        // toast.
        pb.setVisibility(View.VISIBLE);
        GlideUtils.loadImage(activity, url, target, (isSuccess) -> {
            pb.setVisibility(View.GONE);
            if (!isSuccess) {
                ToastUtils.showToast(activity, R.string.image_load_failed);
            }
        });
    }

    class ImageViewViewHolder extends RecyclerView.ViewHolder {
        private ItemVoucherImageBinding binding;

        public ImageViewViewHolder(ItemVoucherImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface ImageClickListener {
        void onShowPicture(SimpleImageAdapter adapter, List<String> imageUrlList, int position);
    }
}
