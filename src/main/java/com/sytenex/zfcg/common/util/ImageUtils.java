/*
 * Helpers for loading images with Glide, reached through a lazily created singleton. Each display
 * method builds RequestOptions, usually with the e5 color as both placeholder and error image, and
 * loads the path into the given view. The variants give a center crop, all corners rounded with a
 * dp radius turned into pixels, selected corners rounded through CornerTransform, or a circle
 * crop. getImageSize loads the path as a Bitmap only to report its pixel size through
 * GetImageSize.
 */
package com.sytenex.zfcg.common.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.GlideImageView;

public class ImageUtils {
    private static ImageUtils instance = null;

    /**
     * The whole method is synchronized, so concurrent first calls create just one instance.
     */
    public static synchronized ImageUtils getInstance() {
        if (instance == null) {
            instance = new ImageUtils();
        }
        return instance;
    }

    public void displayNetImage(Context context, String path, ImageView iv) {
        RequestOptions options = new RequestOptions();
        options.placeholder(R.color.e5).error(R.color.e5);
        // Passing false keeps Glide's memory cache in use for this load.
        options.skipMemoryCache(false);
        options.centerCrop();
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * SimpleTarget's no-argument constructor asks for the original size, so the reported width and
     * height are those of the fully decoded bitmap. Exactly one of getSize or getFailed is called,
     * depending on whether the load succeeds.
     */
    public void getImageSize(Context mContext, String pathUrl, GetImageSize data) {
        Glide.with(mContext).asBitmap().load(pathUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {

                data.getSize(resource.getWidth(), resource.getHeight());
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

                super.onLoadCleared(placeholder);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                // The caller is told of the failure before the superclass handling runs.
                data.getFailed();
                super.onLoadFailed(errorDrawable);
            }
        });
    }

    /**
     * 加载带有圆角的图片
     */
    public void displayRoundNetImage(Context context, String path, int radius, GlideImageView iv) {
        // The radius is given in dp and turned into pixels by DimenUtils before RoundedCorners
        // uses it.
        RoundedCorners roundedCorners = new RoundedCorners(DimenUtils.dp2px(context, radius));
        RequestOptions options = RequestOptions.bitmapTransform(roundedCorners).centerCrop().skipMemoryCache(false).placeholder(R.color.e5).error(R.color.e5);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * 加载带有顶部圆角的图片
     */
    public void displayTopRoundNetImage(Context context, String path, float radius, GlideImageView iv) {
        CornerTransform cornerTransform = new CornerTransform(context, radius);
        // This flag pattern is what sets this top-corner variant apart from the left-corner one
        // below, which passes false, true, false, true.
        cornerTransform.setExceptCorner(false, false, true, true);
        Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(cornerTransform).skipMemoryCache(false).placeholder(R.color.e5).error(R.color.e5)).into(iv);
    }

    /**
     * 加载带有左边圆角的图片
     */
    public void displayLeftRoundNetImage(Context context, String path, float radius, GlideImageView iv) {
        CornerTransform cornerTransform = new CornerTransform(context, radius);
        cornerTransform.setExceptCorner(false, true, false, true);
        Glide.with(context).load(path).apply(RequestOptions.bitmapTransform(cornerTransform).skipMemoryCache(false).placeholder(R.color.e5).error(R.color.e5)).into(iv);
    }


    /**
     * 加载圆形的图片
     */
    public void displayCircleImage(Context context, String path, GlideImageView iv) {
        // Both circle methods set CENTER_CROP on the view and use DiskCacheStrategy.NONE. Results
        // are never written to disk cache, so once they fall out of the memory cache, each load
        // fetches the source again.
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .placeholder(R.color.e5).error(R.color.e5);
        Glide.with(context).load(path).apply(options).into(iv);
    }

    /**
     * 加载圆形的图片 传占位图
     */
    public void displayCircleImageWithPlaceholder(Context context, String path, GlideImageView iv,
                                                  int placeholder) {
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        RequestOptions options = RequestOptions.circleCropTransform()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(false)
                .placeholder(placeholder).error(placeholder);
        Glide.with(context).load(path).apply(options).into(iv);
    }


    /**
     * getSize receives the loaded bitmap's width and height in pixels, and getFailed is called
     * when Glide reports a load failure.
     */
    public interface GetImageSize {
        void getSize(int width, int height);

        void getFailed();
    }
}
