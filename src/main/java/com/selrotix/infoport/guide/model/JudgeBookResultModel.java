package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of judgeBook: the judges by sport.
 */
public class JudgeBookResultModel {

    private List<ResultListsBean> resultLists;

    public List<ResultListsBean> getResultLists() {
        return resultLists;
    }

    public static class ResultListsBean {

        private String projectName;
        private List<ListBean> list;

        public String getProjectName() {
            return projectName;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String judgeId;
            private String name;
            private String phone;

            public String getJudgeId() {
                return judgeId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
