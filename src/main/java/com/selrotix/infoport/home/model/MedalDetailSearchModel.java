package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of searchMedalInfoList: the winners whose name matches.
 */
public class MedalDetailSearchModel {

    private List<MedalInfoListBean> medalInfoList;

    public List<MedalInfoListBean> getMedalInfoList() {
        return medalInfoList;
    }

    public static class MedalInfoListBean {

        private String gameManageId;
        private String projectName;
        private String name;
        private String score;

        public String getGameManageId() {
            return gameManageId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getName() {
            return name;
        }

        public String getScore() {
            return score;
        }
    }
}
