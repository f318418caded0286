/*
 * Runs as one Robolectric test to show the app's first screen without a device. It serves the seed
 * data, registers Chuck's provider, resolves the launcher activity through the package manager and
 * builds it visible. It then walks the decor view, printing every shown TextView, and renders that
 * same view into a PNG.
 */
package com.selrotix.infoport;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import stub.server.StubServer;

/**
 * The start command (README): Robolectric stands in for the device. Starts the stub server on a
 * free loopback port, points the app at it, launches the manifest's LAUNCHER activity, prints what
 * the screen shows and draws it to target/start.png.
 * Run: mvn -B test-compile exec:exec@start
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        StubServer server = new StubServer(new File("stubs/server/seed"));
        System.setProperty("infoport.base_url", "http://127.0.0.1:" + server.start(0) + "/app/");
        Robolectric.setupContentProvider(ChuckContentProvider.class, "com.selrotix.infoport.chuck.provider");

        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.selrotix.infoport");
        // The class comes from the launch intent's component name, so whichever activity the
        // manifest marks as launcher gets built. visible() attaches the decor view to a window, so
        // it is laid out and its width and height can size the bitmap below.
        Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().visible().get();
        System.out.println("== " + activity.getClass().getSimpleName());
        View screen = activity.getWindow().getDecorView();
        print(screen, "");

        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== drawn to " + png.getAbsolutePath());
        server.stop();
    }

    private static void print(View view, String indent) {
        // A hidden view hides everything under it, so the walk stops here for the whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An empty field prints its hint in brackets instead, so an input the user hasn't
            // filled still shows what it asks for.
            System.out.println(indent + view.getClass().getSimpleName() + ": " + (text.length() > 0 ? text.getText() : "[" + text.getHint() + "]"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
