/*
 * Tests the my tab and the screens it opens: cache size and clearing, password change and its
 * checks, bookings, followed sports, collected news, notices and logging out. The helpers wait
 * until a RecyclerView has bound its last row, then read one text view from every row as a
 * comma-separated string. tapBeforeReply shares a lock on the test's server object with that
 * server, so a second tap can be kept waiting until the first tap's reply has changed the list.
 * Every test stores its user first, then opens the screen either directly or through the my tab.
 */
package com.selrotix.infoport.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.view.activity.CompetitionDetailActivity;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailActivity;
import com.selrotix.infoport.home.view.activity.SendMessageActivity;
import com.selrotix.infoport.login.view.activity.LoginActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.vip.view.activity.MyAttentionActivity;
import com.selrotix.infoport.vip.view.activity.MyCollectActivity;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;
import com.selrotix.infoport.vip.view.activity.MySubscribeActivity;
import com.selrotix.infoport.vip.view.activity.UpdatePasswordActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.util.StringJoiner;

/**
 * The my tab and its screens. Seed: u1 booked m6 (today) and m8 (tomorrow); u2 (password
 * 654321) follows s1 田径 and s3 球类项目 and collected the news n2 and n5.
 */
public class VipTest extends AppCase {
    /**
     * LocalDate.now().toString() gives a yyyy-MM-dd date, which is passed through
     * AppUtil.subDatetxt so it matches the list headers. It is computed once when the class loads.
     */
    private static final String TODAY = AppUtil.subDatetxt(LocalDate.now().toString());

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    private static String dialogText() {
        // text is called on the title view itself, which works because View.findViewById returns
        // the view when the id is its own.
        return ShadowDialog.getLatestDialog() == null ? "" : text(ShadowDialog.getLatestDialog().findViewById(R.id.title_txt), R.id.title_txt);
    }

