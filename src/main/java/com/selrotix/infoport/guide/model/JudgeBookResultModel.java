/*
 * Holds the judges grouped by project name. Each group holds its own list of judge rows.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of judgeBook: the judges by sport, each as a search finds them.
 */
public class JudgeBookResultModel {

    private List<ResultListsBean> resultLists;

    public List<ResultListsBean> getResultLists() {
        return resultLists;
    }

    public static class ResultListsBean {

        private String projectName;
        /**
         * Reuses the search hit type, so a grouped judge carries a judgeId, a name and a phone,
         * just like a search result.
         */
        private List<JudgeBookSearchModel.ListBean> list;

        public String getProjectName() {
            return projectName;
        }

        public List<JudgeBookSearchModel.ListBean> getList() {
            return list;
        }
    }
}
