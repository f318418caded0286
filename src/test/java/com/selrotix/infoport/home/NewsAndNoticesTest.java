/*
 * Robolectric tests that drive the home tab, the paged news list, a news item's collect star, and
 * the sending and reading of notices against the seeded server data. Each test stores a logged-in
 * user with a permission level, opens a screen, and waits for the asynchronous replies before it
 * asserts anything. The static helpers do the repeated steps: they bring a row into view, read the
 * resource id behind an image, check the next started intent, and feed a drag to the refresh
 * layout. Some tests edit the server's JSON in place to force a refused send or a person shared by
 * two groups.
 */
package com.selrotix.infoport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.model.NewsMoreMode;
import com.selrotix.infoport.home.view.activity.CheesePeopleActivity;
import com.selrotix.infoport.home.view.activity.GradeCollectActivity;
import com.selrotix.infoport.home.view.activity.NewsDetailActivity;
import com.selrotix.infoport.home.view.activity.NewsMoreActivity;
import com.selrotix.infoport.home.view.activity.RealtimeActivity;
import com.selrotix.infoport.home.view.activity.SendMessageActivity;
import com.selrotix.infoport.home.view.activity.TomorrowActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.pull.PullableListView;
import com.selrotix.infoport.vip.view.activity.MyMessageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The home tab, the news pages and a news item's collecting (seed/news.json), and notices from u1
 * (may publish) to the others.
 */
public class NewsAndNoticesTest extends AppCase {

