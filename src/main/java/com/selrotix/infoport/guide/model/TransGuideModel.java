/*
 * Holds the traffic guide reply as one read-only bean with a title, a date and the detail text.
 */
package com.selrotix.infoport.guide.model;

/**
 * Reply of traffic: the traffic guide.
 */
public class TransGuideModel {

    private TrafficBean traffic;

    public TrafficBean getTraffic() {
        return traffic;
    }

    public static class TrafficBean {

        private String title;
        private String createDate;
        /**
         * Kept as a raw string. Nothing here parses it or checks its format.
         */
        private String detail;

        public String getTitle() {
            return title;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDetail() {
            return detail;
        }
    }
}
