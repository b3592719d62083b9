/*
 * Shows an orders screen with two pages, each a fragment, that the user switches by swiping a
 * ViewPager or tapping a MagicIndicator tab strip above it. initView sets the title, builds the
 * pager and its adapter, then builds the tab navigator, and only then binds the indicator to the
 * pager so that scrolling and tab selection stay in step. The title array and the fragment list
 * are kept in the same order, so tab i and page i always refer to the same fragment.
 */
package com.sytenex.zfcg.main.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.widget.ScaleTransitionPagerTitleView;
import com.sytenex.zfcg.common.widget.ViewPagerAdapter;
import com.sytenex.zfcg.main.base.BaseActivity;
import com.sytenex.zfcg.main.mine.fragment.PeixunCodeFragment;
import com.sytenex.zfcg.main.mine.fragment.StudyCodeFragment;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyOrderListActivity extends BaseActivity {

    @BindView(R.id.titleLine)
    View titleLine;
    @BindView(R.id.tlCommunityPerson)
    MagicIndicator tlCommunityPerson;
    @BindView(R.id.vpCommunityPerson)
    ViewPager vpCommunityPerson;
    @BindView(R.id.view_common_titlebar)
    ConstraintLayout viewCommonTitlebar;
    /**
     * Created in initViewPager and shown as page 0; the field keeps a reference after it is handed
     * to the adapter.
     */
    PeixunCodeFragment peixunCodeFragment;


    /**
     * Filled in initTabLayout and read lazily by the navigator adapter, so its length sets the tab
     * count and must match the two fragments added in initViewPager.
     */
    String[] tabTitle;
    CommonNavigator commonNavigator;
    /**
     * Shown as page 1, after peixunCodeFragment.
     */
    StudyCodeFragment studyCodeFragment;

    @Override
    public void initView(Bundle savedInstanceState) {
        setTitleText("我的订单");

        // Runs before the tab strip is built, so the pager already has its adapter when the
        // indicator is bound to it below.
        initViewPager();
        initTabLayout();
        // Registered last, after setNavigator, so the pager's scroll and selection events reach a
        // navigator that already has its tabs.
        ViewPagerHelper.bind(tlCommunityPerson, vpCommunityPerson);
    }



    void initViewPager(){
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        // Both fragments are created with empty strings for their two factory arguments.
        peixunCodeFragment = PeixunCodeFragment.newInstance("","");
        studyCodeFragment = StudyCodeFragment.newInstance("","");
        fragmentList.add(peixunCodeFragment);
        fragmentList.add(studyCodeFragment);
        // List order sets page order: index 0 is peixunCodeFragment and index 1 is
        // studyCodeFragment, matching tabTitle[0] and tabTitle[1].
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(),fragmentList);
        vpCommunityPerson.setAdapter(adapter);

    }


    private void initTabLayout() {
        tabTitle = new String[]{"培训码订单","学习码订单"};
        tlCommunityPerson.setBackgroundColor(Color.WHITE);
        commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.5f);
        // Adjust mode spreads the two tabs evenly across the strip's width instead of laying them
        // out in a scrolling row; the 0.5 pivot centres the selected tab when the strip does
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return tabTitle.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Built as a ScaleTransitionPagerTitleView but configured through the
                // SimplePagerTitleView API, which switches between the normal and selected colours
                // set below.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitle[index]);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setPadding(0, SizeUtils.dp2px(5),0,SizeUtils.dp2px(5));
                simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);

                simplePagerTitleView.setNormalColor(Color.parseColor("#2C364C"));
                simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.v620Blue));

                // The listener captures the final index, so tapping tab 1 calls setCurrentItem(1);
                // the highlight then follows through the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        vpCommunityPerson.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a line of the fixed 10dp width set below rather than one as
                // wide as the title text.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(SizeUtils.dp2px(1.5f));
                indicator.setLineWidth(SizeUtils.dp2px(10f));
                indicator.setRoundRadius(SizeUtils.dp2px(1.5f));
                indicator.setYOffset(SizeUtils.dp2px(5f));
                // The accelerating start edge and decelerating end edge move at different rates
                // during a swipe, so the line stretches between tabs and then shrinks back.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator());
                indicator.setColors(getResources().getColor(R.color.v620Blue));
                return indicator;
            }
        });
        tlCommunityPerson.setNavigator(commonNavigator);



    }



    /**
     * The layout must contain every id bound in this class, because each view lookup for this
     * activity is a required one.
     */
    @Override
    public int getContentViewResId() {
        return R.layout.activity_my_order_list;
    }

}
