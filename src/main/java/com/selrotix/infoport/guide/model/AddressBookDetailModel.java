/*
 * Holds the detail reply for one contact as a single GroupPersonBean. Every field is a string that
 * can only be read, through its getter. No constructor or setter assigns these fields, so only
 * reflection can fill them.
 */
package com.selrotix.infoport.guide.model;

/**
 * Reply of addressBookById: one contact.
 */
public class AddressBookDetailModel {

    /**
     * Stays null unless reflection sets it, so callers must allow for a null contact.
     */
    private GroupPersonBean groupPerson;

    public GroupPersonBean getGroupPerson() {
        return groupPerson;
    }

    public static class GroupPersonBean {

        /**
         * All eight fields are unchecked strings, and any of them may be null.
         */
        private String img;
        private String name;
        private String phone;
        private String nation;
        private String nativeplace;
        private String unitName;
        private String unitJob;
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

        public String getNation() {
            return nation;
        }

        public String getNativeplace() {
            return nativeplace;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getUnitJob() {
            return unitJob;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
