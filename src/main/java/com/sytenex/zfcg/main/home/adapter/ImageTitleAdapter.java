/*
 * Banner adapter that inflates banner_image_title for each page. It loads the bean's image URL
 * with Glide and sets the bean's title on the holder's two cached views.
 */
package com.sytenex.zfcg.main.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.main.home.bean.DataBean;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

/**
 * Home banner: each page shows the bean's image with its title over it.
 */
public class ImageTitleAdapter extends BannerAdapter<DataBean, ImageTitleAdapter.ImageTitleHolder> {

    public ImageTitleAdapter(List<DataBean> datas) {
        super(datas);
    }

    @Override
    public ImageTitleHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives correct layout params and leaves
        // adding the view to the banner.
        return new ImageTitleHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.banner_image_title, parent, false));
    }

    @Override
    public void onBindView(ImageTitleHolder holder, DataBean data, int position, int size) {
        // Glide.with(view) ties the load to the view's lifecycle, and into() on a recycled holder
        // replaces its earlier request.
        Glide.with(holder.imageView).load(data.getImageUrl()).into(holder.imageView);
        holder.title.setText(data.getTitle());
    }

    /**
     * Looks up the image and title views once per holder so binding does no findViewById.
     */
    static class ImageTitleHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        ImageTitleHolder(@NonNull View view) {
            super(view);
            imageView = view.findViewById(R.id.image);
            title = view.findViewById(R.id.bannerTitle);
        }
    }
}
