/*
 * Pager adapter that shows each URL in a reusable zoomable PhotoView with a progress bar. The
 * constructor wraps the URLs as Photo entries, and each bind stores the holder's PhotoView and a
 * zoom flag on that entry, which lets isScaled and resetScale act on a page by its position.
 * Loading the image is left to the ImageLoader from Options.
 */
package com.dortalin.photoviewer.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.github.chrisbanes.photoview.PhotoView;
import com.lorrirel.mall.uilib.R;
import com.dortalin.photoviewer.Options;

import java.util.List;

public class PhotosAdapter extends RecyclePagerAdapter<PhotosAdapter.ImageViewHolder> {
    private List<Photo> list;
    private Options options;

    public PhotosAdapter(Options options) {
        this.list = Photo.from(options.urls);
        this.options = options;
    }

    @Override
    public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.zoomable_image, parent, false);
        return new ImageViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ImageViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public boolean isScaled(int position) {
        return list.get(position).isScaled;
    }

    public void resetScale(int position) {
        // Animates the page's PhotoView back to 1x; the flag is then cleared by the scale listener
        // set in bind.
        list.get(position).view.setScale(1f, true);
    }

    public String getUrl(int position) {
        return list.get(position).url;
    }

    class ImageViewHolder extends ViewHolder {
        private PhotoView photoView;
        private ProgressBar progressBar;

        ImageViewHolder(View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photo_view);
            progressBar = itemView.findViewById(R.id.progressBar);

            // Zoom and long-click settings come from Options once per holder, since holders are
            // reused across positions.
            photoView.setZoomable(options.isZoomable);
            photoView.setOnLongClickListener(options.onLongClickListener);
        }

        void bind(final int position) {
            Photo photo = list.get(position);
            // Storing the view is what lets resetScale reach this page later; clearing the
            // drawable stops a reused holder from showing its previous image while the new one
            // loads.
            photo.view = photoView;
            photoView.setImageDrawable(null);
            show(photo.url, position);

            // The flag is true only while zoomed in past 1x; for example, 1.5 sets it and
            // returning to 1 clears it.
            photoView.setOnScaleChangeListener((scaleFactor, focusX, focusY) -> photo.isScaled = scaleFactor > 1);
        }

        private void show(String url, int position) {
            // The progress bar is made visible before each load and passed to the loader along
            // with the position.
            progressBar.setVisibility(View.VISIBLE);
            options.imageLoader.load(url, photoView, position, progressBar);
        }

    }

}
