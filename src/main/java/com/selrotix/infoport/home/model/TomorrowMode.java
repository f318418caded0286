/*
 * Holds the tomorrowActionList reply: one date for the whole reply and a flat list of highlighted
 * matches, each with its booking state.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of tomorrowActionList: tomorrow's highlights.
 */
public class TomorrowMode {

    /**
     * One date covers every entry in gameGroupLists.
     */
    private String gameDate;
    private List<GameGroupListsBean> gameGroupLists;

    public String getGameDate() {
        return gameDate;
    }

    public List<GameGroupListsBean> getGameGroupLists() {
        return gameGroupLists;
    }

    public static class GameGroupListsBean {

        private String gameManageId;
        private String startDate;
        private String address;
        private String projectName;
        private String personName;
        /**
         * Spelled appiontStatus, unlike appointStatus in RealtimeMode, so callers need this type's
         * own getter and setter.
         */
        private String appiontStatus;

        public String getGameManageId() {
            return gameManageId;
        }

        public String getStartDate() {
            return startDate;
        }

        public String getAddress() {
            return address;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getPersonName() {
            return personName;
        }

        public String getAppiontStatus() {
            return appiontStatus;
        }

        /**
         * Lets a booking toggle update the row in place.
         */
        public void setAppiontStatus(String appiontStatus) {
            this.appiontStatus = appiontStatus;
        }
    }
}
