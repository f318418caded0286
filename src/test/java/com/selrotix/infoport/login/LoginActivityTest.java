/*
 * Tests the login screen: a real login through the form, a refused password, skipping the form
 * when a user is already saved, and the agreement link. logIn builds and sets up LoginActivity,
 * fills in the phone and password, and clicks login, leaving the caller to wait for the finish or
 * the toast. The first test also hooks a java.util.logging handler onto the logger that the HTTP
 * client writes to, so it can check what a login request leaves in the log.
 */
package com.selrotix.infoport.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.AppCase;
import com.selrotix.infoport.R;
import com.selrotix.infoport.login.view.activity.LoginActivity;
import com.selrotix.infoport.login.view.activity.ProtocolActivity;
import com.selrotix.infoport.main.view.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.logging.Handler;
import java.util.stream.Collectors;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class LoginActivityTest extends AppCase {
    /**
     * Unlike the my-tab tests, this helper builds the activity directly with Robolectric rather
     * than through launch.
     */
    private static LoginActivity logIn(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.login).performClick();
        return login;
    }

    @Test
    public void seedUserLogsInAndOpensMain() {
        StringBuilder log = new StringBuilder();
        Logger http = Logger.getLogger("okhttp3.OkHttpClient");
        // The handler appends each log message on its own line; flush and close have nothing to
        // release.
        Handler handler = new Handler() {
            @Override public void publish(LogRecord record) { log.append(record.getMessage()).append('\n'); }
            @Override public void flush() { }
            @Override public void close() { }
        };
        http.addHandler(handler);
        LoginActivity login = logIn("13800000002", "654321");
        waitFor(login::isFinishing);
        // The handler is removed once the login finishes, so later logging is not captured here.
        http.removeHandler(handler);
        // the request is logged, its body with the password is not
        assertTrue(log.toString().contains("userLogin"));
        assertFalse(log.toString().contains("654321"));

        // A successful login stores the user id, the permission value 1 for u2, and enter as
        // false.
        assertEquals("u2", SharedPreferencesUtils.get(login, "userId", ""));
        assertEquals(1, SharedPreferencesUtils.get(login, "permissions", 0));
        assertEquals(false, SharedPreferencesUtils.get(login, "enter", true));
        MainActivity main = next(login, MainActivity.class);
        assertTrue(main.findViewById(R.id.tab_vip).isShown());
    }

    @Test
    public void wrongPasswordShowsServerMessageAndStays() {
        LoginActivity login = logIn("13800000002", "123456");
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals("手机号或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
        // A refused login leaves the stored user id empty.
        assertEquals("", SharedPreferencesUtils.get(login, "userId", ""));
    }

    @Test
    public void savedUserGoesStraightToMain() {
        loggedIn("u1", 0);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();

        // With a user already saved, the login screen finishes during setup and starts the main
        // screen without showing the form.
        assertTrue(login.isFinishing());
        next(login, MainActivity.class);

        // a recreated main screen takes back the tabs it had, and shows the home tab alone
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // Opening the guide tab adds a second fragment to main_frame. After the recreate, both
        // fragments are restored but only one of them is visible.
        main.get().findViewById(R.id.tab_guide).performClick();
        List<Fragment> tabs = main.recreate().get().getSupportFragmentManager().getFragments().stream()
                .filter(fragment -> fragment.getId() == R.id.main_frame).collect(Collectors.toList());
        assertEquals(2, tabs.size());
        assertEquals(1, tabs.stream().filter(Fragment::isVisible).count());
    }

    @Test
    public void agreementLinkOpensProtocolPage() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.protocol).performClick();

        ProtocolActivity protocol = next(login, ProtocolActivity.class);
        assertEquals("隐私协议", ((TextView) protocol.findViewById(R.id.toolbar_title)).getText().toString());
        // The protocol screen loads the policy page's URL into its WebView.
        assertEquals("https://app.example/policy.html", shadowOf((android.webkit.WebView) protocol.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
