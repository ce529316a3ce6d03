/*
 * Provides the images for HTML shown in a TextView. getDrawable returns an empty URLDrawable at
 * once and starts an asynchronous Glide bitmap load for the URL. When the bitmap arrives,
 * DrawableSimpleTarget stores it in that drawable, which sizes itself to maxWidth and keeps the
 * aspect ratio. The target then sets the TextView's text again so the image is laid out at its new
 * bounds.
 */
package com.lorrirel.mall.ui.product;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lorrirel.mall.R;

import java.lang.ref.SoftReference;

class GlideImageGetter implements Html.ImageGetter {

    private final Context context;
    private final TextView textView;
    private final int maxWidth;
    /**
     * The default product image is decoded once in the constructor and held through a
     * SoftReference, so the garbage collector may clear it under memory pressure.
     */
    private final SoftReference<Bitmap> bmpReference;

    public GlideImageGetter(Context context, TextView textView, int maxWidth) {
        this.context = context;
        this.textView = textView;

        this.maxWidth = maxWidth;
        //占位图
        bmpReference = new SoftReference<>(BitmapFactory.decodeResource(context.getResources(),
                R.drawable.img_product_default));
    }

    @Override
    public Drawable getDrawable(String url) {
        // Until the load finishes, the drawable has no bitmap and empty bounds, so it takes no
        // space and draw paints nothing.
        URLDrawable urlDrawable = new URLDrawable(maxWidth);

        RequestManager glideRequest = Glide.with(context);
        glideRequest.asBitmap().load(url) //异步加载
                .override(maxWidth, maxWidth * 2)
                .fitCenter()
                .apply(RequestOptions.overrideOf(maxWidth, maxWidth))
                .into(new DrawableSimpleTarget(textView, urlDrawable));
        // The drawable is returned before the bitmap exists, and the target fills it in later.
        return urlDrawable;
    }

    /**
     * Keeps its own bitmap and scaling matrix and draws them itself in draw, rather than drawing
     * through BitmapDrawable's own bitmap.
     */
    private static class URLDrawable extends BitmapDrawable {

        private final int maxWidth;
        private Matrix matrix;
        private Bitmap bitmap;

        public URLDrawable(int maxWidth) {
            this.maxWidth = maxWidth;
        }

        @Override
        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
            // A bitmap that is exactly maxWidth wide is drawn unscaled at its natural size.
            if (maxWidth == bitmap.getWidth()) {
                matrix = null;
                setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
            } else {
                int width = maxWidth;
                //根据比例放大或缩小
                int height = width * bitmap.getHeight() / bitmap.getWidth();
                setBounds(0, 0, width, height);
                matrix = new Matrix();
                float scale = (float) width / bitmap.getWidth();
                matrix.postScale(scale, scale);//根据缩放比例显示
            }
        }

        @Override
        public void draw(@NonNull Canvas canvas) {
            // Draws nothing while the load is still pending or after the bitmap has been recycled.
            if (bitmap != null && !bitmap.isRecycled()) {
                if (matrix != null) {
                    canvas.drawBitmap(bitmap, matrix, getPaint());
                } else {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }


    private static class DrawableSimpleTarget extends SimpleTarget<Bitmap> {

        private final URLDrawable urlDrawable;
        private final TextView textView;

        public DrawableSimpleTarget(TextView textView, URLDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
            this.textView = textView;
        }

        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            // Bounds must be set before the text is reset, so that the re-layout sees the final
            // image size.
            urlDrawable.setBitmap(resource);
            textView.invalidate();
            textView.setText(textView.getText());// 重新设置文本，使图片按新尺寸布局
        }

    }
}
