package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of addressBookBySelectField: contacts, judges and media whose name matches;
 * type "1" a contact, "2" a judge, else media.
 */
public class AddressBookSearchResultModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String type;
        private String groupPersonId;
        private String name;
        private String phone;

        public String getType() {
            return type;
        }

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
