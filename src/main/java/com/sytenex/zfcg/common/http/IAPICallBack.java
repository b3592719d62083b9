package com.sytenex.zfcg.common.http;

/**
 * Callback for one request, whose successful result has type R.
 */
public interface IAPICallBack<R> {
    void onRequestStart();

    void onSuccess(R result);

    void onFailure(int code, String msg);

    void onRequestEnd();
}
