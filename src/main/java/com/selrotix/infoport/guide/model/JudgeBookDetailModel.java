/*
 * Holds the detail reply for one judge as a single read-only JudgeBean. No constructor or setter
 * fills the fields, so any of them may be null.
 */
package com.selrotix.infoport.guide.model;

/**
 * Reply of judgeBookById: one judge.
 */
public class JudgeBookDetailModel {

    private JudgeBean judge;

    public JudgeBean getJudge() {
        return judge;
    }

    /**
     * The same shape as the media detail bean, except that projectName takes the place of
     * mediaName.
     */
    public static class JudgeBean {

        private String img;
        private String name;
        private String phone;
        private String projectName;
        private String remarks;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
