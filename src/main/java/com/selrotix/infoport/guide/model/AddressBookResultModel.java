/*
 * Wraps the list of contacts in one reply. Each ListBean holds a groupPersonId, a name and a
 * phone, all read-only strings.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of addressBook: the contacts of one type.
 */
public class AddressBookResultModel {

    /**
     * Null rather than empty when nothing assigns it, so callers must check it before looping.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String groupPersonId;
        private String name;
        private String phone;

        public String getGroupPersonId() {
            return groupPersonId;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }
    }
}
