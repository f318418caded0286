/*
 * Holds the matching judges as a flat list of read-only rows. The fields are not validated, so any
 * of them may be null.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of judgeBookBySelectField: the judges whose name matches.
 */
public class JudgeBookSearchModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Also the parent of AddressBookSearchResultModel.ListBean and the element type of
     * JudgeBookResultModel's grouped lists, so changing a field here changes all three.
     */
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
