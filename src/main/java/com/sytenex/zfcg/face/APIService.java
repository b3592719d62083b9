package com.sytenex.zfcg.face;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sytenex.zfcg.face.exception.FaceError;
import com.sytenex.zfcg.face.model.FaceUserModel;
import com.sytenex.zfcg.face.utils.OnResultListener;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client of the face service, whose address is the zfcg.face.url setting. A lookup answers
 * {"error_code": 0, "error_msg": "", "result": {"user_list": [...]}}; results and errors come back
 * on the main thread.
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
        HttpUrl url = HttpUrl.get(System.getProperty("zfcg.face.url", "http://face.example:8083/")).newBuilder()
                .addPathSegments("face/user/get")
                .addQueryParameter("group_id", groupId)
                .addQueryParameter("user_id", uid)
                .build();
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                handler.post(() -> listener.onError(new FaceError("人脸服务连接失败")));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (Response r = response) {
                    JsonObject json = JsonParser.parseString(r.body().string()).getAsJsonObject();
                    if (!r.isSuccessful() || json.get("error_code").getAsInt() != 0) {
                        String message = json.has("error_msg") ? json.get("error_msg").getAsString() : "人脸服务错误 " + r.code();
                        handler.post(() -> listener.onError(new FaceError(message)));
                        return;
                    }
                    List<FaceUserModel> users = new Gson().fromJson(json.getAsJsonObject("result").get("user_list"),
                            new TypeToken<List<FaceUserModel>>() {}.getType());
                    handler.post(() -> listener.onResult(users));
                } catch (Exception e) {
                    handler.post(() -> listener.onError(new FaceError("人脸服务返回的数据无法识别")));
                }
            }
        });
    }
}
