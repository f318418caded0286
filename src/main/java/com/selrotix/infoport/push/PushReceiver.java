/*
 * Reads four string extras from the broadcast and passes them to ShowNotification. The method it
 * calls depends on whether the app's process is alive.
 */
package com.selrotix.infoport.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selrotix.infoport.utils.SystemUtils;

/**
 * Takes a pushed message (extras title, content, msgType "1"-"4", id) and posts its notification:
 * while the app runs, one that opens the target over the main screen, else one that starts the
 * app, which then opens it. The push SDK that would deliver the messages is not served (README);
 * a broadcast to this receiver delivers them.
 */
public class PushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing extra is null, and msgType must hold a number, since Integer.parseInt throws
        // NumberFormatException for null or non-numeric text.
        String msgType = intent.getStringExtra("msgType");
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        String id = intent.getStringExtra("id");
        // The type is the notification's id, so a new message of a type replaces the one shown.
        if (SystemUtils.isAppAlive(context, context.getPackageName())) {
            // msgType is passed twice, as the int id and as text; the last two arguments are
            // always null here.
            new ShowNotification().showIsAppLive(context, title, Integer.parseInt(msgType), content, msgType, id, null, null);
        } else {
            new ShowNotification().showIsNotApplive(context, title, Integer.parseInt(msgType), content, msgType, id, null, null);
        }
    }
}
