/*
 * Holds the work entries in three levels: the reply, then one group per goDate, then the entries
 * for that date. Every level is read-only, and any list may be null.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of workCalendar: the work entries by date.
 */
public class WorkCalendarResultModel {

    private List<ResultListsBean> resultLists;

    public List<ResultListsBean> getResultLists() {
        return resultLists;
    }

    /**
     * One date group. goDate is a raw string that labels the group.
     */
    public static class ResultListsBean {

        private String goDate;
        private List<ResultListBean> resultList;

        public String getGoDate() {
            return goDate;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * One entry within a date group. The row's own date is not repeated here, so a caller
         * takes it from the enclosing group.
         */
        public static class ResultListBean {

            /**
             * The id for that entry's detail.
             */
            private String groupWorkId;
            private String content;
            private String groupName;
            private String leaderName;
            private String contactName;

            public String getGroupWorkId() {
                return groupWorkId;
            }

            public String getContent() {
                return content;
            }

            public String getGroupName() {
                return groupName;
            }

            public String getLeaderName() {
                return leaderName;
            }

            public String getContactName() {
                return contactName;
            }
        }
    }
}
