/*
 * Holds the detail reply for one work entry as a single read-only bean. It has seven strings
 * covering travel, people and remarks.
 */
package com.selrotix.infoport.guide.model;

/**
 * Reply of workCalendarById: one work entry.
 */
public class WorkCalendarDetailModel {

    private GroupWorkBean groupWork;

    public GroupWorkBean getGroupWork() {
        return groupWork;
    }

    public static class GroupWorkBean {

        /**
         * Date and time come in as two separate strings, goDate and goTime. Nothing here joins
         * them or checks their format.
         */
        private String flight;
        private String goTime;
        private String goDate;
        private String leaderName;
        private String groupName;
        private String contactName;
        /**
         * Any of these fields may be null, because only reflection can fill them.
         */
        private String remarks;

        public String getFlight() {
            return flight;
        }

        public String getGoTime() {
            return goTime;
        }

        public String getGoDate() {
            return goDate;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getGroupName() {
            return groupName;
        }

        public String getContactName() {
            return contactName;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
