package com.sytenex.zfcg.main.login.bean;

/**
 * A splash page: a file under the server's files path and its suffix with the dot (".png", ".mp4").
 */
public class SpalshBean {
    private String filePath;
    private String fileSuffix;

    public String getFilePath() {
        return filePath;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
