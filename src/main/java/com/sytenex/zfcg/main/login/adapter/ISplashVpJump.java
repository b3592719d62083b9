/*
 * Callback with one method that CSIndicatorViewPagerAdapter takes in its constructor.
 */
package com.sytenex.zfcg.main.login.adapter;

public interface ISplashVpJump {
    void SplashVpJump();
}
