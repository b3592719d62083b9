/*
 * Callback pair: onResult gets a success value of type T, onError a FaceError.
 */
package com.sytenex.zfcg.face.utils;

import com.sytenex.zfcg.face.exception.FaceError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(FaceError error);
}
