package com.sytenex.zfcg.common.http;

/**
 * A second API instance on the same server address, used for payment.
 */
public class RetrofitFactoryClone {
    private static APIFunction api;

    public static synchronized APIFunction getAPI() {
        if (api == null) {
            api = RetrofitFactory.create();
        }
        return api;
    }
}