    /**
     * A RecyclerView binds holders only for positions inside its laid-out window, and
     * findViewHolderForAdapterPosition returns null for any other position. Scrolling first and
     * then waiting for a holder makes sure the final lookup has a view to return.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * getCreatedFromResId gives the resource id that the drawable was inflated from, so assertions
     * compare against R.mipmap ids instead of pixels. This overload takes an Activity and the next
     * one takes a View, because each type has its own findViewById.
     */
    private static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static int icon(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * getNextStartedActivity takes the intent off the queue, so repeated calls check successive
     * starts in the order they happened. Passing null for id asserts that the intent carries no
     * "id" extra, as with the four shortcut screens.
     */
    private static void startedFrom(Activity from, Class<?> type, String id) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("id"));
    }

    /** The home tab once the news and the user's rights have come. */
    private static RecyclerView home(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.home_recycle);
        // Both conditions are checked in one wait because either one may become true first; seven
        // is the row count the tests index into, with the banner at 0 and the more link at 6.
        waitFor(() -> list.getAdapter().getItemCount() == 7 && main.findViewById(R.id.toolbar_subimg).isShown());
        return list;
    }

    /** A finger drag over the news pages from the list's top or its end. */
    private static void pull(NewsMoreActivity screen, boolean up) {
        // With up true, the list selects its last row and the finger moves from y 400 to 100,
        // which loads the next page. With up false, it selects row 0 and drags from 100 to 400,
        // which reloads the first page.
        PullableListView list = screen.findViewById(R.id.listview);
        // Idling first lets the list finish its pending layout before setSelection moves it to an
        // edge.
        shadowOf(Looper.getMainLooper()).idle();
        list.setSelection(up ? list.getCount() - 1 : 0);
        // The drag is sent only after the list reports that it can be pulled that way, so it
        // begins from the edge that was just selected.
        waitFor(up ? list::canPullUp : list::canPullDown);
        View layout = screen.findViewById(R.id.refresh_view);
        long now = SystemClock.uptimeMillis();
        float[] ys = up ? new float[]{400, 250, 100} : new float[]{100, 250, 400};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 3; i++) {
            // All three events share one down time and one event time and keep x at 100; only the
            // action and y change between them.
            layout.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 100, ys[i], 0));
        }
    }

    /** A tap on a ButterKnife view, whose next tap waits for the main looper. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void send(SendMessageActivity screen, String notice) {
        ((EditText) screen.findViewById(R.id.msg_content)).setText(notice);
        tap(screen.findViewById(R.id.send));
    }

    /**
     * Returns an empty string until some dialog has been shown, so a wait can poll this before the
     * first dialog exists without a null check.
     */
    private static String dialogText() {
        return ShadowDialog.getLatestDialog() == null ? "" : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_txt)).getText().toString();
    }

    @Test
    public void homeTabShowsBannerNewsAndShortcuts() {
        // u2 is stored with permission 1.
        loggedIn("u2", 1);
        MainActivity main = launch(MainActivity.class, null);
        RecyclerView list = home(main);
        View banner = row(list, 0);

        assertEquals("第二届青年运动会开幕", text(banner, R.id.title));
        // The pager is the first child of the flash view; moving it to page 1 swaps the banner
        // title to the second ad's title.
        ViewPager pages = (ViewPager) ((ViewGroup) banner.findViewById(R.id.flash_view)).getChildAt(0);
        assertEquals(2, pages.getAdapter().getCount());
        pages.setCurrentItem(1);
        assertEquals("游泳队首日两金", text(banner, R.id.title));
        // The loop below clicks child views by index, so it waits until both pages are attached.
        waitFor(() -> pages.getChildCount() == 2);
        // each page opens its ad's news, whatever order the pager keeps its pages in
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            pages.getChildAt(i).performClick();
            opened.add(shadowOf(main).getNextStartedActivity().getStringExtra("id"));
        }
        // The set comparison ignores the order of the pages, and it also fails if two pages open
        // the same news item.
        assertEquals(new HashSet<>(Arrays.asList("n6", "n4")), opened);

        assertEquals("乒乓球男子单打决赛今晚开打", text(row(list, 1), R.id.title));
        assertEquals("2018-08-23 11:00:00", text(row(list, 5), R.id.time));
        row(list, 5).performClick();
        startedFrom(main, NewsDetailActivity.class, "n5");

        int[] buttons = {R.id.btn_one, R.id.btn_two, R.id.btn_three, R.id.btn_four};
        Class<?>[] screens = {RealtimeActivity.class, TomorrowActivity.class, GradeCollectActivity.class, MyMessageActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            // The banner row is fetched again on each pass because the earlier row(list, 5)
            // scrolled it away.
            row(list, 0).findViewById(buttons[i]).performClick();
            startedFrom(main, screens[i], null);
        }
    }

    @Test
    public void moreOpensNewsPagesAndPullingLoadsThem() {
        loggedIn("u1", 0);
        MainActivity main = launch(MainActivity.class, null);
        // Row 6 of the home list holds the more link.
        row(home(main), 6).findViewById(R.id.more).performClick();
        NewsMoreActivity more = next(main, NewsMoreActivity.class);
        PullableListView list = more.findViewById(R.id.listview);
        // The first page holds 10 news items.
        waitFor(() -> list.getCount() == 10);

        // One upward pull appends the next page, which brings the count to 12. A second upward
        // pull finds nothing more, shows the end-of-list toast and leaves the count at 12.
        pull(more, true);
        waitFor(() -> list.getCount() == 12);
        assertEquals("代表团出征仪式举行", ((NewsMoreMode.NewsListBean) list.getItemAtPosition(11)).getTitle());
        pull(more, true);
        waitFor(() -> "只有这么多了~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(12, list.getCount());
        // A downward pull reloads only the first page, so the count falls back from 12 to 10.
        pull(more, false);
        waitFor(() -> list.getCount() == 10);

        // Position 2 of the reloaded list is the news item n3.
        list.performItemClick(null, 2, 0);
        startedFrom(more, NewsDetailActivity.class, "n3");
    }

    @Test
    public void starCollectsTheNewsAndASecondTapUncollectsIt() {
        loggedIn("u1", 0);
        NewsDetailActivity detail = launch(NewsDetailActivity.class, new Intent().putExtra("id", "n2"));
        View screen = detail.getWindow().getDecorView();
        waitFor(() -> "田径女子跳远决赛我省选手夺银".equals(text(screen, R.id.title_txt)));

        assertEquals("2018-08-24 17:45:00", text(screen, R.id.time));
        // The body is checked through the data last loaded into the WebView, because the WebView
        // renders nothing under Robolectric.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.infromation)).getLastLoadData().data.contains("6米21"));
        assertEquals(R.mipmap.collection, icon(detail, R.id.toolbar_subimg));
        detail.getSubImg().performClick();
        waitFor(() -> "收藏成功!".equals(dialogText()));
        assertEquals(R.mipmap.collection_fill, icon(detail, R.id.toolbar_subimg));
        // A second screen for the same news item shows the filled star, so the collected state
        // lives outside the first screen.
        NewsDetailActivity again = launch(NewsDetailActivity.class, new Intent().putExtra("id", "n2"));
        waitFor(() -> icon(again, R.id.toolbar_subimg) == R.mipmap.collection_fill);

        // Moving the clock two seconds puts the second tap outside the interval after the first
        // tap, as saysAfterTap does in the my-tab tests.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        detail.getSubImg().performClick();
        waitFor(() -> "取消收藏成功!".equals(dialogText()));
        assertEquals(R.mipmap.collection, icon(detail, R.id.toolbar_subimg));
    }

    @Test
    public void publisherPicksTwoPeopleAndSendsANotice() {
        loggedIn("u1", 0);
        MainActivity main = launch(MainActivity.class, null);
        home(main);
        tap(main.findViewById(R.id.message));
        SendMessageActivity send = next(main, SendMessageActivity.class);
        tap(send.findViewById(R.id.cheese_people));
        // The pick intent is kept so that CheesePeopleActivity can be launched with it and its
        // result handed back through receiveResult.
        Intent pick = shadowOf(send).getNextStartedActivity();
        CheesePeopleActivity cheese = launch(CheesePeopleActivity.class, pick);
        RecyclerView groups = cheese.findViewById(R.id.person_recycle);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);

        // Clicking gold_lv expands group row 2, whose nested list holds the coaches.
        row(groups, 2).findViewById(R.id.gold_lv).performClick();
        RecyclerView coaches = row(groups, 2).findViewById(R.id.project_recycle);
        assertEquals("孙丽", text(row(coaches, 1), R.id.name));
        row(coaches, 1).performClick();
        // The search field gets focus before its text is set, and the results list then holds the
        // matching people.
        cheese.findViewById(R.id.search_text).requestFocus();
        ((EditText) cheese.findViewById(R.id.search_text)).setText("李");
        RecyclerView found = cheese.findViewById(R.id.search_recycler);
        assertEquals("13800000002", text(row(found, 0), R.id.phone));
        row(found, 0).performClick();
        tap(cheese.findViewById(R.id.send));
        // The chosen ids come back joined with a trailing comma, in the order they were picked:
        // the coach r2 first, then the search result u2.
        assertEquals("r2,u2,", shadowOf(cheese).getResultIntent().getStringExtra("personId"));
        shadowOf(send).receiveResult(pick, shadowOf(cheese).getResultCode(), shadowOf(cheese).getResultIntent());
        // The picked names are shown joined by "、" in the same order.
        assertEquals("孙丽、李华", text(send.getWindow().getDecorView(), R.id.see_people));

        // the first send fails; the second goes to the same two people
        JsonObject publisher = server.data("users").getAsJsonArray("users").get(0).getAsJsonObject();
        publisher.addProperty("publish", "1");
        send(send, "明早八点运动员村门口集合");
        waitFor(() -> "您没有发布通知的权限".equals(ShadowToast.getTextOfLatestToast()));
        publisher.addProperty("publish", "0");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        send(send, "明早八点运动员村门口集合");
        // A successful send finishes the screen and then shows the success toast.
        waitFor(send::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        loggedIn("u2", 1);
        MainActivity other = launch(MainActivity.class, null);
        home(other);
        // u2 has no message button, and the dot on its toolbar icon shows that a notice is unread.
        assertFalse(other.findViewById(R.id.message).isShown());
        assertEquals(R.mipmap.ico_xiaoxi_white_point, icon(other, R.id.toolbar_subimg));
    }

    @Test
    public void aPersonFoundInTwoGroupsIsChosenInBoth() {
        loggedIn("u1", 0);
        // 林伟, an athlete, is one of the delegation's leaders too
        server.data("news").getAsJsonArray("groups").get(0).getAsJsonObject().getAsJsonArray("members").add("r4");
        SendMessageActivity send = launch(SendMessageActivity.class, null);
        tap(send.findViewById(R.id.cheese_people));
        CheesePeopleActivity cheese = next(send, CheesePeopleActivity.class);
        RecyclerView groups = cheese.findViewById(R.id.person_recycle);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);

        cheese.findViewById(R.id.search_text).requestFocus();
        ((EditText) cheese.findViewById(R.id.search_text)).setText("林伟");
        RecyclerView found = cheese.findViewById(R.id.search_recycler);
        row(found, 0).performClick();
        // Picking the person from the search results marks every place that person appears, not
        // just the row that was tapped.
        assertEquals(R.mipmap.ico_circle_red, icon(row(found, 0), R.id.check));
        // he is third among the leaders (group row 1) and second among the athletes (row 3)
        for (int group : new int[]{1, 3}) {
            row(groups, group).findViewById(R.id.gold_lv).performClick();
            // The person's position differs between the groups: index 3 in group row 1 and index 2
            // in group row 3.
            View linWei = row(row(groups, group).findViewById(R.id.project_recycle), group == 1 ? 3 : 2);
            assertEquals("林伟", text(linWei, R.id.name));
            assertEquals(R.mipmap.ico_circle_red, icon(linWei, R.id.check));
        }
    }

    @Test
    public void receiverFindsTheNoticeUnderReceivedAndSenderUnderSent() {
        loggedIn("u1", 0);
        SendMessageActivity send = launch(SendMessageActivity.class, null);
        send(send, "下午三点开会");
        waitFor(send::isFinishing);

        loggedIn("u2", 1);
        // A controller is used here rather than launch, so the main screen can be paused while the
        // inbox is open and resumed afterwards.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();
        row(home(main), 0).findViewById(R.id.btn_four).performClick();
        assertEquals(R.mipmap.ico_xiaoxi_white_point, icon(main, R.id.toolbar_subimg));
        // Pausing the main screen before the inbox opens and resuming it after the inbox is read
        // is what clears the unread dot.
        screen.pause();
        MyMessageActivity inbox = next(main, MyMessageActivity.class);
        View notice = row(inbox.findViewById(R.id.myreceive_recyclerview), 0);
        assertEquals("王明", text(notice, R.id.name));
        assertEquals("下午三点开会", text(notice, R.id.content));
        screen.resume();
        waitFor(() -> icon(main, R.id.toolbar_subimg) == R.mipmap.ico_xiaoxi_white);

        loggedIn("u1", 0);
        MyMessageActivity outbox = launch(MyMessageActivity.class, null);
        // u1 has received nothing, so the received tab shows its empty view.
        waitFor(() -> outbox.findViewById(R.id.empty).isShown());
        tap(outbox.findViewById(R.id.two_lv));
        // executePendingTransactions commits the tab switch at once, so the sent fragment can be
        // found by its tag.
        outbox.getSupportFragmentManager().executePendingTransactions();
        View sent = outbox.getSupportFragmentManager().findFragmentByTag("mySendFragment").getView();
        notice = row(sent.findViewById(R.id.myreceive_recyclerview), 0);
        // The notice was sent without picking anyone, so the sent list shows "所有人" as its
        // receiver.
        assertEquals("所有人", text(notice, R.id.name));
        assertEquals("下午三点开会", text(notice, R.id.content));
    }

    @Test
    public void anEmptyNoticeAndAnEmptyChoiceAreRefused() {
        loggedIn("u1", 0);
        SendMessageActivity send = launch(SendMessageActivity.class, null);
        // An empty notice is refused with a toast right away, and the screen stays open.
        send(send, "");
        assertEquals("请输入要发布的内容！", ShadowToast.getTextOfLatestToast());
        assertFalse(send.isFinishing());

        tap(send.findViewById(R.id.cheese_people));
        CheesePeopleActivity cheese = next(send, CheesePeopleActivity.class);
        RecyclerView groups = cheese.findViewById(R.id.person_recycle);
        waitFor(() -> groups.getAdapter().getItemCount() == 4);
        // Sending with nobody chosen is refused the same way, and the picker stays open.
        tap(cheese.findViewById(R.id.send));
        assertEquals("请至少选择一人！", ShadowToast.getTextOfLatestToast());
        assertFalse(cheese.isFinishing());
    }
}
