/*
 * Holds two lists, training codes and video codes, and each video code nests its own list of
 * watched videos, which MyStudyOrderdapter shows as a sub-list per row. No class here has setters,
 * so the values come only from whatever fills the fields directly.
 */
package com.sytenex.zfcg.main.mine.bean;

import java.util.List;

/**
 * The codes the user has bound: training codes and video codes with the videos watched.
 */
public class CodeBean {
    private List<TrainListBean> trainList;
    private List<VideoListBean> videoList;

    public List<TrainListBean> getTrainList() {
        return trainList;
    }

    public List<VideoListBean> getVideoList() {
        return videoList;
    }

    /**
     * A training code with its type, open time and codeId; codeId is kept apart from the displayed
     * code.
     */
    public static class TrainListBean {
        private String codeType;
        private String openTime;
        private String codeId;
        private String code;

        public String getCodeType() {
            return codeType;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCodeId() {
            return codeId;
        }

        public String getCode() {
            return code;
        }
    }

    public static class VideoListBean {
        private String codeType;
        private String openTime;
        private String code;
        /**
         * Passed unchanged to the nested adapter in MyStudyOrderdapter.
         */
        private List<VideoHistoryListBean> videoHistoryList;

        public String getCodeType() {
            return codeType;
        }

        public String getOpenTime() {
            return openTime;
        }

        public String getCode() {
            return code;
        }

        public List<VideoHistoryListBean> getVideoHistoryList() {
            return videoHistoryList;
        }

        /**
         * Each watched video carries only its name.
         */
        public static class VideoHistoryListBean {
            private String videoName;

            public String getVideoName() {
                return videoName;
            }
        }
    }
}
