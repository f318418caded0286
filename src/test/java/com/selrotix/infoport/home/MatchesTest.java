/*
 * Robolectric tests for today's and tomorrow's match lists, booking and cancelling, live and
 * result detail screens with their enlarged views, the results summary with local search, and the
 * medal tables per account. Each test signs in with loggedIn from AppCase. row waits until a
 * RecyclerView has laid out enough rows and returns the item view at an adapter position. state
 * reads a row's booking label, and dialogText reads the title of the most recent dialog. list
 * launches a match screen so its data arrives before the first layout, and loading detects a
 * pending request from the spinner.
 */
package com.selrotix.infoport.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.home.view.activity.GradeCollectActivity;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailBigActivity;
import com.selrotix.infoport.home.view.activity.MedalDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailBigActivity;
import com.selrotix.infoport.home.view.activity.TomorrowActivity;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReservationStateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

/**
 * Today's and tomorrow's matches, booking, a match's live and result tables, the results summary
 * and the medal tables, against seed/matches.json (u1 booked m6 and m8).
 */
public class MatchesTest extends AppCase {
    /**
     * AppUtil.subDatetxt is given today's ISO date, and the result is used as the date prefix in
     * expected texts.
     */
    private static final String TODAY = AppUtil.subDatetxt(LocalDate.now().toString());

