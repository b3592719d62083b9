/*
 * Gives CSPageManager its loading, empty and retry layouts, and the action that a tap on the empty
 * or retry page runs.
 */
package com.sytenex.zfcg.common.pagestatemanager;

import android.view.View;

public abstract class MyPageListener {

    protected abstract void onReallyRetry();

    public abstract View generateEmptyLayout();

    public abstract View generateLoadingLayout();

    public abstract View generateRetryLayout();
}
