/*
 * Holds the detail reply for one venue: its title, date and detail text, plus a position given as
 * two strings. All fields are read-only and may be null.
 */
package com.selrotix.infoport.guide.model;

/**
 * Reply of gameVenuesById: a venue's page and position.
 */
public class StadiumDetailModel {

    private VenuesBean venues;

    public VenuesBean getVenues() {
        return venues;
    }

    public static class VenuesBean {

        private String title;
        private String createDate;
        private String detail;
        /**
         * The coordinates are kept as strings. Turning them into numbers, for example with
         * Double.valueOf, throws on null or non-numeric text.
         */
        private String lng;
        private String lat;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDetail() {
            return detail;
        }

        public String getLng() {
            return lng;
        }

        public String getLat() {
            return lat;
        }
    }
}
