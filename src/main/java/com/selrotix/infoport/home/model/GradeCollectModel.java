/*
 * Holds the markList reply as nested lists: date groups, each holding the matches that ended on
 * that date. There are getters only, so values come from deserialization.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of markList: the finished matches by date.
 */
public class GradeCollectModel {

    private List<MarkListsBean> markLists;

    public List<MarkListsBean> getMarkLists() {
        return markLists;
    }

    public static class MarkListsBean {

        /**
         * The date label shared by every match in markList.
         */
        private String gameDate;
        private List<MarkListBean> markList;

        public String getGameDate() {
            return gameDate;
        }

        public List<MarkListBean> getMarkList() {
            return markList;
        }

        public static class MarkListBean {

            /**
             * Match id, kept as a string.
             */
            private String gameManageId;
            private String projectName;
            /**
             * End time kept as text, not parsed.
             */
            private String endDate;

            public String getGameManageId() {
                return gameManageId;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getEndDate() {
                return endDate;
            }
        }
    }
}
