/*
 * Drives start-up by hand under Robolectric. The launcher intent's activity is built and set up,
 * the main looper runs for six seconds of simulated time, and the activity it started next is
 * built as MainActivity one lifecycle step at a time. It then waits until the home tab's song list
 * has items and no page is loading. Finally it prints the visible texts of the main window and of
 * any showing dialog, and draws the decor view into an ARGB bitmap written as a PNG.
 */
package com.apps.bestringtones.freeringtones.nhacchuong;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apps.bestringtones.freeringtones.nhacchuong.ui.activity.MainActivity;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.HomeTab;
import com.apps.bestringtones.freeringtones.nhacchuong.ui.tabview.SongsTabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Not a test: starts the app as the launcher does (README), with the backend stand-in, up to the
 * main screen; prints the texts on screen and saves a screenshot to target/main-screen.png.
 * Run: mvn -o test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Started before any activity so that requests made during start-up have a server to
        // reach.
        TestBackend.start();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The class comes from the launcher intent's component, so the manifest's launcher
        // activity is used whatever it is named.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class), launcher).setup().get();
        System.out.println("started " + splash.getClass().getSimpleName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        // The intent the splash sent, extras included, is reused to build MainActivity.
        Intent next = shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next);
        // create runs on its own so that a LinkageError from onCreate is printed and the
        // controller still goes on through start, postCreate, resume and visible.
        try {
            controller.create();
        } catch (LinkageError e) {
            System.out.println("MainActivity.onCreate stopped at a hidden string table: " + e);
        }
        MainActivity main = controller.start().postCreate(null).resume().visible().get();
        System.out.println("reached " + main.getClass().getSimpleName());
        // The cast expects page 0 of tabsAdapter to be a HomeTab.
        SongsTabView songs = ((HomeTab) main.tabsAdapter.tabs.get(0)).songsTab;
        // Waits for the first page to arrive and for no further page load to be pending.
        TestBackend.waitFor(() -> songs.songAdapter != null && !songs.songAdapter.items.isEmpty() && !songs.loading);
        // Half a second more of looper time lets work posted after the data runs before the texts
        // are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        System.out.println("--- main screen ---");
        printTexts(main.getWindow().getDecorView());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is dumped.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("--- dialog on top ---");
            printTexts(dialog.getWindow().getDecorView());
        }

        View root = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/main-screen.png");
        // Creates target if it is missing; the result is not checked, since an existing directory
        // also returns false.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    /**
     * Walks the view tree depth first and prints each non-empty TextView. A view that is not shown
     * or has no on-screen part is skipped together with all its children.
     */
    static void printTexts(View view) {
        if (!view.isShown() || !view.getGlobalVisibleRect(new Rect()))
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println(((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
