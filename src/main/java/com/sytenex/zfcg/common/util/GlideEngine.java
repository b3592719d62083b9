/*
 * Plugs Glide into PictureSelector's image loading. Full images load at their natural size, while
 * folder covers and grid cells are decoded at 160×160 px and center-cropped, which keeps the
 * thumbnails small.
 */
package com.sytenex.zfcg.common.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * PictureSelector's image engine: thumbnails and previews through Glide, 160px in the grid.
 */
public class GlideEngine implements ImageEngine {

    public static final GlideEngine INSTANCE = new GlideEngine();

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // override fixes the decoded size at 160×160 px whatever the view's size, and centerCrop
        // fills that square.
        Glide.with(context).load(url).override(160, 160).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(160, 160).centerCrop().into(imageView);
    }
}
