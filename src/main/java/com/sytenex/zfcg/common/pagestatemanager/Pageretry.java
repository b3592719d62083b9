/*
 * A single-method callback that a page implements to handle a retry.
 */
package com.sytenex.zfcg.common.pagestatemanager;

public interface Pageretry {
    void onPageRetry();
}
