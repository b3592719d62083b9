package com.sytenex.zfcg.main.home.bean;

import com.sytenex.zfcg.common.http.RetrofitFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * A home banner page: an image on the server and its title.
 */
public class DataBean {
    private String imageUrl;
    private String title;

    public DataBean(String imageUrl, String title) {
        this.imageUrl = imageUrl;
        this.title = title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        return title;
    }

    /**
     * The banner pages, each title followed by desc.
     */
    public static List<DataBean> loadDiffDesc(String desc) {
        String[] titles = {"政府采购业务培训", "在线学习 随时随地", "考试合格 颁发证书"};
        List<DataBean> list = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {
            list.add(new DataBean(RetrofitFactory.getBaseUrl() + "files/banner" + (i + 1) + ".png", titles[i] + desc));
        }
        return list;
    }
}
