/*
 * getAPI builds the APIFunction once under the class lock and hands the same instance to every
 * caller. create is also used by RetrofitFactoryClone to build its own instance. compose and
 * composeAndAutoDispose are applied to a call's Observable before subscribing.
 */
package com.sytenex.zfcg.common.http;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.sytenex.zfcg.common.bean.BaseBean;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the API on the server address, the one setting "zfcg.api.url", and runs its calls off
 * the main thread.
 */
public class RetrofitFactory {
    private static APIFunction api;

    public static String getBaseUrl() {
        // This reads the system property on every call, but the Retrofit client keeps the value
        // current when it was built. Only UpdateHttpUtil's relative URLs pick up a later change.
        // Retrofit refuses a base URL whose path does not end in "/".
        return System.getProperty("zfcg.api.url", "http://app-server.example:8082/");
    }

    public static synchronized APIFunction getAPI() {
        if (api == null) {
            api = create();
        }
        return api;
    }

    static APIFunction create() {
        // A call that exceeds one of these timeouts fails with an IOException, which reaches the
        // observer's onError.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(APIFunction.class);
    }

    public static <T> Observable<BaseBean<T>> compose(Observable<BaseBean<T>> api) {
        // The request runs on the IO pool, and results arrive on the main thread, so observers can
        // update views directly.
        return api.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public static <T> ObservableSubscribeProxy<BaseBean<T>> composeAndAutoDispose(Observable<BaseBean<T>> api, LifecycleOwner owner) {
        // The subscription is disposed at the owner's ON_DESTROY. After that no callback runs, so
        // neither onError nor onComplete arrives, and SmartObserver's onRequestEnd is skipped.
        return compose(api).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(owner, Lifecycle.Event.ON_DESTROY)));
    }
}
