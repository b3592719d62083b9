// Stand-in for update-app: the app's HTTP access; asyncGet/asyncPost answer JSON {"update":"Yes"|"No","new_version","apk_file_url","update_log","constraint":bool}.
package com.vector.update_app;

import java.io.File;
import java.util.Map;

public interface HttpManager {

    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        void onBefore();

        void onProgress(float fraction, long total);

        void onResponse(File file);

        void onError(String error);
    }
}
