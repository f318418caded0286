/*
 * Shows address-book search hits through JudgeBookSearchAdapter, handing the caller's list to its
 * constructor.
 */
package com.selrotix.infoport.guide.view.adapter;

import android.content.Context;

import com.selrotix.infoport.guide.model.AddressBookSearchResultModel;

import java.util.ArrayList;

/**
 * The address book's search hits, name and phone: a hit is a JudgeBookSearchModel.ListBean, so
 * these are JudgeBookSearchAdapter's rows.
 */
public class AddressBookSearchAdapter extends JudgeBookSearchAdapter {

    @SuppressWarnings("unchecked")
    public AddressBookSearchAdapter(Context context, ArrayList<AddressBookSearchResultModel.ListBean> list) {
        // The raw cast bypasses the generic parameter check, so the parent receives the caller's
        // list object itself.
        super(context, (ArrayList) list);
    }
}
