/*
 * Supplies a guide pager with four slots to the indicator library. Every tab is the same tab_guide
 * layout and every page is the same page_guide layout, with no content that depends on position. A
 * recycled view is handed back unchanged.
 */
package com.sytenex.zfcg.main.login.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.shizhefei.view.indicator.IndicatorViewPager;
import com.sytenex.zfcg.R;

public class CSIndicatorViewPagerAdapter extends IndicatorViewPager.IndicatorViewPagerAdapter {
    ISplashVpJump splashJump ;

    public CSIndicatorViewPagerAdapter(LayoutInflater inflate,ISplashVpJump splashJump) {
        this.inflate = inflate;
        this.splashJump = splashJump ;
    }
    LayoutInflater inflate ;

    @Override
    public View getViewForTab(final int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            // attachToRoot is false so the inflated view is returned with the container's layout
            // params, and the indicator attaches it itself.
            convertView = inflate.inflate(R.layout.tab_guide, container, false);
        }
        return convertView;
    }

    @Override
    public int getCount() {
        // Fixed count. Both view methods ignore position, so changing this only changes how many
        // identical tabs and pages appear.
        return 4;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE: pages are always recreated on refresh
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public View getViewForPage(int position, View convertView, ViewGroup container) {
        if (convertView == null) {
            convertView = inflate.inflate(R.layout.page_guide, container, false);
        }
        return convertView;
    }
}
