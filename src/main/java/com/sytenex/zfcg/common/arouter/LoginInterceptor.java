/*
 * ARouter interceptor with priority 2, so under ARouter's ordering it runs after the priority 1
 * interceptor. A logged-in user may take any route. Otherwise only a fixed list of paths goes
 * through, and every other path is interrupted and replaced by navigation to the login route,
 * using the context that init stored.
 */
package com.sytenex.zfcg.common.arouter;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.alibaba.android.arouter.launcher.ARouter;
import com.sytenex.zfcg.common.util.LoginUserUtils;

@Interceptor(priority = 2)
public class LoginInterceptor implements IInterceptor {
    /**
     * Set in init and used only by toLogin as the context for the login navigation.
     */
    Context mContext;
    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        if(LoginUserUtils.getInstance().isLogin()){
            //登录验证成功，继续路由到目标页面
            callback.onContinue(postcard);
        }else{
            //登录验证失败，自己处理，跳转到登录页
            switch (postcard.getPath()){
                // Paths open without login; the login, registration and password reset routes are
                // among them, so redirecting to login cannot loop back into this check.
                case RoutingTable.common_jumpfilter:
                case RoutingTable.main_splash:
                case RoutingTable.shop_reg:case RoutingTable.shop_login:
                case RoutingTable.baidumap_locate:case RoutingTable.baidumap_selectcity:
                case RoutingTable.shop_businessscope:case RoutingTable.shop_resetpwd:
                case RoutingTable.common_agentweb:
                case RoutingTable.shop_pay:
                    callback.onContinue(postcard);
                    break;

                default:
                    toLogin(postcard, callback);
            }
        }
    }

    /**
     * Opens the login route with the context saved in init, and ends the held route there.
     */
    void toLogin(Postcard postcard, InterceptorCallback callback){
        ARouter.getInstance().build(RoutingTable.shop_login).navigation(mContext);
        callback.onInterrupt(null);
    }

    @Override
    public void init(Context context) {
        mContext = context;
    }
}