    /** The row at this adapter position, once the list shows at least count rows. */
    private static View row(View screen, int listId, int count, int position) {
        RecyclerView list = screen.findViewById(listId);
        // RecyclerView lays rows out asynchronously, and findViewHolderForAdapterPosition returns
        // null for a position with no bound view. So count must be more than position; for example
        // row(screen, id, 5, 3) waits for five children, then takes position 3.
        waitFor(() -> list.getChildCount() >= count);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String state(View view) {
        return ((ReservationStateView) view.findViewById(R.id.state)).getStateText().getText().toString();
    }

    private static String dialogText() {
        // Returns "" before any dialog has been shown, so waitFor predicates polling for a title
        // never dereference null.
        return ShadowDialog.getLatestDialog() == null ? "" : ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.title_txt)).getText().toString();
    }

    /** Launches a match list whose reply comes before its first layout, as a near server's may. */
    private static <T extends Activity> T list(Class<T> type) {
        // Only create runs here; start, resume and making the window visible wait until the
        // adapter holds more than one item. This exercises the case where data lands before the
        // list's first layout.
        ActivityController<T> screen = Robolectric.buildActivity(type).create();
        RecyclerView list = screen.get().findViewById(R.id.realtime_recycle);
        waitFor(() -> list.getAdapter().getItemCount() > 1);
        return screen.start().postCreate(null).resume().visible().get();
    }

    /** Whether the screen's loading spinner shows, that is a request is still out. */
    private static boolean loading(Activity screen) {
        ViewGroup content = screen.findViewById(android.R.id.content);
        // The spinner is taken to be the last child added to the content root, and counts only
        // while it is shown.
        View last = content.getChildAt(content.getChildCount() - 1);
        return last instanceof ProgressBar && last.isShown();
    }

    private static <T extends Activity> T open(Class<T> type, String id) {
        return launch(type, new Intent().putExtra("id", id));
    }

    @Test
    public void todayListShowsEveryStateAndOpensLiveDetailOrResults() {
        loggedIn("u1", 0);
        RealtimeActivity today = list(RealtimeActivity.class);
        View screen = today.getWindow().getDecorView();

        // Position 0 holds the date line and match rows start at 1, which is why the state loop
        // below reads positions 1 to 4.
        assertEquals("乒乓球 男子单打决赛", text(row(screen, R.id.realtime_recycle, 5, 1), R.id.title));
        assertEquals(TODAY + "  09:00:00", text(row(screen, R.id.realtime_recycle, 5, 0), R.id.date));
        assertEquals("10:00", text(row(screen, R.id.realtime_recycle, 5, 2), R.id.time));
        assertEquals("滨江体育馆", text(row(screen, R.id.realtime_recycle, 5, 2), R.id.address));
        String[] states = {"已结束", "进行中", "预约", "已预约"};
        // States by row: 1 ended, 2 in progress, 3 not booked, 4 booked by u1.
        for (int i = 0; i < states.length; i++) {
            assertEquals(states[i], state(row(screen, R.id.realtime_recycle, 5, i + 1)));
        }

        row(screen, R.id.realtime_recycle, 5, 2).performClick();
        // The in-progress row opens the live detail, carrying match m4.
        assertEquals("m4", next(today, RealtimeDetailActivity.class).getIntent().getStringExtra("id"));
        row(screen, R.id.realtime_recycle, 5, 1).performClick();
        // The ended row opens the results detail instead, carrying match m3.
        assertEquals("m3", next(today, GradeCollectDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void tomorrowListShowsItsMatchesAndBooks() {
        loggedIn("u1", 0);
        TomorrowActivity tomorrow = list(TomorrowActivity.class);
        View screen = tomorrow.getWindow().getDecorView();
        View diving = row(screen, R.id.realtime_recycle, 3, 1);

        // Unlike today's list, tomorrow's date line has no space between the date and the time.
        assertEquals(AppUtil.subDatetxt(LocalDate.now().plusDays(1).toString()) + "10:00:00", text(row(screen, R.id.realtime_recycle, 3, 0), R.id.date));
        assertEquals("跳水 女子10米台决赛", text(diving, R.id.title));
        assertEquals("地点：杭州奥体中心游泳馆", text(diving, R.id.address));
        assertEquals("浙江选手：陈雪", text(diving, R.id.player));
        assertEquals("预约", state(diving));
        assertEquals("已预约", state(row(screen, R.id.realtime_recycle, 3, 2)));

        // Only the state view books; tapping the row itself opens the detail, as below.
        diving.findViewById(R.id.state).performClick();
        waitFor(() -> "预约成功!".equals(dialogText()));
        // The row is fetched again after the dialog, and now reads booked.
        assertEquals("已预约", state(row(screen, R.id.realtime_recycle, 3, 1)));
        row(screen, R.id.realtime_recycle, 3, 1).performClick();
        assertEquals("m7", next(tomorrow, RealtimeDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void bookingTogglesBothWaysKeepsItAndIgnoresADoubleTap() throws Exception {
        loggedIn("u2", 1);
        RealtimeActivity today = list(RealtimeActivity.class);
        View screen = today.getWindow().getDecorView();
        // u2 has not booked the match at position 3, so the label starts as "预约".
        assertEquals("预约", state(row(screen, R.id.realtime_recycle, 5, 3)));

        row(screen, R.id.realtime_recycle, 5, 3).findViewById(R.id.state).performClick();
        waitFor(() -> "预约成功!".equals(dialogText()));
        Dialog booked = ShadowDialog.getLatestDialog();
        assertEquals("已预约", state(row(screen, R.id.realtime_recycle, 5, 3)));
        // A newly launched list also shows the booking, so it is kept beyond the screen that made
        // it.
        RealtimeActivity again = launch(RealtimeActivity.class, null);
        assertEquals("已预约", state(row(again.getWindow().getDecorView(), R.id.realtime_recycle, 5, 3)));

        row(screen, R.id.realtime_recycle, 5, 3).findViewById(R.id.state).performClick();
        // A real 300 ms sleep and a looper idle give any request from the second tap time to
        // finish. The latest dialog is still the same object and the label unchanged, so the tap
        // sent nothing.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(booked, ShadowDialog.getLatestDialog());
        assertEquals("已预约", state(row(screen, R.id.realtime_recycle, 5, 3)));

        // Moving the emulated clock ahead 2 seconds passes the window in which repeated taps are
        // ignored, so the next tap cancels the booking.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        row(screen, R.id.realtime_recycle, 5, 3).findViewById(R.id.state).performClick();
        waitFor(() -> "成功取消预约!".equals(dialogText()));
        assertEquals("预约", state(row(screen, R.id.realtime_recycle, 5, 3)));
    }

    @Test
    public void liveDetailShowsTheMatchAndMagnifiesIt() {
        loggedIn("u1", 0);
        RealtimeDetailActivity detail = open(RealtimeDetailActivity.class, "m4");
        View screen = detail.getWindow().getDecorView();
        View first = row(screen, R.id.realtime_recycle, 3, 1);

        assertEquals("羽毛球 女子单打半决赛", text(screen, R.id.toolbar_title));
        assertEquals("羽毛球 女子单打半决赛", text(screen, R.id.title_text));
        // The date line is the current year plus "年", then TODAY and the start time.
        assertEquals(LocalDate.now().getYear() + "年" + TODAY + " 10:00", text(screen, R.id.time));
        assertEquals("进行中", state(screen));
        assertEquals("张悦", text(first, R.id.name));
        assertEquals("浙江", text(first, R.id.delegation));
        assertEquals("滨江体育馆", text(first, R.id.address));

        detail.findViewById(R.id.magnify).performClick();
        RealtimeDetailBigActivity big = next(detail, RealtimeDetailBigActivity.class);
        assertEquals("羽毛球 女子单打半决赛", big.getIntent().getStringExtra("title"));
        // The enlarged screen gets the athletes as a serializable ArrayList extra. There are two
        // here, and the second is the row at position 2 below.
        assertEquals(2, ((ArrayList<?>) big.getIntent().getSerializableExtra("athleteDatas")).size());
        assertEquals("羽毛球 女子单打半决赛", text(big.getWindow().getDecorView(), R.id.toolbar_title));
        assertEquals("李娜", text(row(big.getWindow().getDecorView(), R.id.realtime_recycle, 3, 2), R.id.name));
    }

    @Test
    public void resultsDetailShowsRankingsAndScoresAndMagnifiesThem() {
        loggedIn("u1", 0);
        GradeCollectDetailActivity detail = open(GradeCollectDetailActivity.class, "m1");
        View screen = detail.getWindow().getDecorView();
        // Position 0 is not a ranking row, so the winner is at position 1 and the fourth place at
        // position 4.
        View winner = row(screen, R.id.realtime_recycle, 5, 1);

        assertEquals("田径 男子100米决赛", text(screen, R.id.title_text));
        assertEquals("已结束", state(screen));
        assertEquals("1", text(winner, R.id.ranking));
        assertEquals("李明", text(winner, R.id.name));
        assertEquals("10.52", text(winner, R.id.grade));
        assertEquals("4", text(row(screen, R.id.realtime_recycle, 5, 4), R.id.ranking));

        detail.findViewById(R.id.magnify).performClick();
        GradeCollectDetailBigActivity big = next(detail, GradeCollectDetailBigActivity.class);
        assertEquals("田径 男子100米决赛", text(big.getWindow().getDecorView(), R.id.toolbar_title));
        View second = row(big.getWindow().getDecorView(), R.id.realtime_recycle, 5, 2);
        assertEquals("王强", text(second, R.id.name));
        assertEquals("10.61", text(second, R.id.grade));
    }

    @Test
    public void resultsSummaryListsByDateAndSearchesLocally() {
        loggedIn("u1", 0);
        GradeCollectActivity results = launch(GradeCollectActivity.class, null);
        View screen = results.getWindow().getDecorView();
        String yesterday = AppUtil.subDatetxt(LocalDate.now().minusDays(1).toString());

        // The results tab is selected by default.
        assertTrue(results.findViewById(R.id.toolbar_grade).isSelected());
        View first = row(screen, R.id.rv_sticky_example, 3, 0);
        assertEquals("乒乓球 男子单打决赛", text(first, R.id.title));
        assertEquals(TODAY + " 10:30:00", text(first, R.id.tv_sticky_header_view));
        ViewGroup sticky = results.findViewById(R.id.main_fll);
        // Child 1 of main_fll is the sticky header overlay, which mirrors the first row's header
        // text.
        assertEquals(TODAY + " 10:30:00", ((TextView) sticky.getChildAt(1)).getText().toString());
        assertEquals(yesterday + " 09:00:00", text(row(screen, R.id.rv_sticky_example, 3, 1), R.id.tv_sticky_header_view));
        // Row 2 shows no header; only rows 0 and 1, each with a different date and time, do.
        assertFalse(row(screen, R.id.rv_sticky_example, 3, 2).findViewById(R.id.tv_sticky_header_view).isShown());

        EditText search = results.findViewById(R.id.search_text);
        RecyclerView found = results.findViewById(R.id.search_recycler);
        search.requestFocus();
        search.setText("游泳");
        // Counts are asserted straight after setText with no waiting, which shows the filter runs
        // locally on the loaded rows. An empty query yields no results, not every row.
        assertEquals(1, found.getAdapter().getItemCount());
        search.setText(yesterday);
        // Searching yesterday's date matches two rows, and the swimming final is at position 1.
        assertEquals(2, found.getAdapter().getItemCount());
        assertEquals("游泳 女子200米自由泳决赛", text(row(screen, R.id.search_recycler, 2, 1), R.id.title));
        row(screen, R.id.search_recycler, 2, 1).performClick();
        assertEquals("m2", next(results, GradeCollectDetailActivity.class).getIntent().getStringExtra("id"));
        search.setText("");
        assertEquals(0, found.getAdapter().getItemCount());

        results.findViewById(R.id.cancel).performClick();
        // Cancel hides the search results. The main list's first row, fetched before the search,
        // still opens its match afterwards.
        assertFalse(found.isShown());
        first.performClick();
        assertEquals("m3", next(results, GradeCollectDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void medalTabListsTheTablesThePermissionsSelect() {
        loggedIn("u1", 0);
        GradeCollectActivity admin = launch(GradeCollectActivity.class, null);
        admin.findViewById(R.id.toolbar_medal).performClick();
        // Top-level fragment 1 is the medal tab. Its child fragments are the three tables that
        // two_lv and three_lv switch between.
        List<Fragment> tables = admin.getSupportFragmentManager().getFragments().get(1).getChildFragmentManager().getFragments();

        View leader = row(tables.get(0).getView(), R.id.medal_recycle, 5, 1);
        assertEquals("浙江", text(leader, R.id.delegation));
        assertEquals("8", text(leader, R.id.score));
        // The leader row shows a ranking image; the row at position 4 shows its rank as the text
        // "4".
        assertTrue(leader.findViewById(R.id.ranking_img).isShown());
        assertEquals("4", text(row(tables.get(0).getView(), R.id.medal_recycle, 5, 4), R.id.ranking));
        admin.findViewById(R.id.two_lv).performClick();
        // The second table is asserted only after its view is shown, because switching tables
        // takes effect asynchronously.
        waitFor(() -> tables.get(1).getView().isShown());
        assertEquals("杭州第二中学", text(row(tables.get(1).getView(), R.id.medal_recycle, 3, 1), R.id.delegation));
        admin.findViewById(R.id.three_lv).performClick();
        assertEquals("广州乒乓球俱乐部", text(row(tables.get(2).getView(), R.id.medal_recycle, 3, 1), R.id.delegation));

        row(tables.get(2).getView(), R.id.medal_recycle, 3, 2).performClick();
        // A medal row opens the record screen with that delegation's id as a string.
        assertEquals("22", next(admin, MedalDetailActivity.class).getIntent().getStringExtra("id"));

        // a rotation brings back the two tabs and the three tables, and adds none
        ActivityController<GradeCollectActivity> rotated = Robolectric.buildActivity(GradeCollectActivity.class).setup().recreate();
        rotated.get().getSupportFragmentManager().executePendingTransactions();
        assertEquals(2, rotated.get().getSupportFragmentManager().getFragments().size());
        Fragment medals = rotated.get().getSupportFragmentManager().getFragments().get(1);
        medals.getChildFragmentManager().executePendingTransactions();
        // Exactly two tabs and three tables means restoring did not add fragments next to the
        // restored ones.
        assertEquals(3, medals.getChildFragmentManager().getFragments().size());
        rotated.get().findViewById(R.id.toolbar_medal).performClick();
        assertEquals("浙江", text(row(medals.getChildFragmentManager().getFragments().get(0).getView(), R.id.medal_recycle, 5, 1), R.id.delegation));

        // With u2 signed in, the medal tab's fragment shows a gold, silver and bronze count view
        // instead of the tables.
        loggedIn("u2", 1);
        GradeCollectActivity member = launch(GradeCollectActivity.class, null);
        member.findViewById(R.id.toolbar_medal).performClick();
        View record = member.getSupportFragmentManager().getFragments().get(1).getView();
        // Waits on the silver count because the counts arrive asynchronously. Once it shows, the
        // gold count is set too.
        waitFor(() -> "2".equals(text(record, R.id.silver_num)));
        assertEquals("1", text(record, R.id.gold_num));
    }

    @Test
    public void medalRecordShowsWinnersSearchesThemAndOpensResults() {
        loggedIn("u1", 0);
        MedalDetailActivity record = open(MedalDetailActivity.class, "1");
        View screen = record.getWindow().getDecorView();
        waitFor(() -> "2".equals(text(screen, R.id.silver_num)));

        assertEquals("获奖记录详情", text(screen, R.id.toolbar_title));
        assertEquals("1", text(screen, R.id.gold_num));
        assertEquals("1", text(screen, R.id.copper_num));
        // The silver list stays hidden until its header is clicked.
        assertFalse(screen.findViewById(R.id.silver_recycler).isShown());
        record.findViewById(R.id.silver_lv).performClick();
        // Position 0 is not a winner row, so the first silver winner is at position 1.
        View silver = row(screen, R.id.silver_recycler, 2, 1);
        assertEquals("乒乓球 男子单打决赛", text(silver, R.id.title));
        assertEquals("获奖选手：刘洋", text(silver, R.id.winner));
        assertEquals("成绩：2:4", text(silver, R.id.grade));
        silver.performClick();
        assertEquals("m3", next(record, GradeCollectDetailActivity.class).getIntent().getStringExtra("id"));

        record.findViewById(R.id.search_text).requestFocus();
        ((EditText) record.findViewById(R.id.search_text)).setText("林");
        // Unlike the results summary, this search is sent as a request, so row waits for the one
        // match to appear.
        View found = row(screen, R.id.search_recycler, 1, 0);
        assertEquals("获奖选手：林悦", text(found, R.id.winner));
        found.performClick();
        assertEquals("m2", next(record, GradeCollectDetailActivity.class).getIntent().getStringExtra("id"));

        // the reply for text cleared before it came leaves the results empty
        ((EditText) record.findViewById(R.id.search_text)).setText("刘");
        record.findViewById(R.id.cancel).performClick();
        waitFor(() -> !loading(record));
        assertEquals(0, ((RecyclerView) record.findViewById(R.id.search_recycler)).getAdapter().getItemCount());
    }
}
