/*
 * String constants for ARouter route paths, each written as /group/name, where ARouter takes the
 * first segment as the group. Two further constants, LOGIN_TARGET_PATH and FROM_URI, are keys
 * rather than paths. A navigation matches its target only if the string here equals the registered
 * path exactly, including letter case.
 */
package com.sytenex.zfcg.common.arouter;

/**
 * 路由表
 */
public class RoutingTable {

    /**登录成功后要跳的路由*/
    public static final String  LOGIN_TARGET_PATH = "LOGIN_TARGET_PATH";

    /**
     * shop_reg, shop_login and shop_resetpwd are on LoginInterceptor's list of paths open without
     * login.
     */
    public static final String shop_reg = "/shop/reg";
    public static final String shop_login = "/shop/login";
    public static final String shop_resetpwd = "/shop/resetpwd";
    public static final String shop_manage = "/shop/manage";
    /**
     * shop_businessscope and shop_pay are also open without login, and shop_businessscope is one
     * of the few paths SchemeInterceptor accepts from a URI.
     */
    public static final String shop_businessscope = "/shop/businessscope";
    public static final String shop_pay = "/shop/pay";
    /**
     * shop_announcement through shop_SearchEvaluation are on neither interceptor's list, so each
     * needs a logged-in user and is refused when reached from a URI.
     */
    public static final String shop_announcement = "/shop/announcement";
    public static final String shop_buniness_state = "/shop/BuninessState";
    public static final String shop_distribution = "/shop/Distribution";
    public static final String shop_select_days = "/shop/SelectDays";
    public static final String shop_Evaluation = "/shop/Evaluation";
    public static final String shop_SearchEvaluation = "/shop/SearchEvaluation";

    /**
     * These two sit in the common group despite the baidumap prefix on their names, and both are
     * open without login.
     */
    public static final String baidumap_locate = "/common/baidumap/location";
    public static final String baidumap_selectcity = "/common/baidumap/selectcitiy";
    /**
     * common_agentweb is open without login; common_jumpfilter is open without login and is also
     * accepted from a URI.
     */
    public static final String common_agentweb = "/common/agentweb";
    public static final String common_jumpfilter = "/common/jumpfilter";

    /**
     * The deal and order groups need login and are refused when reached from a URI.
     */
    public static final String deal_search = "/deal/search";
    public static final String order_addr = "/order/Address";
    public static final String order_search = "/order/Search";

    /**
     * main resolves to the shop group, not the main group.
     */
    public static final String main = "/shop/main";
    public static final String opertion_dealdetail = "/opertion/dealdetail";
    public static final String mine_ShopConfiguration = "/mine/ShopConfiguration";
    public static final String mine_ShopForOpening = "/mine/ShopForOpening";
    public static final String mine_WechatAuthorize = "/mine/WechatAuthorize";
    public static final String mine_WithdrawCash = "/mine/WithdrawCash";
    public static final String mine_PersonalCenter = "/mine/PersonalCenter";
    public static final String mine_FeedBack = "/mine/FeedBack";
    public static final String mine_AboutYundian = "/mine/AboutYundian";
    public static final String mine_UserGuide = "/mine/UserGuide";
    public static final String mine_FriendInvitation = "/mine/FriendInvitation";
    public static final String mine_InvitationReward = "/mine/InvitationReward";
    public static final String mine_ModifyPassword = "/mine/ModifyPassword";
    public static final String mine_ChangeMobile = "/mine/ChangeMobile";
    public static final String mine_ChangeMobileNew = "/mine/ChangeMobileNew";
    public static final String mine_ShopForComplete = "/mine/ShopForComplete";
    public static final String mine_RenewalFee = "/mine/RenewalFee";
    public static final String mine_AddressList = "/mine/AddressList";
    public static final String mine_ConfigurationEditing = "/mine/ConfigurationEditing";
    public static final String mine_NotificationMessage = "/mine/NotificationMessage";

    /**
     * Java accepts these non-ASCII identifiers; references must use exactly the same characters.
     */
    public static final String demo主页面 = "/demo/mainactivity";
    public static final String demo我的信息 = "/demo/info";
    public static final String demo新闻详情 = "/demo/detail";
    public static final String demo登录 = "/demo/login";

    /**
     * From here to shop_AndAndEditRecharge every route needs login.
     */
    public static final String good_detail = "/good/detail";
    public static final String deal_detail_info = "/dealDetail/info";
    public static final String shop_SortManage = "/shop/SortManage";
    public static final String shop_SortSelect = "/shop/SortSelect";
    public static final String shop_GoodsManage = "/shop/GoodsManage";
    public static final String shop_AddAndEditGoods = "/shop/AddAndEditGoods";
    public static final String shop_GoodsSortManage = "/shop/GoodsSortManage";
    public static final String shop_ActManager = "/shop/ActManager";
    public static final String shop_AndAndEditRecharge = "/shop/AndAndEditRecharge";


    public static final String home主页面 = "/home/homeactivity";

    /**
     * An extras key, not a path: SchemeInterceptor reads it as a boolean, and a missing key reads
     * as false.
     */
    public static final String FROM_URI = "FROM_URI";

    /**
     * main_splash passes both interceptors; main_home is accepted from a URI but still needs
     * login.
     */
    public static final String main_splash = "/main/splash";
    public static final String main_home = "/main/home";

}
