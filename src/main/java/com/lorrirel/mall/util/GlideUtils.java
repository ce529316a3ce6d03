/*
 * Wraps Glide loading into an ImageView in four forms. These are a plain load, a load with a
 * success or failure callback, a load with a placeholder resource and an empty-url shortcut, and a
 * circular crop. Each call starts a request tied to the given context and lets Glide place the
 * result in the view.
 */
package com.lorrirel.mall.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

public class GlideUtils {

    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context)
                .load(url)
                .into(imageView);
    }


    public static void loadImage(Context context, String url, ImageView imageView, OnLoadImageCompletedListener loadImageCompletedListener) {
        // The listener only reports the outcome; returning false from both callbacks lets Glide
        // still update the view itself.
        Glide.with(context).load(url).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // The caller's listener is invoked without a null check, so it must not be null.
                loadImageCompletedListener.onLoadImageCompleted(false);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                loadImageCompletedListener.onLoadImageCompleted(true);
                return false;
            }
        }).into(imageView);
    }


    /**
     * 利用Glide加载图片
     *
     * @param context         上下文
     * @param url             图片地址
     * @param image           图片控件
     * @param defaultImageRes 默认显示图片
     */
    public static void loadImage(Context context, String url, ImageView image, int defaultImageRes) {
        // A null or empty url sets the default resource directly and starts no request.
        if (TextUtils.isEmpty(url)) {
            image.setImageResource(defaultImageRes);
        } else {
            // The default resource also serves as the placeholder shown while the url loads.
            RequestBuilder builder = Glide.with(context)
                    .load(url)
                    .placeholder(defaultImageRes);
            builder.into(image);
        }
    }

    /**
     * 利用Glide显示圆形图片
     *
     * @param context         上下文
     * @param url             图片地址
     * @param image           图片控件
     * @param defaultImageRes 默认显示图片
     */
    public static void loadImageCircleCrop(Context context, String url, ImageView image, int defaultImageRes) {
        // There is no empty-url check here; the url goes to Glide as it is, with the placeholder
        // shown meanwhile.
        RequestBuilder builder = Glide.with(context)
                .load(url)
                .placeholder(defaultImageRes);
        // The circle crop is a bitmap transform, so the loaded image is cropped to a circle before
        // it reaches the view.
        builder.apply(RequestOptions.bitmapTransform(new CircleCrop())).into(image);
    }

    /**
     * Callback for the listener overload: true after the resource is ready, false after a failed
     * load.
     */
    public interface OnLoadImageCompletedListener {
        void onLoadImageCompleted(boolean isSuccess);
    }
}
