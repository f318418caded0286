/*
 * Holds the nowActionList reply: today's matches grouped under date labels, each match carrying
 * its id, content, start time, venue and booking state.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

/**
 * Reply of nowActionList: today's matches.
 */
public class RealtimeMode {

    private List<GameListsBean> gameLists;

    public List<GameListsBean> getGameLists() {
        return gameLists;
    }

    public static class GameListsBean {

        /**
         * Date label shared by the matches in gameList.
         */
        private String gameDate;
        private List<GameListBean> gameList;

        public String getGameDate() {
            return gameDate;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public static class GameListBean {

            /**
             * Match id as a string.
             */
            private String gameManageId;
            private String content;
            private String startDate;
            private String venueName;
            private String appointStatus;

            public String getGameManageId() {
                return gameManageId;
            }

            public String getContent() {
                return content;
            }

            public String getStartDate() {
                return startDate;
            }

            public String getVenueName() {
                return venueName;
            }

            public String getAppointStatus() {
                return appointStatus;
            }

            /**
             * The only setter: a booking toggle can update the row in place so a list can redraw
             * it without refetching.
             */
            public void setAppointStatus(String appointStatus) {
                this.appointStatus = appointStatus;
            }
        }
    }
}
