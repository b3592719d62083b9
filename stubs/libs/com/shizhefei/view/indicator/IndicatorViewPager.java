// Stand-in for ViewPagerIndicator: binds a FixedIndicatorView's tabs and a ViewPager's pages to one adapter.
package com.shizhefei.view.indicator;

import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class IndicatorViewPager {
    private final FixedIndicatorView indicatorView;
    private final ViewPager viewPager;

    public IndicatorViewPager(FixedIndicatorView indicatorView, ViewPager viewPager) {
        this.indicatorView = indicatorView;
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                IndicatorViewPager.this.indicatorView.setCurrentItem(position);
            }
        });
    }

    public void setAdapter(final IndicatorViewPagerAdapter adapter) {
        indicatorView.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getViewForTab(i, null, indicatorView);
            tab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                }
            });
            indicatorView.addView(tab, new FixedIndicatorView.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        viewPager.setAdapter(new PagerAdapter() {
            private final SparseArray<View> recycled = new SparseArray<>();

            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // In this stub a destroyed page comes back as convertView only for the same
                // position, whereas the library's recycling pager adapter hands spare pages back
                // by view type to any position.
                View page = adapter.getViewForPage(position, recycled.get(position), container);
                recycled.remove(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
                recycled.put(position, (View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                return adapter.getItemPosition(object);
            }
        });
        indicatorView.setCurrentItem(viewPager.getCurrentItem());
    }

    public static abstract class IndicatorViewPagerAdapter {
        public abstract int getCount();

        public abstract View getViewForTab(int position, View convertView, ViewGroup container);

        public abstract View getViewForPage(int position, View convertView, ViewGroup container);

        public int getItemPosition(Object object) {
            return PagerAdapter.POSITION_UNCHANGED;
        }
    }
}
