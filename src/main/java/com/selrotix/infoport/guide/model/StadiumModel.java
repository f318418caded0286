/*
 * Fits a venue into the letter-indexed row type by passing null as the phone, so getPhone always
 * returns null for a venue.
 */
package com.selrotix.infoport.guide.model;

/**
 * A venue of the letter-indexed venue list: its name and venuesId, sorted by the name's pinyin.
 */
public class StadiumModel extends MediaBookModel {

    public StadiumModel(String name, String id) {
        super(name, id, null);
    }
}
