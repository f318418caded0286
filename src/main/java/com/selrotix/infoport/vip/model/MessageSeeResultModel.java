/*
 * Holds the recipient reply in three levels: the whole reply, its groups and each group's people,
 * each level with its own isCheck. Groups and people can be changed through setters. Both
 * implement Serializable, so they can travel in an Intent or Bundle as Serializable extras.
 */
package com.selrotix.infoport.vip.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Reply of selectReceivePerson: who may receive a notice, by group; isCheck "1" when chosen.
 */
public class MessageSeeResultModel {

    private String isCheck;
    private List<ResultListsBean> resultLists;

    public String getIsCheck() {
        return isCheck;
    }

    public List<ResultListsBean> getResultLists() {
        return resultLists;
    }

    /**
     * list is declared as ArrayList, which is Serializable, unlike the List interface, so a group
     * serializes together with its members.
     */
    public static class ResultListsBean implements Serializable {

        private String groupName;
        private String isCheck;
        private String state;
        private ArrayList<ListBean> list;

        public String getGroupName() {
            return groupName;
        }

        public String getIsCheck() {
            return isCheck;
        }

        /**
         * The setters on isCheck and state let the screen keep the user's choices in the model.
         */
        public void setIsCheck(String isCheck) {
            this.isCheck = isCheck;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public ArrayList<ListBean> getList() {
            return list;
        }

        /**
         * MessageSearchResultModel extends this class, so a person found by name carries the same
         * four fields as a group member.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String name;
            private String phone;
            private String isCheck;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPhone() {
                return phone;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public String getIsCheck() {
                return isCheck;
            }

            public void setIsCheck(String isCheck) {
                this.isCheck = isCheck;
            }
        }
    }
}
