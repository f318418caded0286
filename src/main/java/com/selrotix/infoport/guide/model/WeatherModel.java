/*
 * Mutable holder for one day's weather. Five strings are set through setters and none is parsed or
 * checked, so the temperatures stay text.
 */
package com.selrotix.infoport.guide.model;

/**
 * A day's weather as the guide screens show it: condition text and code, high, low and now.
 */
public class WeatherModel {

    private String cond;
    /**
     * The underscore name gives the accessors getCond_code and setCond_code, and callers must use
     * them as spelled.
     */
    private String cond_code;
    private String max;
    private String min;
    /**
     * Stored as text like max and min, so any arithmetic needs parsing first.
     */
    private String tmp;

    public String getCond() {
        return cond;
    }

    public void setCond(String cond) {
        this.cond = cond;
    }

    public String getCond_code() {
        return cond_code;
    }

    public void setCond_code(String cond_code) {
        this.cond_code = cond_code;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }
}
