/*
 * Base fragment that inflates its layout once and keeps the root view across view destruction.
 * initView therefore runs only the first time, while ButterKnife views are bound on every
 * onCreateView and unbound in onDestroyView. It caches the hosting activity as a BaseActivity. It
 * owns a single page state manager whose empty, error and loading views come from fixed layouts
 * and whose retry action calls a supplied Pageretry.
 */
package com.sytenex.zfcg.main.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sytenex.zfcg.R;
import com.sytenex.zfcg.common.pagestatemanager.CSPageManager;
import com.sytenex.zfcg.common.pagestatemanager.CanPullToRefreshParams;
import com.sytenex.zfcg.common.pagestatemanager.MyPageListener;
import com.sytenex.zfcg.common.pagestatemanager.Pageretry;

/**
 * Fragment 的基类、
 */

public abstract class Basefragment extends Fragment {
    //调用类名字, 显示使用, 当前页面类名字
    protected String TAG = getClass().getSimpleName();
    /**
     * Kept after onDestroyView and returned again on the next onCreateView instead of inflating a
     * new layout.
     */
    private View mRootView;

    /**
     * Binder view
     */
    private Unbinder mUnbinder;

    /**
     * This hosting activity
     */
    private BaseActivity baseActivity;

    /**
     * @return the hosting activity, or null if it is not a BaseActivity
     */
    public BaseActivity getBaseActivity() {
        // The cast is cached once it succeeds; when the host is not a BaseActivity, the field
        // stays null and the check repeats on the next call.
        if (baseActivity == null) {
            if (getActivity() instanceof BaseActivity) {
                baseActivity = (BaseActivity) getActivity();
            } else {
                baseActivity = null;
            }
        }
        return baseActivity;
    }

    public abstract int getLayoutResId();

    public abstract void initView(Bundle savedInstanceState);


    /**
     * Created by the first getFragPageManager call and reused afterwards.
     */
    protected CSPageManager fragPageManager;

    /**
     * Shortcut with no title, loading shown at start, zero top padding and no pull-to-refresh
     * parameters.
     */
    public CSPageManager getFragPageManager(View rootView, Pageretry pageretry) {
        return getFragPageManager(rootView, null, true, pageretry, 0, null);
    }

    public CSPageManager getFragPageManager(View rootView, Pageretry pageretry, CanPullToRefreshParams canPullToRefreshParams) {
        return getFragPageManager(rootView, null, true, pageretry, 0, canPullToRefreshParams);
    }

    public CSPageManager getFragPageManager(View rootView, String titleText, boolean showLoadingWhenInit, Pageretry pageretry, int PaddingTopDP, CanPullToRefreshParams canPullToRefreshParams) {
        // Later calls return the existing manager and ignore their arguments, including a
        // different root view or retry action.
        if (null != fragPageManager) {
            return fragPageManager;
        }
        fragPageManager = CSPageManager.init(rootView, showLoadingWhenInit, new MyPageListener() {
            @Override
            public View generateEmptyLayout() {
                return View.inflate(getBaseActivity(), R.layout.content_pager_empty, null);
            }

            @Override
            public View generateRetryLayout() {
                return View.inflate(getBaseActivity(), R.layout.content_pager_error, null);
            }

            @Override
            public View generateLoadingLayout() {
                return View.inflate(getBaseActivity(), R.layout.content_pager_loading, null);
            }

            @Override
            protected void onReallyRetry() {
                // Runs the retry action captured by the first call.
                pageretry.onPageRetry();
            }
        });
        fragPageManager.setPaddingTopDP(PaddingTopDP);
        fragPageManager.setCanPullToRefreshParams(canPullToRefreshParams);
        return fragPageManager;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        TAG = getClass().getSimpleName();
        // A reused root view may still be attached to its old container. A view can have only one
        // parent, so it is detached before being returned. onDestroyView unbound its views, so
        // they are bound again.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
            mUnbinder = ButterKnife.bind(this, mRootView);
        } else {
            // The layout is inflated without attaching it to the container, and views are bound
            // before initView, so bound fields are already set when initView uses them.
            mRootView = inflater.inflate(getLayoutResId(), container, false);
            mUnbinder = ButterKnife.bind(this, mRootView);
            initView(savedInstanceState);
        }
        return mRootView;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Instance state is deliberately not saved
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
