/*
 * Shows a list of image and video URLs in a grid: it builds a SimpleImageAdapter on the given list
 * with this helper as its click listener and lays the RecyclerView out in spanCount columns. A tap
 * on a video opens the video previewer; a tap on an image opens the picture viewer over the images
 * alone.
 */
package com.lorrirel.mall.ui.base;

import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mx.quasatra.app.VideoPreviewActivity;
import com.lorrirel.mall.ui.adapter.SimpleImageAdapter;
import com.lorrirel.mall.ui.util.PictureUtils;
import com.lorrirel.mall.util.MimeType;

import java.util.List;
import java.util.stream.Collectors;

public class VoucherImageActivityHelper implements SimpleImageAdapter.ImageClickListener{

    private static final String TAG = "VoucherImageHelper";

    private final AppCompatActivity activity;
    private final RecyclerView recyclerView;
    private SimpleImageAdapter simpleImageAdapter;

    public VoucherImageActivityHelper(AppCompatActivity activity, RecyclerView recyclerView, List<String> imageList, int spanCount) {
        this(activity,recyclerView,imageList,spanCount,0);
    }

    public VoucherImageActivityHelper(AppCompatActivity activity, RecyclerView recyclerView, List<String> imageList, int spanCount,int adapterType) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        this.simpleImageAdapter = new SimpleImageAdapter(activity,adapterType,this);
        this.simpleImageAdapter.updateImageList(imageList);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
        recyclerView.setAdapter(this.simpleImageAdapter);
    }

    @Override
    public void onShowPicture(SimpleImageAdapter imageAdapter, List<String> images, int position) {
        // A negative position is clamped to the first entry.
        String imageUrl = images.get(position < 0 ? 0 : position);
        // Videos open the previewer with the URL parsed as a Uri.
        if (MimeType.isVideoFile(imageUrl)) {
            VideoPreviewActivity.startActivity(activity, Uri.parse(imageUrl),true);
        } else {
            // Videos are dropped from the viewer list, so the position is found again by URL: in
            // [a.jpg, b.mp4, c.jpg] tapping c.jpg opens the viewer at index 1.
            List<String> imageList = images.stream().filter(it -> !MimeType.isVideoFile(it)).collect(Collectors.toList());
            // With no images left nothing opens.
            if (!imageList.isEmpty()) {
                int imagePos = imageList.indexOf(imageUrl);
                PictureUtils.showViewer(activity,imageList,imagePos);
            }
        }
    }
}
