/*
 * Keeps the logged-in user as a JSON string under USERINFO in the "loginuser" SPUtils store,
 * reached through a lazily created singleton. getLoginUser reloads the cached bean from storage on
 * each call. setLoginUser overwrites that cached bean's fields, saves it back and can post a
 * LoginStateChangedEvent on EventBus. A non-empty stored string is what counts as logged in.
 */
package com.sytenex.zfcg.common.util;

import com.blankj.utilcode.util.SPUtils;
import com.sytenex.zfcg.main.login.bean.LoginStateChangedEvent;
import com.sytenex.zfcg.main.login.bean.LoginUserBean;

import org.greenrobot.eventbus.EventBus;

public class LoginUserUtils {
    private static LoginUserUtils instance;

    private LoginUserUtils() {
    }

    public static LoginUserUtils getInstance() {
        if (instance == null) {
            synchronized (LoginUserUtils.class) {
                if (instance == null) {
                    instance = new LoginUserUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Filled only by getLoginUser; setLoginUser changes this object in place.
     */
    private LoginUserBean loginUser;

    public LoginUserBean getLoginUser() {
        String infoJson = SPUtils.getInstance("loginuser").getString("USERINFO");
        // A missing or empty entry yields a fresh empty bean rather than null.
        if (infoJson != null && !infoJson.equals("")) {
            loginUser = GsonUtils.jsonToBean(infoJson, LoginUserBean.class);
        } else {
            loginUser = new LoginUserBean();
        }
        return loginUser;
    }

    public void setLoginUser(String mobile,String nickName,String token,String uid,String idcard,String avatar,String orgid,String orgName,boolean isNeedPostEvent,
                             String score, String finishFlag, String realName, String remark, String low_flag, String workplaceCityCode, String workplaceCityName) {
        // If getLoginUser has not run yet in this process, loginUser is null, so nothing is saved
        // and any posted event carries null.
        if (loginUser != null) {
            loginUser.setMobile( mobile );
            loginUser.setNickName( nickName );
            loginUser.setToken( token );
            loginUser.setUid( uid );
            loginUser.setIdcard( idcard );
            loginUser.setAvatar( avatar );
            loginUser.setOrgid( orgid );
            loginUser.setOrgName( orgName );
            loginUser.setScore( score );
            loginUser.setFinishflag( finishFlag );
            loginUser.setRealName( realName );
            loginUser.setRemark( remark );
            loginUser.setLow_flag( low_flag );
            loginUser.setWorkplaceCityCode( workplaceCityCode );
            loginUser.setWorkplaceCityName( workplaceCityName );
            // The whole bean is written back, so fields loaded earlier and not covered by these
            // setters keep their values.
            SPUtils.getInstance( "loginuser" ).put( "USERINFO", GsonUtils.objectToString( loginUser ) );
        }
        if (isNeedPostEvent) {
            EventBus.getDefault().post(new LoginStateChangedEvent(loginUser));
        }
    }
    public boolean isLogin() {
        return !SPUtils.getInstance("loginuser").getString("USERINFO").equals("");
    }

    public void localLogout() {
        if (isLogin()) {
            // Clears every key in the loginuser store, not only USERINFO.
            SPUtils.getInstance("loginuser").clear();
        }
    }
}
