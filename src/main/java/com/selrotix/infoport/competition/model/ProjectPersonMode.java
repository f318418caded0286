/*
 * Read-only model of one key event's analysis: rank, coach, title chance and strength text as
 * strings, plus two lists of people. Opponents reuse the player type, so ProjectPlayerAdapter
 * accepts either list.
 */
package com.selrotix.infoport.competition.model;

import java.util.List;

/**
 * Reply of selectProjectKeyDetail: a key event's analysis, its players and opponents.
 */
public class ProjectPersonMode {

    private String rank;
    private String coach;
    /**
     * Arrives as text; nothing here parses it as a number.
     */
    private String championProb;
    private String strengthAnalyze;
    private List<PersonListBean> personList;
    /**
     * Because of its subclass element type, this list does not fit a List<PersonListBean>; only a
     * wildcard list type accepts it.
     */
    private List<ProjectGroupListBean> projectGroupList;

    public String getRank() {
        return rank;
    }

    public String getCoach() {
        return coach;
    }

    public String getChampionProb() {
        return championProb;
    }

    public String getStrengthAnalyze() {
        return strengthAnalyze;
    }

    public List<PersonListBean> getPersonList() {
        return personList;
    }

    public List<ProjectGroupListBean> getProjectGroupList() {
        return projectGroupList;
    }

    /**
     * A player of ours: name, unit and best score.
     */
    public static class PersonListBean {

        private String name;
        private String unitName;
        private String score;

        public String getName() {
            return name;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getScore() {
            return score;
        }
    }

    /**
     * An opponent, told as a player is: name, unit (their delegation) and best score.
     */
    public static class ProjectGroupListBean extends PersonListBean {
    }
}
