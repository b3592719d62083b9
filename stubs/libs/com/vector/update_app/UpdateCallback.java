// Stand-in for update-app: the steps of an update check; parseJson reads the JSON HttpManager describes.
package com.vector.update_app;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateCallback {

    /**
     * The library leaves parseJson abstract for each app to write; this stub parses one fixed JSON
     * layout.
     */
    protected UpdateAppBean parseJson(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UpdateAppBean updateApp = new UpdateAppBean();
        updateApp.update = "Yes".equalsIgnoreCase(object.optString("update"));
        updateApp.newVersion = object.optString("new_version");
        updateApp.apkFileUrl = object.optString("apk_file_url");
        updateApp.updateLog = object.optString("update_log");
        updateApp.constraint = object.optBoolean("constraint");
        return updateApp;
    }

    protected void hasNewApp(UpdateAppBean updateApp, UpdateAppManager updateAppManager) {
        updateAppManager.showDialogFragment();
    }

    protected void noNewApp(String error) {
    }

    protected void onBefore() {
    }

    protected void onAfter() {
    }
}
