/*
 * Shared constants: string key names, integer codes 1 to 9, two Android application package names,
 * activity request codes and a password pattern.
 */
package com.sytenex.zfcg.common;

public class CSConstant {

    public static final String UID = "uid";
    public static final String TOKEN = "token";
    public static final String SHOP_ID = "shopId";

    /**
     * The codes from 1 to 9 are all distinct, so any two can be told apart in a switch.
     */
    public static final int AUTHORIZER_APPID = 1;
    public static final int AUTHORIZER_APPSECRET = 2;

    public static final int MCH_ID = 3;
    public static final int MCH_KEY = 4;
    public static final int MCH_APP_CERT = 5;
    public static final int MCH_APP_KEY = 6;
    public static final int CS_NIKE_NAME = 7;
    public static final int CS_USER_MOBILE = 8;
    public static final int CS_USER_NEW_MOBILE = 9;

    public static final String USER_NAME = "username";
    public static final String TEMPUSERLOGINNAME = "TEMPUSERLOGINNAME";
    public static final String NAME = "name";
    public static final String USERINFO = "USERINFO";
    public static final String SP_SHOW_ORDER_DOT = "order_dot";

    /**
     * Android application package names of two map apps.
     */
    public static final String BAIDU_MAP_APP = "com.baidu.BaiduMap";
    public static final String GAODE_MAP_APP = "com.autonavi.minimap";


    /**
     * Request codes used here are 1, 3, 4 and 5, all distinct; a new code that reuses one would
     * make results for two requests look the same.
     */
    public final static int REQUEST_CODE_LOCATE = 1;
    public final static int REQUEST_CODE_SELECTCITY = 3;

    public final static int REQUEST_CODE_BUSINESSSCOPE = 5;

    public final static int REQUEST_CODE_PAY = 4;

    /**
     * The whole string must be 6 to 14 ASCII letters or digits: "abc123" matches, while "abc12"
     * (five characters) and "abc_123" (underscore) do not.
     */
    public final static String REGEX_USER_PWD = "^[a-zA-Z0-9]{6,14}$";
    public final static String CEASE_ANNOUNCEMENT = "cease_announcement";

    public final static String DISCOUNT = "discount";
    public final static String RETURN_POINT = "return_point";
    public final static String IS_SHOW_BINDMINIPROGRAM_DIALOG = "isShowBindMiniProgramDialog";

}
