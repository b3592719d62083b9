package com.sytenex.zfcg.common.bean;

/**
 * Envelope of every server answer: code 200 is success, any other code a failure whose message
 * is shown.
 */
public class BaseBean<T> {
    public static final int SUCCESS = 200;

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
