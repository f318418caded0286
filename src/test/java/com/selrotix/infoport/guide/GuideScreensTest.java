/*
 * Checks the guide's directory screens against the seed data. Officials and judges appear in
 * sticky-header lists, the work calendar appears by date, and contacts and media appear in
 * letter-indexed ListViews with a sidebar. The helpers flatten views to strings, with texts joined
 * by a bar and rows joined by commas. detail follows the started activity and waits until its name
 * field shows the expected value, because details load from the server. Search tests type into the
 * shared box and wait for the hit count in both the adapter and the laid-out rows.
 */
package com.selrotix.infoport.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.guide.view.activity.AddressBookActivity;
import com.selrotix.infoport.guide.view.activity.AddressBookDetailActivity;
import com.selrotix.infoport.guide.view.activity.JudgeBookActivity;
import com.selrotix.infoport.guide.view.activity.JudgeBookDetailActivity;
import com.selrotix.infoport.guide.view.activity.MediaBookActivity;
import com.selrotix.infoport.guide.view.activity.MediaBookDetailActivity;
import com.selrotix.infoport.guide.view.activity.OfficialInfoActivity;
import com.selrotix.infoport.guide.view.activity.TransGuideActivity;
import com.selrotix.infoport.guide.view.activity.WorkCalendarActivity;
import com.selrotix.infoport.guide.view.activity.WorkCalendarDetailActivity;

import org.junit.Test;

import java.util.StringJoiner;

/**
 * The guide's directory screens, each started as GuideFragment starts it.
 */
public class GuideScreensTest extends AppCase {
    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** The texts of those views of a screen, joined with "|". */
    static String fields(Activity screen, int... ids) {
        StringJoiner fields = new StringJoiner("|");
        for (int id : ids) {
            fields.add(text(screen, id));
        }
        return fields.toString();
    }

