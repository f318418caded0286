/*
 * Holds the officials in three levels: the reply, then a group per role and type, then the people
 * in that group. Each level is read-only.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of officeInformation: officials by role.
 */
public class OfficialInfoResultModel {

    private List<ResultListsBean> resultLists;

    public List<ResultListsBean> getResultLists() {
        return resultLists;
    }

    /**
     * One header group: a role, its type, and the people listed under it.
     */
    public static class ResultListsBean {

        private String role;
        private String type;
        private List<ResultListBean> resultList;

        public String getRole() {
            return role;
        }

        public String getType() {
            return type;
        }

        public List<ResultListBean> getResultList() {
            return resultList;
        }

        /**
         * A person holds only a name, a unit job and an img. Callers copy these into the setters
         * of OfficialInfoModel.
         */
        public static class ResultListBean {

            private String name;
            private String unitJob;
            private String img;

            public String getName() {
                return name;
            }

            public String getUnitJob() {
                return unitJob;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
