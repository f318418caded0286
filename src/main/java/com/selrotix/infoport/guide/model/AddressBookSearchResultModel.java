/*
 * Wraps one list of mixed search hits. Each hit adds a type and a groupPersonId to the judgeId,
 * name and phone it inherits.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of addressBookBySelectField: contacts, judges and media whose name matches;
 * type "1" a contact, "2" a judge, else media. A hit is a name and phone row like a judge's
 * search hit, so JudgeBookSearchAdapter's rows show it.
 */
public class AddressBookSearchResultModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Because it extends the judge search row, a hit can be passed anywhere a
     * JudgeBookSearchModel.ListBean is expected.
     */
    public static class ListBean extends JudgeBookSearchModel.ListBean {

        /**
         * Kept as a raw string with no check here, so a null or unknown value is passed on
         * unchanged.
         */
        private String type;
        private String groupPersonId;

        public String getType() {
            return type;
        }

        public String getGroupPersonId() {
            return groupPersonId;
        }
    }
}
