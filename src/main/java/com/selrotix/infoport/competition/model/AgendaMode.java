/*
 * Extends the sticky-header row model with two plain mutable strings. Both stay null until their
 * setters run, and nothing here checks their values.
 */
package com.selrotix.infoport.competition.model;

import com.selrotix.infoport.home.model.StickyExampleModel;

/**
 * A row of an agenda: a match's id, title and time under its day label, as a results row has
 * them, with its venue and booking state.
 */
public class AgendaMode extends StickyExampleModel {

    private String address;
    private String state;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
