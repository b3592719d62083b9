/*
 * Data holder for the home page: the training list and the video list, each read through a getter.
 */
package com.sytenex.zfcg.main.home.bean;

import java.util.List;

/**
 * The home page: trainings and videos.
 */
public class HomeIndexBean {
    /**
     * Neither list has an initialiser, so both are null unless they are filled.
     */
    private List<TrainListBean> trainList;
    private List<VideoBean> videoList;

    public List<TrainListBean> getTrainList() {
        return trainList;
    }

    public List<VideoBean> getVideoList() {
        return videoList;
    }

    /**
     * One training: its id, exam paper id, name and score, each a read-only string.
     */
    public static class TrainListBean {
        private String id;
        private String paperId;
        private String name;
        private String score;

        public String getId() {
            return id;
        }

        public String getPaperId() {
            return paperId;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
