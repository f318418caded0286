/*
 * Drives the competition screens against the stub server, and each test starts from a login
 * written to preferences. The helpers read a screen as strings: view texts joined with a bar, a
 * list's rows joined with commas with - for hidden ones, and an icon as the resource id its
 * drawable came from. Actions that answer with a dialog go through saysAfterTap, which moves the
 * clock forward before clicking and waits for the dialog's title. The tests cover following a
 * sport, booking and opening matches from the agenda, a sport's page with its people and key
 * events, and a recreated page's fragments.
 */
package com.selrotix.infoport.competition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.competition.view.activity.CompetitionDetailActivity;
import com.selrotix.infoport.competition.view.activity.PersonnelDetailActivity;
import com.selrotix.infoport.competition.view.activity.ProjectDetailActivity;
import com.selrotix.infoport.competition.view.adapter.PersonnelAdapter;
import com.selrotix.infoport.home.view.activity.GradeCollectDetailActivity;
import com.selrotix.infoport.home.view.activity.RealtimeDetailActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;
import com.selrotix.infoport.utils.AppUtil;
import com.selrotix.infoport.view.ReservationStateView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.time.LocalDate;
import java.util.StringJoiner;
import java.util.stream.Collectors;

/**
 * The competition tab and a sport's page against seed/sports.json and the matches of
 * matches.json; s2 水上项目 holds m2 (yesterday, ended) and m7 (tomorrow). A tall screen shows every row.
 */
@Config(qualifiers = "h1000dp")
public class CompetitionTest extends AppCase {
    private static String day(int offset) {
        // The date offset days from today, formatted by AppUtil.subDatetxt, so the expected
        // headers match whichever day the test runs.
        return AppUtil.subDatetxt(LocalDate.now().plusDays(offset).toString());
    }

    /** The texts of those views, joined with "|". */
    private static String fields(View view, int... ids) {
        StringJoiner fields = new StringJoiner("|");
        for (int id : ids) {
            fields.add(((TextView) view.findViewById(id)).getText());
        }
        return fields.toString();
    }

