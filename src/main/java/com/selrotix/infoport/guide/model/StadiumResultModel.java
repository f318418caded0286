/*
 * Wraps the list of venues in one reply. Each row holds only a venuesId and a name.
 */
package com.selrotix.infoport.guide.model;

import java.util.List;

/**
 * Reply of gameVenues: the venues (those matching selectField when it is sent).
 */
public class StadiumResultModel {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * This id is what later identifies the venue. It is kept as an opaque string.
         */
        private String venuesId;
        private String name;

        public String getVenuesId() {
            return venuesId;
        }

        public String getName() {
            return name;
        }
    }
}
