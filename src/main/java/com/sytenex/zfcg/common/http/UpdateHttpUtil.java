/*
 * Implements update_app's HttpManager on one static OkHttpClient. asyncGet puts the params in the
 * query string and asyncPost puts them in a form body. Both go through send, which hands the body
 * text or an error to the library's Callback. download streams the response into path/fileName and
 * reports progress. OkHttp runs every callback on its own worker thread, so only the dialog
 * dismissal is moved to the UI thread, and the library's callbacks are called from that worker
 * thread.
 */
package com.sytenex.zfcg.common.http;

import android.text.TextUtils;

import com.sytenex.zfcg.main.base.BaseActivity;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The update check's HTTP access through OkHttp; a relative url is taken on the server address. A
 * check the user asked for (comeType not empty) shows the loading dialog until it is answered.
 */
public class UpdateHttpUtil implements HttpManager {
    /**
     * A shared client with OkHttp's default timeouts, separate from the API client in
     * RetrofitFactory.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private final BaseActivity baseActivity;
    /**
     * Only whether this is empty matters.
     */
    private final String comeType;

    public UpdateHttpUtil(BaseActivity baseActivity, String comeType) {
        this.baseActivity = baseActivity;
        this.comeType = comeType;
    }

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl.Builder builder = resolve(url).newBuilder();
        // An empty map adds nothing, while a null map throws a NullPointerException here.
        for (Map.Entry<String, String> e : params.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(builder.build()).build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            body.add(e.getKey(), e.getValue());
        }
        send(new Request.Builder().url(resolve(url)).post(body.build()).build(), callBack);
    }

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        // This runs on the calling thread before the request is queued.
        callback.onBefore();
        client.newCall(new Request.Builder().url(resolve(url)).build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) {
                // If the directory does not exist, opening the stream fails, and the IOException
                // is reported through onError.
                File file = new File(path, fileName);
                // Try-with-resources closes the body on every path, including the early return.
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    // contentLength is -1 when the length is unknown, and then no progress is
                    // reported.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buf = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        for (int n; (n = in.read(buf)) != -1; ) {
                            out.write(buf, 0, n);
                            done += n;
                            if (total > 0) {
                                // The fraction comes from bytes written so far over the total. For
                                // example, with a total of 16384 and a first read of 8192 bytes,
                                // it reports 0.5; reads may be shorter than the buffer.
                                callback.onProgress((float) done / total, total);
                            }
                        }
                    }
                    // This is called only after both streams are closed, so the file is complete
                    // on disk.
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(e.getMessage());
                }
            }
        });
    }

    private HttpUrl resolve(String url) {
        HttpUrl absolute = HttpUrl.parse(url);
        // A string without a scheme does not parse and is resolved against the base URL. For
        // example, "check" is appended to the base path, while "/check" keeps only the base's
        // scheme, host and port.
        return absolute != null ? absolute : HttpUrl.get(RetrofitFactory.getBaseUrl()).resolve(url);
    }

    private void send(Request request, Callback callBack) {
        // This is computed once and captured by both callbacks, so show and dismiss always pair
        // up.
        boolean asked = !TextUtils.isEmpty(comeType);
        if (asked) {
            baseActivity.showLoadDialog("正在检查更新...");
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (asked) {
                    // The dismissal is posted before onError, so the dialog closes whatever the
                    // outcome.
                    baseActivity.runOnUiThread(baseActivity::dismissLoadDialog);
                }
                callBack.onError(e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (asked) {
                    baseActivity.runOnUiThread(baseActivity::dismissLoadDialog);
                }
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        // string() reads the whole body into memory.
                        callBack.onResponse(body.string());
                    } else {
                        // A non-2xx reply is reported as its status, such as "HTTP 404".
                        callBack.onError("HTTP " + response.code());
                    }
                }
            }
        });
    }
}
