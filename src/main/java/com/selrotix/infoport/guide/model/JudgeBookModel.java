/*
 * Mutable row for the judge list, made of four strings. Each field is set through its own setter,
 * with no validation, so any field left unset stays null.
 */
package com.selrotix.infoport.guide.model;

/**
 * A judge's row, with the sport whose sticky header it stands under.
 */
public class JudgeBookModel {

    /**
     * Rows that should share a header need equal sport strings. This class only stores the value
     * and never compares it.
     */
    private String sport;
    private String id;
    private String name;
    private String phone;

    public String getSport() {
        return sport;
    }

    public void setSport(String sport) {
        this.sport = sport;
    }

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
}
