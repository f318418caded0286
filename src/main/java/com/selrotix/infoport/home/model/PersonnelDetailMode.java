/*
 * Holds the selectSortPersonDetail reply: one nested bean with a member's profile. Every field is
 * a string, including birthday, level and score, so any date or number formatting falls to the
 * reader.
 */
package com.selrotix.infoport.home.model;

/**
 * Reply of selectSortPersonDetail: a team member's profile.
 */
public class PersonnelDetailMode {

    private GroupPersonBean groupPerson;

    public GroupPersonBean getGroupPerson() {
        return groupPerson;
    }

    public static class GroupPersonBean {

        /**
         * Image reference as received.
         */
        private String img;
        private String name;
        /**
         * Member type as text; the values it may take are not defined here.
         */
        private String type;
        private String birthday;
        private String projectName;
        private String level;
        private String nativeplace;
        private String coach;
        private String unitName;
        private String unitJob;
        /**
         * Score kept as text, so it can be shown without number parsing.
         */
        private String score;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }

        public String getBirthday() {
            return birthday;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getLevel() {
            return level;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getCoach() {
            return coach;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitJob() {
            return unitJob;
        }

        public String getScore() {
            return score;
        }
    }
}