    /** The texts of a view id in the rows a list shows, top down ("-" where it is hidden). */
    static String texts(ViewGroup list, int id) {
        StringJoiner texts = new StringJoiner(",");
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView view = list.getChildAt(i).findViewById(id);
            // Only the view's own visibility counts here: a VISIBLE TextView under a hidden parent
            // still gives its text.
            texts.add(view.getVisibility() == View.VISIBLE ? view.getText() : "-");
        }
        return texts.toString();
    }

    private static ListView loadedList(Activity screen) {
        ListView list = screen.findViewById(R.id.listview);
        waitFor(() -> list.getChildCount() > 0);
        return list;
    }

    private static void touchLetter(Activity screen, char letter) {
        View bar = screen.findViewById(R.id.sidebar);
        // The sidebar's height is split into 26 equal letter bands, and the touch lands in the
        // middle of the letter's band. For L, which has index 11, y is the height times 11.5
        // divided by 26.
        float y = bar.getHeight() * (letter - 'A' + 0.5f) / 26;
        // A lone ACTION_DOWN, with no up after it, is enough to make the list jump.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth() / 2f, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the emptied search box after tapping it, and waits for that many hits. */
    static RecyclerView search(Activity screen, String typed, int hits) {
        EditText box = screen.findViewById(R.id.search_text);
        box.requestFocus();
        // The box is emptied first, so each search starts from a cleared box, as when a user
        // erases and retypes.
        box.setText("");
        box.setText(typed);
        RecyclerView results = screen.findViewById(R.id.search_recycler);
        // Both counts must match, because the adapter can hold the hits before the RecyclerView
        // has laid them out.
        waitFor(() -> results.getAdapter().getItemCount() == hits && results.getChildCount() == hits);
        return results;
    }

    static <T extends Activity> T detail(Activity from, Class<T> type, int nameId, String name) {
        T detail = next(from, type);
        // Detail screens fill from the server, so the name field is waited on before any other
        // field is read.
        waitFor(() -> name.equals(text(detail, nameId)));
        return detail;
    }

    /** Searches, taps the first hit and returns the detail screen once it shows that name. */
    private static <T extends Activity> T openFirstHit(Activity book, String typed, int hits, Class<T> type, String name) {
        search(book, typed, hits).getChildAt(0).performClick();
        return detail(book, type, R.id.name, name);
    }

    @Test
    public void officialsStandUnderTheirRoleHeaders() {
        OfficialInfoActivity official = launch(OfficialInfoActivity.class, null);
        RecyclerView list = official.findViewById(R.id.rv_sticky_example);
        // The header shows only on each role's first row: two rows under the first role, two under
        // the second and one under the third.
        waitFor(() -> list.getChildCount() > 0);

        assertEquals("团领导,-,教练员,-,运动员", texts(list, R.id.tv_official_header_view));
        assertEquals("王建国,李明,高峰,韩雪,林伟", texts(list, R.id.name));
        assertEquals("代表团团长", text(list.getChildAt(0), R.id.introduce));
        // Read from the screen, this header shows the top row's role together with its icon.
        TextView header = official.findViewById(R.id.tv_official_header_view);
        assertEquals("团领导", header.getText().toString());
        assertNotNull(header.getCompoundDrawables()[0]);
        assertNotNull(((TextView) list.getChildAt(2).findViewById(R.id.tv_official_header_view)).getCompoundDrawables()[0]);
    }

    @Test
    public void workCalendarByDateOpensAnEntry() {
        WorkCalendarActivity calendar = launch(WorkCalendarActivity.class, null);
        RecyclerView list = calendar.findViewById(R.id.rv_sticky_example);
        waitFor(() -> list.getChildCount() > 0);

        // startsWith checks only the top rows, which leaves room for more entries below them.
        assertTrue(texts(list, R.id.tv_sticky_header_view).startsWith("08月20日 09:00:00,-,08月21日 14:00:00,08月22日 19:30:00"));
        assertTrue(texts(list, R.id.contents).startsWith("游泳队接机,田径队接机,代表团报到"));
        assertEquals("田径队 韩雪 周杰", text(list.getChildAt(1), R.id.regimental) + " " + text(list.getChildAt(1), R.id.leader)
                + " " + text(list.getChildAt(1), R.id.liaison));

        list.getChildAt(1).performClick();
        // The detail is waited on by its flight field, MU5131, before the other fields are read.
        assertEquals("田径队接机|09:00  2018-08-20|韩雪|田径队|周杰|萧山机场T3出口集合", fields(detail(calendar,
                WorkCalendarDetailActivity.class, R.id.flight, "MU5131"), R.id.toolbar_title, R.id.time, R.id.leader, R.id.regimental, R.id.liaison, R.id.remark));
    }

    @Test
    public void addressListJumpsByLetterAndOpensAContact() {
        AddressBookActivity book = launch(AddressBookActivity.class, null);
        ListView list = loadedList(book);
        // The first 9 characters cover the first three names: 陈志强 has 3, 邓军 and 李明 have 2 each,
        // plus two commas. Likewise the first 7 characters cover four index cells, the fourth of
        // them hidden.
        assertEquals("陈志强,邓军,李明", texts(list, R.id.name).substring(0, 9));
        assertEquals("C,D,L,-", texts(list, R.id.index_tv).substring(0, 7));

        touchLetter(book, 'L');
        // 李明 is at position 2, so touching L scrolls that row to the top.
        assertEquals(2, list.getFirstVisiblePosition());
        assertEquals("李明", text(list.getChildAt(0), R.id.name));

        // Position 2 is the adapter position of the tapped row, not its child index 0.
        list.performItemClick(list.getChildAt(0), 2, 0);
        assertEquals("13900000002|汉族|浙江宁波|省体育局|代表团副团长|分管竞赛", fields(detail(book, AddressBookDetailActivity.class, R.id.name, "李明"),
                R.id.phone, R.id.nation, R.id.native_place, R.id.address, R.id.duty_two, R.id.remark));
    }

    @Test
    public void searchFindsContactsJudgesAndMediaAndAnEmptyBoxClears() {
        AddressBookActivity book = launch(AddressBookActivity.class, null);
        loadedList(book);

        // One box searches contacts, judges and media together, and each hit opens the detail
        // screen of its own kind.
        assertEquals("田径", text(openFirstHit(book, "林伟", 1, JudgeBookDetailActivity.class, "林伟"), R.id.name_one));
        assertEquals("游泳队", text(openFirstHit(book, "高峰", 1, AddressBookDetailActivity.class, "高峰"), R.id.address));
        assertEquals("唐亮", text(openFirstHit(book, "新华", 1, MediaBookDetailActivity.class, "新华社"), R.id.name_one));

        // An empty box gives zero hits, while the results panel stays VISIBLE.
        search(book, "", 0);
        assertEquals(View.VISIBLE, book.findViewById(R.id.search_recycler_lv).getVisibility());
    }

    @Test
    public void judgeTabShowsOnlyTheJudgesAndMediaTabTheMedia() {
        AddressBookActivity book = launch(AddressBookActivity.class, null);
        loadedList(book);

        // The judge tab swaps the letter list for the sticky judge list.
        book.findViewById(R.id.four_lv).performClick();
        RecyclerView judges = book.findViewById(R.id.rv_sticky_example);
        waitFor(() -> judges.getChildCount() == 5);
        assertTrue(judges.isShown());
        assertEquals(View.GONE, book.findViewById(R.id.main_fll).getVisibility());
        assertEquals("钱进,罗平,杨帆,蒋华,林伟", texts(judges, R.id.title));
        judges.getChildAt(3).performClick();
        assertEquals("13700000004", text(detail(book, JudgeBookDetailActivity.class, R.id.name, "蒋华"), R.id.phone));

        book.findViewById(R.id.five_lv).performClick();
        ListView list = book.findViewById(R.id.listview);
        waitFor(() -> "光明日报".equals(text(list.getChildAt(0), R.id.name)));
        assertTrue(list.isShown());
        assertEquals(View.GONE, book.findViewById(R.id.main_flll).getVisibility());
        // Position 0, because the media list starts at its top after the switch.
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals("曹阳", text(detail(book, MediaBookDetailActivity.class, R.id.name, "光明日报"), R.id.name_one));
    }

    @Test
    public void judgesBySportSearchedAndOpened() {
        JudgeBookActivity book = launch(JudgeBookActivity.class, null);
        RecyclerView list = book.findViewById(R.id.rv_sticky_example);
        waitFor(() -> list.getChildCount() == 5);
        // By sport: three judges under 游泳, then two under 田径, with the header on each sport's
        // first row.
        assertEquals("游泳,-,-,田径,-", texts(list, R.id.tv_sticky_header_view));
        assertEquals("钱进,罗平,杨帆,蒋华,林伟", texts(list, R.id.title));
        assertEquals("游泳", ((TextView) book.findViewById(R.id.tv_sticky_header_view)).getText().toString());

        // The search leaves this screen's list in place, so row 1 is still 罗平 afterwards.
        assertEquals("13700000003", text(openFirstHit(book, "杨", 1, JudgeBookDetailActivity.class, "杨帆"), R.id.phone));
        list.getChildAt(1).performClick();
        assertEquals("游泳|13700000002|一级裁判，发令员",
                fields(detail(book, JudgeBookDetailActivity.class, R.id.name, "罗平"), R.id.name_one, R.id.phone, R.id.remark));
    }

    @Test
    public void mediaByPinyinWithLetterJumpSearchAndDetail() {
        MediaBookActivity book = launch(MediaBookActivity.class, null);
        ListView list = loadedList(book);
        // The first 19 characters are four names of four characters each plus three commas.
        assertEquals("光明日报,杭州日报,经济日报,澎湃新闻", texts(list, R.id.name).substring(0, 19));

        // 钱江晚报 is the first name in the Q band.
        touchLetter(book, 'Q');
        assertEquals("钱江晚报", text(list.getChildAt(0), R.id.name));
        // After the jump, getFirstVisiblePosition is the adapter position of the top row.
        list.performItemClick(list.getChildAt(0), list.getFirstVisiblePosition(), 0);
        MediaBookDetailActivity media = detail(book, MediaBookDetailActivity.class, R.id.name, "钱江晚报");
        assertEquals("彭莉|13600000008|驻奥体中心", fields(media, R.id.name_one, R.id.phone, R.id.remark));

        // 日报 matches five media, and the first hit is 人民日报.
        assertEquals("13600000002", text(openFirstHit(book, "日报", 5, MediaBookDetailActivity.class, "人民日报"), R.id.phone));
    }

    @Test
    public void trafficGuideShowsItsPage() {
        TransGuideActivity guide = launch(TransGuideActivity.class, null);
        waitFor(() -> "运动员村交通指南".equals(text(guide, R.id.title_txt)));
        assertEquals("2018-08-01 10:00:00", text(guide, R.id.time));
        // The page body reaches the WebView through loadDataWithBaseURL, and the shadow records
        // the data of the last such call.
        assertTrue(shadowOf((WebView) guide.findViewById(R.id.infromation)).getLastLoadDataWithBaseURL().data.contains("萧山国际机场"));
    }
}
