/*
 * Read-only model of the sport detail reply: the head, the day-grouped agenda, the people grouped
 * by role and the key events with their ranked people. No field has a setter, and any part that
 * the requested type does not include is null.
 */
package com.selrotix.infoport.competition.model;

import com.selrotix.infoport.home.model.RealtimeMode;

import java.util.List;

/**
 * Reply of selectSortDetail: type "1" the head and agenda (days of matches, as today's list has
 * them), "2" the people by role, "3" the key events (result "0" when the user may see them).
 */
public class AgendaAllMode {

    private String result;
    private HeadBean head;
    /**
     * Typed as the home list's match entries, so agenda items carry the same fields as those
     * entries.
     */
    private List<RealtimeMode.GameListsBean> gameListOne;
    private List<GameListTwoBean> gameListTwo;
    private List<GameListThreeBean> gameListThree;

    public String getResult() {
        return result;
    }

    public HeadBean getHead() {
        return head;
    }

    public List<RealtimeMode.GameListsBean> getGameListOne() {
        return gameListOne;
    }

    public List<GameListTwoBean> getGameListTwo() {
        return gameListTwo;
    }

    public List<GameListThreeBean> getGameListThree() {
        return gameListThree;
    }

    /**
     * The medal counts and the follow state arrive as strings, so any arithmetic on them must
     * parse them first.
     */
    public static class HeadBean {

        private String groupName;
        private String img;
        private String gold;
        private String silver;
        private String bronze;
        private String allMedal;
        private String attentStatus;

        public String getGroupName() {
            return groupName;
        }

        public String getImg() {
            return img;
        }

        public String getGold() {
            return gold;
        }

        public String getSilver() {
            return silver;
        }

        public String getBronze() {
            return bronze;
        }

        public String getAllMedal() {
            return allMedal;
        }

        public String getAttentStatus() {
            return attentStatus;
        }
    }

    /**
     * One role group: its display name, its role code and the people holding it.
     */
    public static class GameListTwoBean {

        private String roleName;
        private String role;
        /**
         * Same shape as PersonnelModel's role with its list, with groupPersonId in place of id.
         */
        private List<GameListBean> gameList;

        public String getRoleName() {
            return roleName;
        }

        public String getRole() {
            return role;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public static class GameListBean {

            private String groupPersonId;
            private String name;
            private String img;

            /**
             * The id that a person's profile is requested by.
             */
            public String getGroupPersonId() {
                return groupPersonId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }
        }
    }

    /**
     * One key event: its id and name, with the people entered in it.
     */
    public static class GameListThreeBean {

        private String id;
        private String name;
        /**
         * Null rather than empty if the reply leaves it out.
         */
        private List<PersonListBean> personList;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<PersonListBean> getPersonList() {
            return personList;
        }

        public static class PersonListBean {

            private String coach;
            private String rank;
            private String groupPersonName;

            public String getCoach() {
                return coach;
            }

            public String getRank() {
                return rank;
            }

            public String getGroupPersonName() {
                return groupPersonName;
            }
        }
    }
}
