package com.sytenex.zfcg.main.home.bean;

/**
 * Access to a resource: flag "0" when already open, else the views left on the user's code.
 */
public class CheckCodeBean {
    private String flag;
    private CodeOpenBean codeOpen;

    public String getFlag() {
        return flag;
    }

    public CodeOpenBean getCodeOpen() {
        return codeOpen;
    }

    public static class CodeOpenBean {
        private String num;

        public String getNum() {
            return num;
        }
    }
}