    /** A view's texts in the rows a list shows, top down, "-" where hidden. */
    private static String rows(RecyclerView list, int id) {
        StringJoiner rows = new StringJoiner(",");
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            rows.add(view.isShown() ? ((TextView) view).getText() : "-");
        }
        return rows.toString();
    }

    private static RecyclerView list(View screen, int id, int count) {
        RecyclerView list = screen.findViewById(id);
        // Waits for at least count laid-out rows, not exactly count.
        waitFor(() -> list.getChildCount() >= count);
        return list;
    }

    private static int icon(View view, int id) {
        // The resource the ImageView's drawable was created from, compared below with R.mipmap
        // ids.
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /** A tap, and what it posts (a fragment's commit, the binder's re-enabling of taps) done. */
    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void saysAfterTap(View view, String said) {
        // Two seconds on the clock first, so a tap shortly before this one doesn't count as a
        // double tap and get dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        view.performClick();
        // fields is called on the title view itself, which works because findViewById also matches
        // the view's own id.
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && said.equals(fields(ShadowDialog.getLatestDialog().findViewById(R.id.title_txt), R.id.title_txt)));
    }

    /** The second tab of the main screen. */
    private static View competitionTab(MainActivity main) {
        tap(main.findViewById(R.id.tab_competition));
        // The second tab's fragment is found under the tag tab1.
        return main.getSupportFragmentManager().findFragmentByTag("tab1").getView();
    }

    /** s2's page as the user sees it, on that tab. */
    private static CompetitionDetailActivity swimmingPage(String userId, int permissions, int tab) {
        loggedIn(userId, permissions);
        // The page reads the sport to show from PROJECTSORTID, the same key a tile tap writes.
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "PROJECTSORTID", "s2");
        CompetitionDetailActivity page = launch(CompetitionDetailActivity.class, null);
        tap(page.findViewById(tab));
        return page;
    }

    @Test
    public void sportsTabFollowsFromThePanelAndUnfollows() {
        loggedIn("u1", 0);
        View tab = competitionTab(launch(MainActivity.class, null));
        RecyclerView sports = list(tab, R.id.competition_recycle, 4);
        assertEquals("参赛项目", fields(tab, R.id.toolbar_title));
        assertEquals("田径,水上项目,球类项目,射击举重", rows(sports, R.id.name));
        // The second row is s2, the sport this test follows and then unfollows.
        View swimming = sports.getChildAt(1);
        assertEquals(R.mipmap.add_original, icon(swimming, R.id.unfold));

        // The unfold icon opens the follow panel; attention follows, and img_follow later
        // unfollows.
        swimming.findViewById(R.id.unfold).performClick();
        assertTrue(swimming.findViewById(R.id.attention_lv).isShown());
        saysAfterTap(swimming.findViewById(R.id.attention), "关注成功!");
        assertEquals(R.mipmap.ico_followed, icon(swimming, R.id.img_follow));
        // Half a second on the looper lets the panel fold back after the follow; the unfold icon
        // then shows the cancel icon.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(swimming.findViewById(R.id.attention_lv).isShown());
        assertTrue(swimming.findViewById(R.id.unfold).isShown());
        assertEquals(R.mipmap.cancel_guanzhu_original, icon(swimming, R.id.unfold));
        // A new main screen loads the follow state from the server again, so this proves the
        // server stored it, not just that the row redrew.
        View again = list(competitionTab(launch(MainActivity.class, null)), R.id.competition_recycle, 4).getChildAt(1);
        assertEquals(R.mipmap.cancel_guanzhu_original, icon(again, R.id.unfold));

        swimming.findViewById(R.id.unfold).performClick();
        assertTrue(swimming.findViewById(R.id.attention_lv).isShown());
        saysAfterTap(swimming.findViewById(R.id.img_follow), "成功取消关注!");
        assertEquals(R.mipmap.ico_follow, icon(swimming, R.id.img_follow));
    }

    @Test
    public void agendaTabListsEveryMatchByDayBooksAndOpensDetails() {
        loggedIn("u2", 1);
        MainActivity main;
        View tab;
        // the tab is chosen before the agenda arrives
        synchronized (server) {
            main = launch(MainActivity.class, null);
            tab = competitionTab(main);
            tap(tab.findViewById(R.id.two_lv));
        }
        RecyclerView agenda = list(tab, R.id.agenda_recycle, 7);
        assertTrue(agenda.isShown());
        // The header shows only on the first row of each day: two rows yesterday, four today and
        // one tomorrow, seven in all.
        assertEquals(day(-1) + " 08:30:00,-," + day(0) + " 09:00:00,-,-,-," + day(1) + " 10:00:00", rows(agenda, R.id.tv_sticky_header_view));
        // Child 1 of agenda_fv is the floating header, which shows the top row's day while the
        // list sits at its start.
        assertEquals(day(-1) + " 08:30:00", fields(((ViewGroup) tab.findViewById(R.id.agenda_fv)).getChildAt(1), R.id.tv_sticky_header_view));
        View weightlifting = agenda.getChildAt(4);
        assertEquals("举重 男子61公斤级决赛|15:00|萧山体育中心", fields(weightlifting, R.id.title, R.id.time, R.id.address));

        // Booking row 4 turns its badge to 已预约 on the same row, without a reload.
        saysAfterTap(weightlifting.findViewById(R.id.state), "预约成功!");
        assertEquals("已预约", ((ReservationStateView) agenda.getChildAt(4).findViewById(R.id.state)).getStateText().getText().toString());
        // Different matches open different detail screens: row 4 is m5 and row 0 is m1, and each
        // passes its id as the id extra.
        agenda.getChildAt(4).performClick();
        assertEquals("m5", next(main, RealtimeDetailActivity.class).getIntent().getStringExtra("id"));
        agenda.getChildAt(0).performClick();
        assertEquals("m1", next(main, GradeCollectDetailActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aTileOpensTheSportsPageWithItsHeaderAgendaAndFollow() {
        loggedIn("u1", 0);
        MainActivity main = launch(MainActivity.class, null);
        list(competitionTab(main), R.id.competition_recycle, 4).getChildAt(1).performClick();
        // The tile writes the sport's id to preferences before it starts the page.
        assertEquals("s2", SharedPreferencesUtils.get(main, "PROJECTSORTID", ""));
        CompetitionDetailActivity page = next(main, CompetitionDetailActivity.class);
        View screen = page.getWindow().getDecorView();

        waitFor(() -> "水上项目".equals(fields(screen, R.id.name)));
        // The counts 0, 1 and 1 add up to the total of 2.
        assertEquals("0|1|1|总计2|＋关注", fields(screen, R.id.gold_num, R.id.silver_num, R.id.copper_num, R.id.all_num, R.id.attention));
        RecyclerView agenda = list(screen, R.id.rv_sticky_example, 2);
        assertEquals("游泳 女子200米自由泳决赛,跳水 女子10米台决赛", rows(agenda, R.id.title));
        // Only s2's two matches show, m2 yesterday and m7 tomorrow, each under its own day header.
        assertEquals(day(-1) + " 14:00:00," + day(1) + " 10:00:00", rows(agenda, R.id.tv_sticky_header_view));
        agenda.getChildAt(1).performClick();
        assertEquals("m7", next(page, RealtimeDetailActivity.class).getIntent().getStringExtra("id"));

        saysAfterTap(page.findViewById(R.id.attention), "关注成功!");
        assertEquals("已关注", fields(screen, R.id.attention));
    }

    @Test
    public void aRecreatedPageShowsItsAgendaAloneOverTheRestoredTabs() {
        loggedIn("u1", 0);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "PROJECTSORTID", "s2");
        ActivityController<CompetitionDetailActivity> controller = Robolectric.buildActivity(CompetitionDetailActivity.class).setup();
        tap(controller.get().findViewById(R.id.two_lv));
        // recreate() runs the save and restore cycle with the agenda tab picked, and the page must
        // restore into that state.
        CompetitionDetailActivity page = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // each tab's fragment once, the agenda alone shown
        assertEquals("AgendaFragment,PersonnelFragment(hidden)", page.getSupportFragmentManager().getFragments().stream()
                .map(fragment -> fragment.getClass().getSimpleName() + (fragment.isVisible() ? "" : "(hidden)"))
                .collect(Collectors.joining(",")));
    }

    @Test
    public void peopleTabGroupsByRoleWithIconsAndAPersonOpensTheProfile() {
        CompetitionDetailActivity page = swimmingPage("u1", 0, R.id.two_lv);
        RecyclerView roles = list(page.getWindow().getDecorView(), R.id.personnel_recycle, 4);
        // Four role headers, and each carries a left compound drawable as its icon.
        assertEquals("运动员,教练,领队,队医", rows(roles, R.id.tv_official_header_view));
        assertNotNull(((TextView) roles.getChildAt(3).findViewById(R.id.tv_official_header_view)).getCompoundDrawables()[0]);
        // Child 1 of the list's parent is the floating header, which repeats the top role's text
        // and icon.
        TextView floating = (TextView) ((ViewGroup) roles.getParent()).getChildAt(1);
        assertEquals("运动员", floating.getText().toString());
        assertNotNull(floating.getCompoundDrawables()[0]);
        // Each role row holds its own nested personnel_recycle of people.
        RecyclerView athletes = roles.getChildAt(0).findViewById(R.id.personnel_recycle);
        assertEquals("林悦,何静,陈雪", rows(athletes, R.id.name));
        // A one-element array lets the lambda record the tapped position.
        int[] tapped = {-1};
        ((PersonnelAdapter) roles.getAdapter()).setOnItemClickListener((row, position) -> tapped[0] = position);
        // A tap on the role row itself reaches the adapter's listener with that row's position.
        roles.getChildAt(3).performClick();
        assertEquals(3, tapped[0]);

        athletes.getChildAt(0).performClick();
        View profile = next(page, PersonnelDetailActivity.class).getWindow().getDecorView();
        waitFor(() -> "林悦".equals(fields(profile, R.id.name)));
        assertEquals("运动员  2002-05-18|女子200米自由泳|健将|浙江宁波|高峰|宁波游泳俱乐部|2:02.10", fields(profile, R.id.duty,
                R.id.one_txt, R.id.two_txt, R.id.three_txt, R.id.four_txt, R.id.five_txt, R.id.seven_txt));
        // six_lv stays GONE on this profile while the fields above it are filled.
        assertEquals(View.GONE, profile.findViewById(R.id.six_lv).getVisibility());
    }

    @Test
    public void keyEventOpensItsAnalysisWhoseListsFoldAndADeniedUserSeesNone() {
        // three_lv is the key events tab.
        CompetitionDetailActivity page = swimmingPage("u1", 0, R.id.three_lv);
        RecyclerView events = list(page.getWindow().getDecorView(), R.id.project_recycle, 2);
        assertEquals("女子200米自由泳,女子10米跳台", rows(events, R.id.name));
        // a tap on the row beside its fold toggle goes to the fragment's (empty) listener
        events.getChildAt(0).performClick();
        events.getChildAt(0).findViewById(R.id.gold_lv).performClick();
        // gold_lv unfolds the event's players into the row's nested project_recycle.
        RecyclerView players = list(events.getChildAt(0), R.id.project_recycle, 2);
        assertEquals("何静|教练：高峰|B", fields(players.getChildAt(1), R.id.name, R.id.unit, R.id.grade));
        // A tap on a player opens that event's analysis screen.
        players.getChildAt(1).performClick();

        ProjectDetailActivity analysis = next(page, ProjectDetailActivity.class);
        View screen = analysis.getWindow().getDecorView();
        // The analysis loads from the server, so the grade is waited on before any other field is
        // read.
        waitFor(() -> "B".equals(fields(screen, R.id.grade_txt)));
        assertEquals("女子200米自由泳|高峰|35%", fields(screen, R.id.toolbar_title, R.id.coach_txt, R.id.probability_txt));
        assertEquals("林悦,何静", rows(list(screen, R.id.player_recyclerView, 2), R.id.name));
        assertEquals("周婷|江苏|2:01.33", fields(list(screen, R.id.opponent_recyclerView, 1).getChildAt(0), R.id.name, R.id.unit, R.id.grade));
        // Each tap on player_lv toggles the list: the first folds it and shows the unfold text and
        // icon, the second restores it.
        tap(analysis.findViewById(R.id.player_lv));
        assertEquals("展开", fields(screen, R.id.player_unfold_txt));
        assertEquals(R.mipmap.icon_unfold, icon(screen, R.id.player_unfold));
        assertFalse(screen.findViewById(R.id.player_recyclerView).isShown());
        tap(analysis.findViewById(R.id.player_lv));
        assertEquals(R.mipmap.icon_fold, icon(screen, R.id.player_unfold));
        assertTrue(screen.findViewById(R.id.player_recyclerView).isShown());
        tap(analysis.findViewById(R.id.opponent_lv));
        assertFalse(screen.findViewById(R.id.opponent_recyclerView).isShown());

        // The same page for u2 with permissions 1 shows permission_denied on this tab instead of
        // the events.
        CompetitionDetailActivity denied = swimmingPage("u2", 1, R.id.three_lv);
        waitFor(() -> denied.findViewById(R.id.permission_denied).isShown());
    }
}
