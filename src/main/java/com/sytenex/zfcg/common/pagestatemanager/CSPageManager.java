/*
 * Wraps a content view in a FrameLayout that takes its place, and stacks lazily created loading,
 * empty and retry views above it. show makes at most one of those visible and hides the content as
 * INVISIBLE, so its layout size is kept. The state layouts come from a MyPageListener, whose
 * onReallyRetry runs on a tap on the empty or retry page. With CanPullToRefreshParams set, the
 * empty state goes to the list adapter instead, so the list stays visible and can still refresh.
 * Two optional title controls are enabled only while the content is shown.
 */
package com.sytenex.zfcg.common.pagestatemanager;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sytenex.zfcg.R;

/**
 * Puts the content view in a frame that takes its place, and shows one of content, loading, empty
 * or retry in it. Tapping the empty or retry page retries.
 */
public class CSPageManager {

    private final View content;
    private final FrameLayout frame;
    private final MyPageListener listener;
    private View loadingView;
    private View emptyView;
    private View retryView;
    private View listEmptyView;
    /**
     * The state view now visible, or null while the content is shown.
     */
    private View shown;
    private CharSequence defaultEmptyText;
    private Drawable defaultEmptyImage;
    private int paddingTop;
    private TextView blockedText;
    private ImageView blockedIcon;
    private CanPullToRefreshParams pullParams;

    /**
     * The content must already have a parent; a null parent fails at indexOfChild.
     */
    private CSPageManager(View content, MyPageListener listener) {
        this.content = content;
        this.listener = listener;
        frame = new FrameLayout(content.getContext());
        ViewGroup parent = (ViewGroup) content.getParent();
        // Inside a SmartRefreshLayout, the frame is installed as the refresh content, so the
        // refresh layout drives the frame rather than the bare view.
        if (parent instanceof SmartRefreshLayout) {
            parent.removeView(content);
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            ((SmartRefreshLayout) parent).setRefreshContent(frame);
        } else {
            // The frame takes the content's index and its original layout params, so it sits
            // exactly where the content was, and the content fills the frame.
            int index = parent.indexOfChild(content);
            ViewGroup.LayoutParams params = content.getLayoutParams();
            parent.removeView(content);
            frame.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            parent.addView(frame, index, params);
        }
    }

    /**
     * Each call wraps the view again, so calling init twice on one view nests two frames.
     */
    public static CSPageManager init(View content, boolean showLoadingWhenInit, MyPageListener listener) {
        CSPageManager manager = new CSPageManager(content, listener);
        if (showLoadingWhenInit) {
            manager.showLoading();
        }
        return manager;
    }

    public void setPaddingTopDP(int paddingTopDP) {
        // The value is converted to pixels once. For example, 48 dp at density 2 gives a 96 px top
        // margin. It applies to existing state views here and to later ones through stateParams.
        paddingTop = SizeUtils.dp2px(paddingTopDP);
        for (View view : new View[]{loadingView, emptyView, retryView, listEmptyView}) {
            if (view != null) {
                view.setLayoutParams(stateParams());
            }
        }
    }

    /**
     * Either control may be null. Their enabled state is set at once from what is shown now.
     */
    public void set屏蔽的按键(TextView titleRightText, ImageView titleRightIcon) {
        blockedText = titleRightText;
        blockedIcon = titleRightIcon;
        enableBlocked();
    }

    public void setCanPullToRefreshParams(CanPullToRefreshParams canPullToRefreshParams) {
        pullParams = canPullToRefreshParams;
    }

    public void showContent() {
        if (pullParams != null) {
            // This restores the load-more setting that the list path of showEmpty turned off.
            pullParams.refreshLayout.setEnableLoadMore(pullParams.originalEnableLoadMore);
        }
        show(null);
    }

    public void showLoading() {
        if (loadingView == null) {
            // The listener's layout is created on first use and reused afterwards.
            loadingView = addState(listener.generateLoadingLayout());
        }
        show(loadingView);
    }

    public void showRetry() {
        if (retryView == null) {
            retryView = addState(listener.generateRetryLayout());
            // The click listener is attached only once, when the view is created.
            retryView.setOnClickListener(v -> listener.onReallyRetry());
        }
        show(retryView);
    }

    public void showEmpty() {
        showEmpty(null, 0);
    }

    public void showEmpty(String text) {
        showEmpty(text, 0);
    }

    public void showEmpty(String text, int imgRes) {
        // On the list path, the empty view goes to the adapter rather than the frame, load-more is
        // turned off, and the content stays visible with the title controls enabled.
        if (pullParams != null) {
            if (listEmptyView == null) {
                listEmptyView = newEmptyView();
                listEmptyView.setLayoutParams(stateParams());
            }
            fillEmpty(listEmptyView, text, imgRes);
            pullParams.adapter.setEmptyView(listEmptyView);
            pullParams.refreshLayout.setEnableLoadMore(false);
            show(null);
            return;
        }
        if (emptyView == null) {
            emptyView = addState(newEmptyView());
        }
        fillEmpty(emptyView, text, imgRes);
        show(emptyView);
    }

    private View newEmptyView() {
        View view = listener.generateEmptyLayout();
        // The defaults come from the first empty layout made and are reused for later ones. That
        // layout must contain tv_page_empty and iv_page_empty, or this lookup throws.
        if (defaultEmptyText == null) {
            defaultEmptyText = ((TextView) view.findViewById(R.id.tv_page_empty)).getText();
            defaultEmptyImage = ((ImageView) view.findViewById(R.id.iv_page_empty)).getDrawable();
        }
        view.setOnClickListener(v -> listener.onReallyRetry());
        return view;
    }

    private void fillEmpty(View view, String text, int imgRes) {
        ((TextView) view.findViewById(R.id.tv_page_empty)).setText(TextUtils.isEmpty(text) ? defaultEmptyText : text);
        ImageView image = view.findViewById(R.id.iv_page_empty);
        // An imgRes of 0 means the default image.
        if (imgRes != 0) {
            image.setImageResource(imgRes);
        } else {
            image.setImageDrawable(defaultEmptyImage);
        }
    }

    private FrameLayout.LayoutParams stateParams() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.topMargin = paddingTop;
        return params;
    }

    private View addState(View view) {
        // A clickable state view consumes taps, so they never reach the hidden content beneath it.
        view.setClickable(true);
        frame.addView(view, stateParams());
        return view;
    }

    private void show(View state) {
        content.setVisibility(state == null ? View.VISIBLE : View.INVISIBLE);
        for (View view : new View[]{loadingView, emptyView, retryView}) {
            if (view != null) {
                view.setVisibility(view == state ? View.VISIBLE : View.GONE);
            }
        }
        shown = state;
        enableBlocked();
    }

    private void enableBlocked() {
        if (blockedText != null) {
            // The controls are enabled only while no state view covers the content.
            blockedText.setEnabled(shown == null);
        }
        if (blockedIcon != null) {
            blockedIcon.setEnabled(shown == null);
        }
    }
}
