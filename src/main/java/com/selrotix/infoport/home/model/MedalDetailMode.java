/*
 * Holds the medalInfoList reply as groups, one per medal kind, each carrying a count and the
 * winning rows.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of medalInfoList: a delegation's gold (1), silver (2) and bronze (3) winners.
 */
public class MedalDetailMode {

    private List<MedalInfoListBeanX> medalInfoList;

    public List<MedalInfoListBeanX> getMedalInfoList() {
        return medalInfoList;
    }

    public static class MedalInfoListBeanX {

        private int medal;
        /**
         * Count sent with the group; nothing here ties it to the size of the nested list.
         */
        private int num;
        /**
         * Shares its name with the outer field but holds winner rows, not groups.
         */
        private List<MedalInfoListBean> medalInfoList;

        public int getMedal() {
            return medal;
        }

        public int getNum() {
            return num;
        }

        public List<MedalInfoListBean> getMedalInfoList() {
            return medalInfoList;
        }

        /**
         * One winner; MedalDetailSearchModel.MedalInfoListBean extends it, so search hits have the
         * same fields.
         */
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
}
