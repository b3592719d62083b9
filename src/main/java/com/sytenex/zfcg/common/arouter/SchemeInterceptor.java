/*
 * ARouter interceptor with priority 1 that screens navigations whose FROM_URI extra is true. Five
 * paths continue; all others are interrupted with no redirect. Navigations without the flag pass
 * unchanged.
 */
package com.sytenex.zfcg.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;

@Interceptor(priority = 1)
public class SchemeInterceptor implements IInterceptor {
    Context mContext;
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        // Bundle.getBoolean returns false for a missing key, so only navigations that set the flag
        // are filtered.
        if(postcard.getExtras().getBoolean(RoutingTable.FROM_URI)){
            switch (postcard.getPath()){
                case RoutingTable.common_jumpfilter:
                case RoutingTable.main_home:
                case RoutingTable.main_splash:
                case RoutingTable.shop_login:
                case RoutingTable.shop_businessscope:
                    callback.onContinue(postcard);
                    break;

                default:
                    callback.onInterrupt(null);
                    break;
            }
        }else {
            callback.onContinue(postcard);
        }
    }
    @Override
    public void init(Context context) {
    }
}