    /** Taps in turn, each once what the one before posted (a commit, the re-enabling of taps) is done. */
    private static void tap(View... views) {
        for (View view : views) {
            view.performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static void saysAfterTap(View view, String said) {
        // The clock moves two seconds before each tap, so taps made back to back in a test are not
        // too close together.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        waitFor(() -> said.equals(dialogText()));
    }

    /** The list's rows once it holds count of them, as the RecyclerView lays them out. */
    private static RecyclerView list(Activity screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waiting for the holder at count - 1 as well as for the count means every row up to the
        // last one is bound before row() is used.
        waitFor(() -> list.getAdapter().getItemCount() == count && list.findViewHolderForAdapterPosition(count - 1) != null);
        return list;
    }

    private static View row(RecyclerView list, int position) {
        // This row does not scroll, so it only works for positions already laid out, which is why
        // callers go through list() first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A view's texts in the list's rows, "-" where hidden. */
    private static String rows(RecyclerView list, int id) {
        StringJoiner rows = new StringJoiner(",");
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View view = row(list, i).findViewById(id);
            // Hidden views show as "-", so a row's place in the string stays fixed; the sticky
            // headers then read as a date, "-", and another date.
            rows.add(view.isShown() ? ((TextView) view).getText() : "-");
        }
        return rows.toString();
    }

    /**
     * Taps first, waits until the server has taken the id out of the user's list (first's reply is
     * on its way), then taps second, whose request the server holds until first's reply has
     * removed a row of the two.
     */
    private static void tapBeforeReply(View first, String list, String id, View second, RecyclerView rows) throws InterruptedException {
        first.performClick();
        JsonObject body = new JsonObject();
        body.addProperty("userId", AppUtil.getUserId(first.getContext()));
        // The poll gives up after about ten seconds, 1000 rounds of 10 ms, and carries on even if
        // the id is still in the list.
        for (int i = 0; i < 1000; i++) {
            synchronized (server) {
                // The server's data is read under the same lock the server uses, so a half-applied
                // change is never seen.
                if (!server.user(body).getAsJsonArray(list).contains(new JsonPrimitive(id))) {
                    break;
                }
            }
            Thread.sleep(10);
        }
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        // The lock is held through the second click and the wait, so the count can fall to 1 only
        // because of the first reply; the second request is answered after the lock is released.
        synchronized (server) {
            second.performClick();
            waitFor(() -> rows.getAdapter().getItemCount() == 1);
        }
    }

    /** The my tab of the main screen. */
    private static View vipTab(MainActivity main) {
        tap(main.findViewById(R.id.tab_vip));
        // The my tab's fragment is found by the tag "tab3" after the tap has been committed.
        return main.getSupportFragmentManager().findFragmentByTag("tab3").getView();
    }

    /** The screen that an entry of the user's my tab opens. */
    private static <T extends Activity> T open(String userId, int permissions, int entry, Class<T> type) {
        loggedIn(userId, permissions);
        MainActivity main = launch(MainActivity.class, null);
        tap(vipTab(main).findViewById(entry));
        return next(main, type);
    }

    private static void fill(Activity screen, String... texts) {
        // The texts go in order into the old password, the new password and the confirmation, so
        // at least three are needed.
        int[] ids = {R.id.password, R.id.new_password, R.id.new_passwords};
        for (int i = 0; i < ids.length; i++) {
            ((EditText) screen.findViewById(ids[i])).setText(texts[i]);
        }
    }

    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = launch(LoginActivity.class, null);
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void fourthTabShowsTheUsersPageAndClearsTheCache() throws Exception {
        loggedIn("u1", 0);
        SendMessageActivity send = launch(SendMessageActivity.class, null);
        ((EditText) send.findViewById(R.id.msg_content)).setText("下午三点开会");
        tap(send.findViewById(R.id.send));
        waitFor(send::isFinishing);

        // u2 is stored with permission 0, and the assertion below shows the loaded page has
        // changed it to 1.
        loggedIn("u2", 0);
        File cached = new File(send.getCacheDir(), "picture");
        // 3 * 1024 * 1024 / 2 is 1572864 bytes, which the page shows as "1.5 M".
        Files.write(cached.toPath(), new byte[3 * 1024 * 1024 / 2]);
        MainActivity main = launch(MainActivity.class, null);
        View page = vipTab(main);
        waitFor(() -> page.findViewById(R.id.redpoint_img).isShown());
        assertEquals(1, SharedPreferencesUtils.get(main, "permissions", 0));
        assertEquals(R.mipmap.defalt_head, shadowOf(((ImageView) page.findViewById(R.id.headImg)).getDrawable()).getCreatedFromResId());
        assertEquals("1.5 M", text(page, R.id.cachesize));

        // Clearing the cache deletes the file, resets the size to "0 M", and shows a dialog.
        tap(page.findViewById(R.id.clear_cache));
        assertEquals("0 M", text(page, R.id.cachesize));
        assertEquals("清除成功", dialogText());
        assertFalse(cached.exists());
    }

    @Test
    public void passwordChangeNeedsTheOldPasswordAndTheNewOneLogsIn() {
        UpdatePasswordActivity change = open("u2", 1, R.id.update_password, UpdatePasswordActivity.class);
        assertEquals("修改密码|确定", text(change, R.id.toolbar_title) + "|" + text(change, R.id.toolbar_subtitle));
        // A wrong old password gets a failure dialog; only the correct one changes the password.
        fill(change, "123456", "111111", "111111");
        change.getSubTitle().performClick();
        waitFor(() -> "修改失败!".equals(dialogText()));
        fill(change, "654321", "111111", "111111");
        change.getSubTitle().performClick();
        waitFor(() -> "修改成功!".equals(dialogText()));

        // The stored user id is emptied so that LoginActivity shows its form instead of skipping
        // it.
        SharedPreferencesUtils.put(change, "userId", "");
        LoginActivity old = logIn("13800000002", "654321");
        waitFor(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(old.isFinishing());
        LoginActivity login = logIn("13800000002", "111111");
        waitFor(login::isFinishing);
        assertEquals("u2", AppUtil.getUserId(login));
    }

    @Test
    public void eachEmptyPasswordFieldAndTwoDifferentNewOnesAreRefused() {
        loggedIn("u2", 1);
        UpdatePasswordActivity change = launch(UpdatePasswordActivity.class, null);
        String[][] fields = {{"", "", ""}, {"654321", "", ""}, {"654321", "111111", ""}, {"654321", "111111", "222222"}};
        String[] says = {"请输入原密码", "请输入新密码", "请确认新密码", "输入的新密码不相同"};
        for (int i = 0; i < says.length; i++) {
            // The four cases are tried in order. Each one gets a different toast before any
            // request is made, which is why no wait is needed between them.
            fill(change, fields[i]);
            change.getSubTitle().performClick();
            assertEquals(says[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aBookingFromTheMatchListShowsAndIsCancelledOrDeleted() {
        loggedIn("u1", 0);
        RealtimeActivity today = launch(RealtimeActivity.class, null);
        // Booking row 3 of today's five matches adds m5, so the bookings list holds three rows.
        saysAfterTap(row(list(today, R.id.realtime_recycle, 5), 3).findViewById(R.id.state), "预约成功!");

        MySubscribeActivity bookings = open("u1", 0, R.id.my_subscribe, MySubscribeActivity.class);
        RecyclerView list = list(bookings, R.id.my_sub_recyclerView, 3);
        assertEquals("举重 男子61公斤级决赛,射击 女子10米气步枪决赛,篮球 男子U18决赛", rows(list, R.id.title));
        String tomorrow = AppUtil.subDatetxt(LocalDate.now().plusDays(1).toString()) + " 19:00:00";
        // The first two bookings fall on the same day, so the second row's header is hidden; the
        // third row falls on the next day.
        assertEquals(TODAY + " 15:00:00,-," + tomorrow, rows(list, R.id.tv_sticky_header_view));
        assertEquals("1-0|3-1|2-2", row(list, 0).getTag() + "|" + row(list, 1).getTag() + "|" + row(list, 2).getTag());
        assertEquals(TODAY + " 15:00:00", text(bookings, R.id.tv_sticky_header_view));
        row(list, 0).findViewById(R.id.rl_content_wrapper).performClick();
        assertEquals("m5", next(bookings, RealtimeDetailActivity.class).getIntent().getStringExtra("id"));

        // Cancelling row 0 leaves two rows, and deleting the new row 1 then leaves only the
        // shooting final.
        saysAfterTap(row(list, 0).findViewById(R.id.state), "成功取消预约!");
        list(bookings, R.id.my_sub_recyclerView, 2);
        saysAfterTap(row(list, 1).findViewById(R.id.delete), "删除成功!");
        list(bookings, R.id.my_sub_recyclerView, 1);
        assertEquals("射击 女子10米气步枪决赛", rows(list, R.id.title));
        // A fresh bookings screen shows the same single row, so both changes reached the server.
        assertEquals("射击 女子10米气步枪决赛", rows(list(launch(MySubscribeActivity.class, null), R.id.my_sub_recyclerView, 1), R.id.title));
    }

    @Test
    public void followedSportsShowOpenTheirPageAndUnfollow() {
        MyAttentionActivity follows = open("u2", 1, R.id.my_attention, MyAttentionActivity.class);
        RecyclerView tiles = list(follows, R.id.attention_recycle, 2);
        assertEquals("田径,球类项目", rows(tiles, R.id.name));
        row(tiles, 0).performClick();
        // Tapping a tile stores its sport id under PROJECTSORTID before the competition screen
        // opens.
        assertEquals("s1", SharedPreferencesUtils.get(follows, "PROJECTSORTID", ""));
        next(follows, CompetitionDetailActivity.class);

        // unfold shows the tile's follow button; after the unfollow, the remaining tile is back to
        // folded.
        row(tiles, 0).findViewById(R.id.unfold).performClick();
        row(tiles, 0).findViewById(R.id.attention).performClick();
        waitFor(() -> "取消关注成功!".equals(dialogText()));
        assertEquals("球类项目", rows(list(follows, R.id.attention_recycle, 1), R.id.name));
        assertTrue(row(tiles, 0).findViewById(R.id.unfold).isShown());
        assertFalse(row(tiles, 0).findViewById(R.id.attention_lv).isShown());
        assertEquals("球类项目", rows(list(launch(MyAttentionActivity.class, null), R.id.attention_recycle, 1), R.id.name));
    }

    @Test
    public void twoRemovalsBeforeTheFirstReplyRemoveBothRows() throws Exception {
        loggedIn("u1", 0);
        MySubscribeActivity bookings = launch(MySubscribeActivity.class, null);
        RecyclerView list = list(bookings, R.id.my_sub_recyclerView, 2);
        // Row 0 is cancelled (m6) and row 1 is deleted before the first reply, and both rows go.
        tapBeforeReply(row(list, 0).findViewById(R.id.state), "booked", "m6", row(list, 1).findViewById(R.id.delete), list);
        waitFor(() -> bookings.findViewById(R.id.empty).isShown());

        loggedIn("u2", 1);
        MyAttentionActivity follows = launch(MyAttentionActivity.class, null);
        RecyclerView tiles = list(follows, R.id.attention_recycle, 2);
        // Both tiles are unfolded first, with an idle between the two taps, so each tile's follow
        // button can be tapped.
        tap(row(tiles, 0).findViewById(R.id.unfold), row(tiles, 1).findViewById(R.id.unfold));
        tapBeforeReply(row(tiles, 0).findViewById(R.id.attention), "follows", "s1", row(tiles, 1).findViewById(R.id.attention), tiles);
        waitFor(() -> follows.findViewById(R.id.empty).isShown());

        MyCollectActivity collected = launch(MyCollectActivity.class, null);
        RecyclerView news = list(collected, R.id.collect_recycle, 2);
        tapBeforeReply(row(news, 0).findViewById(R.id.delete), "collected", "n2", row(news, 1).findViewById(R.id.delete), news);
        waitFor(() -> collected.findViewById(R.id.empty).isShown());
    }

    @Test
    public void noticesShowOneTabAfterTheScreenIsRecreated() {
        loggedIn("u2", 1);
        ActivityController<MyMessageActivity> notices = Robolectric.buildActivity(MyMessageActivity.class).setup();
        // After the recreate, exactly one child of main_frame should be shown.
        notices.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup frame = notices.get().findViewById(R.id.main_frame);
        int shown = 0;
        for (int i = 0; i < frame.getChildCount(); i++) {
            shown += frame.getChildAt(i).isShown() ? 1 : 0;
        }
        assertEquals(1, shown);
    }

    @Test
    public void collectedNewsShowOpenTheNewsAndAreUncollected() {
        MyCollectActivity collected = open("u2", 1, R.id.my_collect, MyCollectActivity.class);
        RecyclerView list = list(collected, R.id.collect_recycle, 2);
        assertEquals("田径女子跳远决赛我省选手夺银,志愿者服务队走进运动员村|2018-08-24 17:45:00", rows(list, R.id.title) + "|" + text(row(list, 0), R.id.time));

        ((View) row(list, 0).findViewById(R.id.title).getParent()).performClick();
        Intent read = shadowOf(collected).getNextStartedActivity();
        NewsDetailActivity news = launch(NewsDetailActivity.class, read);
        assertEquals("n2", read.getStringExtra("id"));
        waitFor(() -> "田径女子跳远决赛我省选手夺银".equals(text(news, R.id.title_txt)));
        news.getSubImg().performClick();
        waitFor(() -> "取消收藏成功!".equals(dialogText()));
        // Handing back a cancelled result makes the list reload without n2.
        shadowOf(collected).receiveResult(read, Activity.RESULT_CANCELED, null);
        assertEquals("志愿者服务队走进运动员村", rows(list(collected, R.id.collect_recycle, 1), R.id.title));

        // Deleting the last row empties the list, and a fresh screen shows it empty too.
        row(list, 0).findViewById(R.id.delete).performClick();
        waitFor(() -> collected.findViewById(R.id.empty).isShown());
        assertEquals("取消收藏成功!", dialogText());
        MyCollectActivity again = launch(MyCollectActivity.class, null);
        waitFor(() -> again.findViewById(R.id.empty).isShown());
    }

    @Test
    public void logOutAsksThenShowsTheLoginScreenAndStartingAgainToo() {
        loggedIn("u1", 0);
        MainActivity main = launch(MainActivity.class, null);
        tap(vipTab(main).findViewById(R.id.exit));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确认退出登录?", text(confirm.findViewById(R.id.message), R.id.message));
        // button2 of the confirm dialog is the one that logs out.
        confirm.findViewById(R.id.button2).performClick();
        waitFor(main::isFinishing);

        assertEquals("", AppUtil.getUserId(main));
        // Logging out clears the user id and sets enter to true, so a later LoginActivity keeps
        // showing the form.
        assertEquals(true, SharedPreferencesUtils.get(main, "enter", false));
        LoginActivity login = next(main, LoginActivity.class);
        assertFalse(login.isFinishing());
        LoginActivity again = launch(LoginActivity.class, null);
        assertFalse(again.isFinishing());
        assertEquals("登录", text(again, R.id.toolbar_title));
    }
}
