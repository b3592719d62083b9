/*
 * The Application subclass stores itself in a static field in onCreate and initialises utilcode's
 * Utils and ARouter there. getProxy lazily creates one HttpProxyCacheServer for the whole app and
 * keeps it on the application object.
 */
package com.sytenex.zfcg;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.Utils;

import com.danikula.videocache.HttpProxyCacheServer;

public class CSApp extends Application {

    public static String wx_api_id = "YOUR_WX_APP_ID";

    private static CSApp application;
    private HttpProxyCacheServer proxy;

    /**
     * This returns null until onCreate has run.
     */
    public static Application getApplication() {
        return application;
    }

    public static HttpProxyCacheServer getProxy(Context context) {
        // The cast only succeeds when CSApp is the app's application class.
        CSApp app = (CSApp) context.getApplicationContext();
        if (app.proxy == null) {
            app.proxy = new HttpProxyCacheServer(app);
        }
        return app.proxy;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        Utils.init(this);
        ARouter.init(this);
    }
}
