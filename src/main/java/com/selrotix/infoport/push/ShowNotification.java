/*
 * Builds and posts a status-bar notification for a push message, choosing what a tap opens by the
 * message type string. showIsAppLive targets activities directly: type OTHER or an unknown type
 * opens MainActivity, while MY_MESSAGE, ALL_NEWS and PERFORMANCE open a detail screen stacked on
 * MainActivity. showIsNotApplive instead starts the app's launch intent with a Bundle under
 * EXTRA_BUNDLE, so the app does the routing. Both use the int type as the PendingIntent request
 * code and as the notification ID, so a later message with the same type replaces the earlier
 * notification.
 */
package com.selrotix.infoport.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selrotix.infoport.R;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;

public class ShowNotification {
    /**
     * Reassigned on every call and read only within that call.
     */
    private NotificationManager nManager;
    private Notification notification;
    /**
     * 传递过来的额外参数Bundle
     */
    public final static String EXTRA_BUNDLE = "100";
    //推送消息的类型
    //其它消息
    public final static String OTHER = "1";
    //我的消息
    public final static String MY_MESSAGE = "2";
    //所有新闻
    public final static String ALL_NEWS = "3";
    //绩效的内容
    public final static String PERFORMANCE = "4";

    /**
     * 当前程序活着
     *
     * @param context
     * @param title     消息的标题
     * @param type      消息的ID
     * @param content   消息的内容描述
     * @param msgType   消息的类型
     * @param id        消息跳转详情的ID
     * @param extraOne  先预留
     * @param extraTwo  先预留
     */
    public void showIsAppLive(Context context, String title, int type, String content, String msgType,
                              String id, String extraOne, String extraTwo) {
        // 获取NotificationManager实例
        nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        //PendingIntent：这个类用于处理即将发生的意图，
        // 有了它，状态栏的事件和桌面应用快捷行为才能执行
        Intent intent = new Intent(context, MainActivity.class);
        // Starts MainActivity as a new task, and it is the bottom of the two-activity stack built
        // below.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // flags - PendingIntent.FLAG_UPDATE_CURRENT : 如果指定的pendingintent存在保持它的extra data为新的内容
        //  flags - PendingIntent.FLAG_CANCEL_CURRENT : 如果指定的pendingintent已经存在那么保存，新创建一个覆盖
        PendingIntent pIntent = null;
        if (OTHER.equals(msgType)) {//其它消息,直接进入APP
            pIntent = PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        } else {
            // Stays null for any unmatched type string, which falls back to MainActivity alone;
            // otherwise getActivities launches both intents, so back from the detail screen
            // returns to MainActivity.
            Intent morPageIntent = null;
            if (MY_MESSAGE.equals(msgType)) {
                morPageIntent = new Intent(context, MyMessageActivity.class);
            } else if (ALL_NEWS.equals(msgType)) {
                morPageIntent = new Intent(context, NewsDetailActivity.class);
                // The detail screens read the target ID from the "id" extra, while
                // MyMessageActivity gets none.
                morPageIntent.putExtra("id", id);
            } else if (PERFORMANCE.equals(msgType)) {
                morPageIntent = new Intent(context, GradeCollectDetailActivity.class);
                morPageIntent.putExtra("id", id);
            }
            //需要跳转至对应界面,按返回键会回到主界面; 未知的类型直接进入APP
            pIntent = morPageIntent == null ? PendingIntent.getActivity(context, type, intent, PendingIntent.FLAG_UPDATE_CURRENT)
                    : PendingIntent.getActivities(context, type, new Intent[]{intent, morPageIntent},
                    PendingIntent.FLAG_UPDATE_CURRENT);
        }

        // The ticker and the body text both show content, and the fields set after build()
        // override what the builder set.
        notification = new Notification.Builder(context)
                //设置小图标，默认app的图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置状态栏滚动提示文字
                .setTicker(content)
                //设置消息主标题
                .setContentTitle(title)
                // 文本
                .setContentText(content)
                //设置PendingIntent意图
                .setContentIntent(pIntent)
                //显示通知的数量角标,直接显示为1
                .setNumber(1)
                .build();
        //设置flags
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        // Plain assignment drops any defaults the builder set, and the next lines leave only sound
        // plus vibration.
        notification.defaults = Notification.DEFAULT_SOUND;//设置默认的响铃
        // 使用默认的音频流
        notification.audioStreamType = Notification.DEFAULT_ALL;
        // The vibration pattern set below is 0 ms delay, 100 ms on, 200 ms off, 300 ms on, and it
        // needs the VIBRATE permission.
        notification.defaults |= Notification.DEFAULT_VIBRATE;//设置为振动
        // Plain assignment leaves FLAG_AUTO_CANCEL as the only flag, so a tap dismisses the
        // notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // <uses-permission android:name="android.permission.VIBRATE"/>
        notification.vibrate = new long[]{0, 100, 200, 300};
        //以type作为通知ID发出通知
        nManager.notify(type, notification);
    }

    /**
     * 程序不在前台
     *
     * @param context
     * @param title
     * @param type
     * @param content
     * @param msgType
     * @param id
     * @param extraOne
     * @param extraTwo
     */
    public void showIsNotApplive(Context context, String title, int type, String content, String msgType,
                                 String id, String extraOne, String extraTwo) {
        nManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        //只启动app,由app内部根据传递的Bundle决定是否需要跳转
        /**
         * 通过上下文对象获取包管理器对象, 返回一个PackageManager对象
         * 获取启动activity意图的包名对象
         */
        Intent startIntent = context.getPackageManager().getLaunchIntentForPackage("com.selrotix.infoport");
        // NEW_TASK lets the launch start outside an Activity, and RESET_TASK_IF_NEEDED lets an
        // existing app task be reset when it is brought forward.
        startIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        Bundle bundle = new Bundle();
        // The app reads "type", plus "arg1" with the detail ID for ALL_NEWS and PERFORMANCE only;
        // for example, msgType "3" with id "42" gives {type=3, arg1=42}.
        bundle.putString("type", msgType);
        if(ALL_NEWS.equals(msgType)||PERFORMANCE.equals(msgType))bundle.putString("arg1", id);
        // The receiving activity must first fetch the Bundle under the EXTRA_BUNDLE key.
        startIntent.putExtra(EXTRA_BUNDLE, bundle);
        // FLAG_UPDATE_CURRENT swaps in this Bundle when a PendingIntent with the same request code
        // exists, so an older notification of this type opens with the newest extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, type, startIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        notification = new Notification.Builder(context)
                //设置小图标，默认app的图标
                .setSmallIcon(R.mipmap.ic_launcher)
                //设置状态栏滚动提示文字
                .setTicker(content)
                //设置消息主标题
                .setContentTitle(title)
                // 文本
                .setContentText(content)
                //设置PendingIntent意图
                .setContentIntent(pendingIntent)
                //显示通知的数量角标,直接显示为1
                .setNumber(1)
                .build();
        //设置flags
        notification.flags |= Notification.FLAG_AUTO_CANCEL;
        notification.defaults = Notification.DEFAULT_SOUND;//设置默认的响铃
        // 使用默认的音频流
        notification.audioStreamType = Notification.DEFAULT_ALL;
        notification.defaults |= Notification.DEFAULT_VIBRATE;//设置为振动
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        // <uses-permission android:name="android.permission.VIBRATE"/>
        notification.vibrate = new long[]{0, 100, 200, 300};
        // This uses the same ID scheme as showIsAppLive, so either method replaces a notification
        // of that type.
        nManager.notify(type, notification);
    }
}
