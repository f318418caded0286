/*
 * Shows sent messages in the same rows as received ones; it adds nothing to MyReceiveAdapter but
 * its own type.
 */
package com.selrotix.infoport.vip.view.adapter;

import android.content.Context;

import com.selrotix.infoport.vip.model.MyMessageMode;

import java.util.List;

/**
 * Sent notices: the same rows as received ones, the server names the receivers as who.
 */
public class MySendAdapter extends MyReceiveAdapter {

    public MySendAdapter(Context context, List<MyMessageMode.ContentlistBean> list) {
        super(context, list);
    }
}
