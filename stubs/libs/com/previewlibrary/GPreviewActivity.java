// Stand-in for ZoomPreviewPicture: a full-screen pager showing the images the builder passed.
package com.previewlibrary;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.previewlibrary.enitity.IThumbViewInfo;

import java.util.ArrayList;

public class GPreviewActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> extra = getIntent().getParcelableArrayListExtra(GPreviewBuilder.KEY_IMAGES);
        final ArrayList<IThumbViewInfo> images = extra == null ? new ArrayList<IThumbViewInfo>() : extra;
        final boolean singleFling = getIntent().getBooleanExtra(GPreviewBuilder.KEY_SINGLE_FLING, false);
        // Only the Number type shows an indicator here, while the library draws dots for
        // IndicatorType.Dot.
        boolean showNumber = getIntent().getSerializableExtra(GPreviewBuilder.KEY_TYPE) == GPreviewBuilder.IndicatorType.Number;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView number = new TextView(this);
        number.setTextColor(Color.WHITE);
        number.setTextSize(16);
        number.setVisibility(showNumber ? View.VISIBLE : View.GONE);
        FrameLayout.LayoutParams numberParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        numberParams.bottomMargin = (int) (32 * getResources().getDisplayMetrics().density);
        root.addView(number, numberParams);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // Each page is a plain ImageView, without the pinch zoom or the zoom animation
                // from the thumbnail that the library's preview gives.
                ImageView image = new ImageView(container.getContext());
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(GPreviewActivity.this).load(images.get(position).getUrl()).into(image);
                if (singleFling) {
                    image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                }
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                number.setText((position + 1) + "/" + images.size());
            }
        });
        int index = Math.min(Math.max(getIntent().getIntExtra(GPreviewBuilder.KEY_POSITION, 0), 0), Math.max(images.size() - 1, 0));
        pager.setCurrentItem(index);
        number.setText((index + 1) + "/" + images.size());
        setContentView(root);
    }
}
