/*
 * Subclasses override onRequestStart, onSuccess, onFailure and onRequestEnd. The Observer
 * callbacks call them in this order: onSubscribe, then onNext with the envelope, then onComplete
 * or onError, and either of the last two ends in onRequestEnd. The dialog and the page manager are
 * optional and independent, and each constructor sets at most one of them.
 */
package com.sytenex.zfcg.common.http;

import com.sytenex.zfcg.common.bean.BaseBean;
import com.sytenex.zfcg.common.pagestatemanager.CSPageManager;
import com.sytenex.zfcg.main.base.BaseActivity;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import me.leefeng.promptlibrary.PromptDialog;

/**
 * Observer of one API call: shows the loading dialog or page state it was given while the call
 * runs, hands code 200 to onSuccess and any other code to onFailure, whose default shows the
 * server's message.
 */
public class SmartObserver<T> implements Observer<BaseBean<T>> {
    private final BaseActivity activity;
    private PromptDialog dialog;
    private CSPageManager pageManager;
    /**
     * This matters only with a page manager; the dialog constructor always shows the dialog.
     */
    private boolean showLoading = true;

    public SmartObserver(BaseActivity activity) {
        this.activity = activity;
    }

    public SmartObserver(BaseActivity activity, PromptDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public SmartObserver(BaseActivity activity, CSPageManager pageManager) {
        this(activity, pageManager, true);
    }

    public SmartObserver(BaseActivity activity, CSPageManager pageManager, boolean showLoading) {
        this.activity = activity;
        this.pageManager = pageManager;
        this.showLoading = showLoading;
    }

    @Override
    public void onSubscribe(Disposable d) {
        if (dialog != null) {
            dialog.showLoading();
        }
        // With showLoading false, the page keeps what it shows, so a reload over existing content
        // does not blank it.
        if (pageManager != null && showLoading) {
            pageManager.showLoading();
        }
        onRequestStart();
    }

    @Override
    public void onNext(BaseBean<T> bean) {
        // The dialog is closed before the branch, so success and failure both close it. On success
        // the page manager is left as is, so onSuccess must call showContent or showEmpty itself.
        dismissDialog();
        if (bean != null && bean.getCode() == BaseBean.SUCCESS) {
            onSuccess(bean);
        } else {
            // A null envelope becomes code -1 with fixed data-error text. Any non-200 code passes
            // on the server's message, which may itself be null.
            onFailure(bean == null ? -1 : bean.getCode(), bean == null ? "数据错误" : bean.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        dismissDialog();
        if (pageManager != null) {
            pageManager.showRetry();
        }
        activity.showToast("网络连接失败，请稍后重试");
        onRequestEnd();
    }

    @Override
    public void onComplete() {
        onRequestEnd();
    }

    public void onRequestStart() {
    }

    public void onSuccess(BaseBean<T> bean) {
    }

    /**
     * An override that skips super loses both the retry page and the toast.
     */
    public void onFailure(int code, String msg) {
        if (pageManager != null) {
            pageManager.showRetry();
        }
        activity.showToast(msg);
    }

    public void onRequestEnd() {
    }

    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismissImmediately();
        }
    }
}
