/*
 * Mutable view model for the key-events page. Each event carries a fold state, its name and its
 * players, and each player row repeats the event's name and id so that one row is enough to open
 * the analysis.
 */
package com.selrotix.infoport.competition.model;

import java.util.ArrayList;

/**
 * A key event of a sport with its players; state "0" while its list is folded.
 */
public class ProjectModel {

    /**
     * A string flag, null until setState runs.
     */
    private String state;
    private String name;
    private ArrayList<ProjectTwoModel> list;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<ProjectTwoModel> getList() {
        return list;
    }

    /**
     * Stores the caller's list itself, so players added to it later appear without calling this
     * again.
     */
    public void setList(ArrayList<ProjectTwoModel> list) {
        this.list = list;
    }

    /**
     * A player of the event: coach, grade A-D and name, with the event's name and id that its
     * analysis is opened by.
     */
    public static class ProjectTwoModel {

        private String coach;
        private String grade;
        private String player;
        /**
         * Repeated on every player of the event, so all rows of one event carry the same playName
         * and playId.
         */
        private String playName;
        private String playId;

        public String getCoach() {
            return coach;
        }

        public void setCoach(String coach) {
            this.coach = coach;
        }

        public String getGrade() {
            return grade;
        }

        public void setGrade(String grade) {
            this.grade = grade;
        }

        public String getPlayer() {
            return player;
        }

        public void setPlayer(String player) {
            this.player = player;
        }

        public String getPlayName() {
            return playName;
        }

        public void setPlayName(String playName) {
            this.playName = playName;
        }

        public String getPlayId() {
            return playId;
        }

        public void setPlayId(String playId) {
            this.playId = playId;
        }
    }
}
