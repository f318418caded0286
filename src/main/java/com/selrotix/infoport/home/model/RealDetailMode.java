/*
 * Holds the nowActionInfo reply: a list of match header rows and a list of athlete result rows,
 * read separately through two getters.
 */
package com.selrotix.infoport.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of nowActionInfo: a match's header and its athletes' rows.
 */
public class RealDetailMode {

    private List<MarkInfoListBean> markInfoList;
    /**
     * Header data comes as a list, not a single object.
     */
    private List<TitlInfoListBean> titlInfoList;

    public List<MarkInfoListBean> getMarkInfoList() {
        return markInfoList;
    }

    public List<TitlInfoListBean> getTitlInfoList() {
        return titlInfoList;
    }

    /**
     * Serializable, so a result row can be put in an Intent or Bundle; the header rows cannot.
     */
    public static class MarkInfoListBean implements Serializable {

        private String gameDate;
        private String address;
        private String name;
        private String groupLeaderName;
        /**
         * Ranking and score stay strings, so ties or non-numeric marks pass through unchanged.
         */
        private String ranking;
        private String score;

        public String getGameDate() {
            return gameDate;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getGroupLeaderName() {
            return groupLeaderName;
        }

        public String getRanking() {
            return ranking;
        }

        public String getScore() {
            return score;
        }
    }

    public static class TitlInfoListBean {

        private String projectName;
        private String gameDate;
        /**
         * Booking state as text, with no setter here.
         */
        private String appointStatus;

        public String getProjectName() {
            return projectName;
        }

        public String getGameDate() {
            return gameDate;
        }

        public String getAppointStatus() {
            return appointStatus;
        }
    }
}
