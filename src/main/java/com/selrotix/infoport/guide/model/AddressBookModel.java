/*
 * Reorders the arguments (name, phone, id) into the parent's order (name, id, phone), so the
 * pinyin sort key is still built from the name.
 */
package com.selrotix.infoport.guide.model;

/**
 * A contact of the address lists: the same letter-indexed row as a media contact, its
 * arguments in another order.
 */
public class AddressBookModel extends MediaBookModel {

    public AddressBookModel(String name, String phone, String id) {
        super(name, id, phone);
    }
}
