package com.sytenex.zfcg.common.util;

import android.content.Context;

/**
 * Every accessor uses the one private preferences file PREF_NAME. The constants below are the
 * stored key names, so renaming one loses values already saved under it.
 */
public class PrefUtils {
    public static final String PREF_NAME = "LeZhuConfig";

    public static final String SP_ID = "id";
    public static final String SP_CLIENTID = "clientid";
    public static final String SP_MOBILE = "mobile";

    public static final String SP_TOKEN = "token";
    public static final String SP_AVATAR = "avatar";
    public static final String SP_NICKNAME = "nickname";
    public static final String SP_GROUPID = "groupid";
    public static final String SP_SETTING = "setting";
    public static final String SP_SHOPID = "shopid";
    public static final String SP_SHOPSTATUS = "shopstatus";
    public static final String SP_FIRMNAME = "firmname";
    public static final String SP_ISSETPASSWORD = "issetpassword";  //是否设置了支付密码
    public static final String SP_ISLOCK = "islock";                //锁定状态 是否锁定
    public static final String SP_ISVIP = "isVip";

    /**
     * Only held in memory, never saved. It returns to true whenever the process starts.
     */
    public static boolean isWxLogin = true; // 首页是否微信登陆

    /**
     * 专业页面位置
     */
    public static final String PROFESSION_POS = "ProfessionFragmentPos";

    /**
     * 首页位置
     */
    public static final String HOME_ACTIVITY_POS = "home_activity_pos";

    /**
     * 地图显示范围
     */
    public static final String LOCATION_ZOOM = "LOCATION_ZOOM";

    /**
     * 筛选条件保存
     * 搜索人才
     */
    public static final String SEARCH_TALENTS = "search_talents";

    /**
     * 搜索设备
     */
    public static final String SEARCH_DEVICE = "search_device";


    public static final String SEARCH_RENT_SEEKING = "search_rent_seeking";

    /**
     * 招聘筛选条件
     */
    public static final String SEARCH_JOB_HUNTING = "search_job_hunting";

    /**
     * 招标公告筛选条件
     */
    public static final String CALL_FOR_BIDS = "Call_For_Bids";

    /**
     * 采购搜索筛选条件
     */
    public static final String PROCUREMENT_SEARCH = "Procurement_Search";

    /**
     * 采集中心筛选条件
     */
    public static final String COLLECTTION_CENTER = "collection_center";
    public static final String CATEGORY_VERSION = "category_version";    //工种分类版本
    public static final String CATEGORY_CLASSIFY = "category_index";      //工种分类信息内容


    /**
     * 读取SharedPreferences里的boolean数据
     *
     * @param ctx
     * @param key
     * @param defv
     * @return
     */
    public static boolean getBoolean(Context ctx, String key, boolean defv) {
        // Returns defv when the key is absent. SharedPreferences throws ClassCastException if the
        // key holds a value of another type.
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getBoolean(
                key, defv);
    }

    /**
     * 保存boolean类型的数据到SharedPreferences里
     *
     * @param ctx
     * @param key
     * @param value
     */
    public static void setBoolean(Context ctx, String key, boolean value) {
        // commit() writes synchronously on the calling thread, and its result is ignored here.
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putBoolean(key, value).commit();
    }

    /**
     * 读取SharedPreferences里的字符数据
     *
     * @param ctx
     * @param key
     * @param defv
     * @return
     */
    public static String getString(Context ctx, String key, String defv) {
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getString(key, defv);
    }

    /**
     * 保存字符类型的数据到SharedPreferences里
     *
     * @param ctx
     * @param key
     * @param value
     */
    public static void setString(Context ctx, String key, String value) {
        // Same as setBoolean: the write is synchronous with the result ignored.
        ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putString(key, value).commit();
    }


    /**
     * 将int数据保存到SharedPreferences中
     *
     * @param context
     * @param key
     * @param value
     */
    public static void setInt(Context context, String key, int value) {
        // Same as setBoolean: the write is synchronous with the result ignored.
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .putInt(key, value).commit();
    }

    /**
     * 读取SharedPreferences里的int数据
     *
     * @param ctx
     * @param key
     * @param defv 如果key里映射的数据不存在，则返回该参数所设置的值
     * @return
     */
    public static int getInt(Context ctx, String key, int defv) {
        // defv is returned when the key is absent. A key holding a different type throws
        // ClassCastException.
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getInt(key, defv);
    }


    /**
     * 删除SharedPreferences里指定key对应的数据项
     *
     * @param ctx
     * @param key
     * @return 提交成功返回true, 否则返回false
     */
    public static boolean removeKey(Context ctx, String key) {
        // Unlike the setters, this passes on commit()'s success flag.
        return ctx.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit()
                .remove(key).commit();
    }

}
