/*
 * Wraps RxBus's default instance with two fixed tags, so refresh events and certificate events
 * reach only subscribers of the matching tag. Subscriptions are tied to the subscriber object;
 * calling destroy with the same object removes all of them.
 */
package com.sytenex.zfcg.common.widget;

import com.blankj.rxbus.RxBus;
import com.sytenex.zfcg.common.bean.RefreshBean;
import com.sytenex.zfcg.main.mine.bean.CertficatBean;

/**
 * Refresh and certificate events over RxBus; destroy removes every subscription of a subscriber.
 */
public class RxBusManager {

    private static final String TAG_REFRESH = "refresh";
    private static final String TAG_CERTY = "certy";

    /**
     * The subscriber object is the key that destroy later uses to unregister.
     */
    public static void subscribeRefresh(Object subscriber, RxBus.Callback<RefreshBean> callback) {
        RxBus.getDefault().subscribe(subscriber, TAG_REFRESH, callback);
    }

    public static void postRefresh(RefreshBean refreshBean) {
        RxBus.getDefault().post(refreshBean, TAG_REFRESH);
    }

    public static void subscribeCerty(Object subscriber, RxBus.Callback<CertficatBean> callback) {
        RxBus.getDefault().subscribe(subscriber, TAG_CERTY, callback);
    }

    public static void postCerty(CertficatBean certficatBean) {
        RxBus.getDefault().post(certficatBean, TAG_CERTY);
    }

    public static void destroy(Object subscriber) {
        RxBus.getDefault().unregister(subscriber);
    }
}
