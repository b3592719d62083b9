/*
 * Declares a single no-argument onGranted callback for permission requests.
 */
package com.sytenex.zfcg.main.base;

public interface IPermissionCallback {
    public void onGranted();
}
