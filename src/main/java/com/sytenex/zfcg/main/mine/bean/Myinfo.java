package com.sytenex.zfcg.main.mine.bean;

import com.sytenex.zfcg.main.login.bean.LoginBean;

/**
 * The user's profile answered by getUserInfo and getUserexist: the login fields plus these.
 */
public class Myinfo extends LoginBean {
    private String sex;
    private String email;
    private String company;

    public String getSex() {
        return sex;
    }

    public String getEmail() {
        return email;
    }

    public String getCompany() {
        return company;
    }
}
