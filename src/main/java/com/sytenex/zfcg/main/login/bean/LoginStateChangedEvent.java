/*
 * Event that carries a LoginUserBean and an optional from string. Whichever constructor is used,
 * any field not given stays null.
 */
package com.sytenex.zfcg.main.login.bean;

public class LoginStateChangedEvent {

    LoginUserBean djUser;
    String from;

    public LoginStateChangedEvent(LoginUserBean djUser) {
        this.djUser = djUser;
    }

    /**
     * This form leaves djUser null, so anything reading getDjUser must allow for that.
     */
    public LoginStateChangedEvent() {

    }

    public LoginUserBean getDjUser() {
        return djUser;
    }

    public void setDjUser(LoginUserBean djUser) {
        this.djUser = djUser;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }
}
