// Stand-in for update-app: what the update JSON says about the newest version.
package com.vector.update_app;

public class UpdateAppBean {
    boolean update;
    String newVersion;
    String apkFileUrl;
    String updateLog;
    boolean constraint;
}
