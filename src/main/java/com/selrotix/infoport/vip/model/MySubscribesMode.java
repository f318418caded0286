package com.selrotix.infoport.vip.model;

import java.util.List;

/**
 * Reply of myAppointList: the user's bookings by day.
 */
public class MySubscribesMode {

    private List<GameListsBean> gameLists;

    public List<GameListsBean> getGameLists() {
        return gameLists;
    }

    public static class GameListsBean {

        private String gameDate;
        private List<GameListBean> gameList;

        public String getGameDate() {
            return gameDate;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public static class GameListBean {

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
        }
    }
}
