/*
 * Plain data holder for a medal standings result: a result string plus three lists that all use
 * the same MedalListBean row type, read and written only through getters and setters. Because the
 * rows share one type, code that shows one list can show any of them.
 */
package com.selrotix.infoport.home.model;

import java.util.List;

public class MedalMode {

    private String result;
    /**
     * The three lists may be null when never set; callers must check before iterating.
     */
    private List<MedalListBean> medalList;
    private List<MedalListBean> schoolList;
    private List<MedalListBean> clubList;

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public List<MedalListBean> getMedalList() {
        return medalList;
    }

    public void setMedalList(List<MedalListBean> medalList) {
        this.medalList = medalList;
    }

    public List<MedalListBean> getSchoolList() {
        return schoolList;
    }

    public void setSchoolList(List<MedalListBean> schoolList) {
        this.schoolList = schoolList;
    }

    public List<MedalListBean> getClubList() {
        return clubList;
    }

    public void setClubList(List<MedalListBean> clubList) {
        this.clubList = clubList;
    }

    /**
     * One standings row. The medal counts, total and score are kept as strings, so any sum or
     * comparison needs parsing first. The ranking is an int and reads 0 when it was never set.
     */
    public static class MedalListBean {

        private int ranking;
        private String groupName;
        private String bronze;
        private String silver;
        private String gold;
        private String allMedal;
        private String gameManageId;
        private String score;

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }

        public String getBronze() {
            return bronze;
        }

        public void setBronze(String bronze) {
            this.bronze = bronze;
        }

        public String getGameManageId() {
            return gameManageId;
        }

        public void setGameManageId(String gameManageId) {
            this.gameManageId = gameManageId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public String getSilver() {
            return silver;
        }

        public void setSilver(String silver) {
            this.silver = silver;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public String getAllMedal() {
            return allMedal;
        }

        public void setAllMedal(String allMedal) {
            this.allMedal = allMedal;
        }

        public int getRanking() {
            return ranking;
        }

        public void setRanking(int ranking) {
            this.ranking = ranking;
        }
    }
}
