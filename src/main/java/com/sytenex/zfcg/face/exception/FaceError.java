/*
 * A face-service error whose getErrorMessage is simply getMessage.
 */
package com.sytenex.zfcg.face.exception;

public class FaceError extends Exception {

    public FaceError(String errorMessage) {
        super(errorMessage);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
