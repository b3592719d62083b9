/*
 * Singleton client that calls the face service over OkHttp. Each public method builds a request,
 * and call() enqueues it and parses the JSON envelope. It then posts either the extracted result
 * or a FaceError to the listener on the main thread. The base URL is read from a system property
 * on every request, and the group id set with setGroupId is sent with each one.
 */
package com.sytenex.zfcg.face;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sytenex.zfcg.face.exception.FaceError;
import com.sytenex.zfcg.face.model.FaceUserModel;
import com.sytenex.zfcg.face.utils.OnResultListener;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the face service, whose address is the zfcg.face.url setting. It answers
 * {"error_code": 0, "error_msg": "", "result": {...}}; results and errors come back on the main
 * thread.
 */
public class APIService {

    private static final APIService instance = new APIService();

    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String groupId;

    public static APIService getInstance() {
        return instance;
    }

    public void init(Context context) {
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void getuserInfo(OnResultListener<List<FaceUserModel>> listener, String uid) {
        HttpUrl url = url("face/user/get").newBuilder()
                .addQueryParameter("group_id", groupId)
                .addQueryParameter("user_id", uid)
                .build();
        // result.user_list is mapped to the model list; any parsing failure is caught in call()
        // and reported as unrecognised data.
        call(new Request.Builder().url(url).build(), listener, result -> new Gson().fromJson(result.get("user_list"),
                new TypeToken<List<FaceUserModel>>() {}.getType()));
    }

    /** Registers the face image for the user; the result is the face's token. */
    public void reg(OnResultListener<String> listener, Bitmap face, String uid, String username) {
        // The face is encoded as JPEG at quality 90, then as Base64 with NO_WRAP so the form field
        // carries no line breaks.
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        face.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        // group_id falls back to an empty string when no group id has been set.
        FormBody body = new FormBody.Builder()
                .add("group_id", groupId == null ? "" : groupId)
                .add("user_id", uid)
                .add("user_info", username)
                .add("image", Base64.encodeToString(jpeg.toByteArray(), Base64.NO_WRAP))
                .build();
        // A missing face_token makes get() return null, and the call on it throws; call() reports
        // that as unrecognised data.
        call(new Request.Builder().url(url("face/user/add")).post(body).build(), listener,
                result -> result.get("face_token").getAsString());
    }

    private static HttpUrl url(String path) {
        // This address is used when the property is unset. HttpUrl.get throws on a malformed
        // value, on the thread that calls the public method.
        return HttpUrl.get(System.getProperty("zfcg.face.url", "http://face.example:8083/")).newBuilder()
                .addPathSegments(path).build();
    }

    /**
     * The Reader turns the envelope's result object into T. It runs on OkHttp's background thread
     * inside the try, so any exception it throws becomes an error callback.
     */
    private <T> void call(Request request, OnResultListener<T> listener, Reader<T> reader) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Network failures such as no connection or a timeout reach the listener as a
                // connection error.
                handler.post(() -> listener.onError(new FaceError("人脸服务连接失败")));
            }

            @Override
            public void onResponse(Call call, Response response) {
                // try-with-resources closes the response and its body on every path.
                try (Response r = response) {
                    // A body that is not JSON throws here and is reported as unrecognised data,
                    // even when the HTTP status is an error.
                    JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    // An HTTP error or any non-zero error_code counts as a failure, so a 200 with
                    // error_code 1 still fails. A missing error_code throws and is reported as
                    // unrecognised data.
                    if (!r.isSuccessful() || json.get("error_code").getAsInt() != 0) {
                        // Prefers the service's error_msg; otherwise the HTTP status is used, so a
                        // 500 gives 人脸服务错误 500.
                        String message = json.has("error_msg") ? json.get("error_msg").getAsString() : "人脸服务错误 " + r.code();
                        handler.post(() -> listener.onError(new FaceError(message)));
                        return;
                    }
                    // A missing result object gives null here, which the reader then fails on.
                    T result = reader.read(json.getAsJsonObject("result"));
                    // Posting keeps every listener call on the main thread, so listeners can
                    // update views directly.
                    handler.post(() -> listener.onResult(result));
                } catch (Exception e) {
                    handler.post(() -> listener.onError(new FaceError("人脸服务返回的数据无法识别")));
                }
            }
        });
    }

    private interface Reader<T> {
        T read(JsonObject result);
    }
}
