/*
 * Checks that a push broadcast posts a notification and that tapping it leads to the right screen.
 * The helper sends the app's own PUSH action with a title, a content, a type and an optional id,
 * then reads the notification whose id is the type as a number. When the faked running task has
 * MainActivity on top, the tap's intent is a stack of the main screen and then the target.
 * Otherwise the tap starts LoginActivity, which moves on to the main screen and then to the
 * target.
 */
package com.selrotix.infoport.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.login.view.activity.LoginActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * A pushed message, delivered by a broadcast, posts a notification whose tap opens its target.
 */
public class PushTest extends AppCase {
    /**
     * The application is fetched once, when the class loads, and shared by all the tests.
     */
    private static final Application app = RuntimeEnvironment.getApplication();

    private static Notification push(String msgType, String id) {
        // setPackage keeps the broadcast inside the app's own package, and idling the main looper
        // lets the receiver run before the notification is read.
        app.sendBroadcast(new Intent("com.selrotix.infoport.PUSH").setPackage(app.getPackageName())
                .putExtra("title", "通知").putExtra("content", "新消息").putExtra("msgType", msgType).putExtra("id", id));
        shadowOf(Looper.getMainLooper()).idle();
        // The notification id is the message type, so "3" is read as id 3; a type that is not a
        // number would throw NumberFormatException here.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(Integer.parseInt(msgType));
    }

    private static void newsShows(NewsDetailActivity news) {
        waitFor(() -> "乒乓球男子单打决赛今晚开打".equals(((TextView) news.findViewById(R.id.title_txt)).getText().toString()));
    }

    @Test
    public void whileTheAppRunsTheTapOpensTheNewsOverMain() {
        loggedIn("u1", 0);
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        // The faked task list tells the app that MainActivity is in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        Intent[] stack = shadowOf(push("3", "n1").contentIntent).getSavedIntents();
        assertEquals(MainActivity.class.getName(), stack[0].getComponent().getClassName());
        newsShows(launch(NewsDetailActivity.class, stack[1]));

        // a type the app doesn't know opens the main screen
        Intent[] other = shadowOf(push("5", null).contentIntent).getSavedIntents();
        assertEquals(1, other.length);
        assertEquals(MainActivity.class.getName(), other[0].getComponent().getClassName());
    }

    @Test
    public void otherwiseTheTapStartsTheAppWhichOpensTheTarget() {
        loggedIn("u1", 0);
        Intent start = shadowOf(push("3", "n1").contentIntent).getSavedIntent();
        // Launching LoginActivity with the saved intent goes on to the main screen, which then
        // opens the news item n1.
        MainActivity main = next(launch(LoginActivity.class, start), MainActivity.class);
        newsShows(next(main, NewsDetailActivity.class));

        // Type 2 leads to the notices screen, and type 4 leads to a result detail screen that
        // keeps the id m1.
        next(next(launch(LoginActivity.class, shadowOf(push("2", null).contentIntent).getSavedIntent()), MainActivity.class), MyMessageActivity.class);
        GradeCollectDetailActivity result = next(next(launch(LoginActivity.class, shadowOf(push("4", "m1").contentIntent).getSavedIntent()), MainActivity.class), GradeCollectDetailActivity.class);
        assertEquals("m1", result.getIntent().getStringExtra("id"));
    }
}
