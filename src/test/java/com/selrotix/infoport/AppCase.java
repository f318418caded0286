/*
 * Base for the app's Robolectric tests. One StubServer serves the seed directory for the whole
 * run, and the app's base and weather URLs point at it through system properties. Before each test
 * the server data is reset, Chuck's provider is registered, HttpManager's INSTANCE and AppUtil's
 * lastClickTime are cleared, and ButterKnife's debounce flag is set back on. Tests log in by
 * writing the preferences the app reads, launch activities, follow the intents they start, and
 * wait on the main looper for server replies.
 */
package com.selrotix.infoport;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import com.selrotix.core.utils.SharedPreferencesUtils;
import com.selrotix.infoport.http.HttpManager;
import com.selrotix.infoport.utils.AppUtil;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import stub.server.StubServer;

/**
 * The app against the stub server, started once on a free loopback port; every test starts from
 * the seed data, a fresh HttpManager and no double-tap memory.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppCase {
    protected static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The server is static and never stopped, so later test classes reuse it. Port 0 lets the
        // system pick a free port, which start returns.
        if (server == null) {
            server = new StubServer(new File("stubs/server/seed"));
            int port = server.start(0);
            System.setProperty("infoport.base_url", "http://127.0.0.1:" + port + "/app/");
            System.setProperty("infoport.weather_url", "http://127.0.0.1:" + port + "/v5/weather");
        }
    }

    @Before
    public void resetState() throws Exception {
        server.reset();
        // the app's manifest declares Chuck's provider; Robolectric doesn't create it by itself
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.selrotix.infoport.chuck.provider");
        // INSTANCE goes back to null and lastClickTime to zero, so nothing the previous test left
        // in them carries over.
        clearStatic(HttpManager.class, "INSTANCE");
        clearStatic(AppUtil.class, "lastClickTime");
        // ButterKnife drops clicks until a task it posted runs; a test that ended before it ran
        // must not leave the next one's clicks dropped.
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
    }

    private static void clearStatic(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // A long field gets 0L, since a primitive can't hold null; any other field gets null.
        field.set(null, field.getType() == long.class ? (Object) 0L : null);
    }

    /** Stores the login of a seed user, as LoginActivity does. */
    protected static void loggedIn(String userId, int permissions) {
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "userId", userId);
        SharedPreferencesUtils.put(RuntimeEnvironment.getApplication(), "permissions", permissions);
    }

    /** Runs the main looper until the condition holds (replies arrive from the IO thread). */
    protected static void waitFor(BooleanSupplier condition) {
        // At most 1000 rounds of 10 ms each, about ten seconds, before the assert below fails with
        // timed out.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity the given one started last, launched. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // The started activity is checked by class name, so a test that started a different
        // activity fails here instead of launching it.
        assertTrue("no " + type.getSimpleName() + " started", intent != null && intent.getComponent().getClassName().equals(type.getName()));
        return launch(type, intent);
    }
}
