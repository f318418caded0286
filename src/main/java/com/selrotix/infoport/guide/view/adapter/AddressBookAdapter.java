/*
 * Shows address-book rows through MediaBookAdapter, whose constructor receives the caller's list
 * as is.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;

import com.selrotix.infoport.guide.model.AddressBookModel;

import java.util.ArrayList;

/**
 * The address lists' letter-indexed rows: an AddressBookModel is a MediaBookModel, so these are
 * MediaBookAdapter's rows.
 */
public class AddressBookAdapter extends MediaBookAdapter {

    @SuppressWarnings("unchecked")
    public AddressBookAdapter(Context context, ArrayList<AddressBookModel> list) {
        // The raw cast only gets past the generic parameter check; the parent gets the same list
        // object, not a copy.
        super(context, (ArrayList) list);
    }
}
