/*
 * The current activity is carried from step to step. When a tap starts an activity by class, that
 * activity takes over for the later taps, prints and pictures; any other intent is only printed.
 * Native graphics mode makes draw produce real pixels, and the qualifiers fix a screen of 411 by
 * 891 dp at three pixels per dp.
 */
package com.norvalix.guiden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import pist.guiden.R;
import stubs.ResortApiServer;

/**
 * The app's start (README): serves the data folder given as -Ddata, else stubs/data, through the
 * resort API stand-in and starts the launcher activity under Robolectric, its host. It prints the
 * rows of the resort list and saves a picture of the screen. -Dtap="Åre;Väder" then taps, one
 * after the other, what shows those texts (or button descriptions), as a user would, and prints
 * and saves each screen. Not a test: surefire runs it only by name.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The server is stopped in finally, even when the start fails or a tap finds nothing.
        ResortApiServer server = new ResortApiServer(Paths.get(System.getProperty("data", "stubs/data")));
        try {
            Activity activity = Robolectric.setupActivity(SkiResortPickerActivity.class);
            ListView list = activity.findViewById(R.id.ski_resort_list_view);
            View error = activity.findViewById(R.id.ski_resort_list_loading_error_msg);
            // Waits for whichever comes first, the filled list or the error, up to waitFor's limit
            // of about ten seconds.
            ResortApi.waitFor(() -> list.getAdapter() != null || error.getVisibility() == View.VISIBLE);
            // A failed download prints the error text and ends the run without saving a picture.
            if (list.getAdapter() == null) {
                System.out.println(((TextView) error).getText());
                return;
            }
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                View row = list.getAdapter().getView(i, null, list);
                System.out.println(Screen.text(row, R.id.activity_ski_resort_picker_row_name) + " | "
                        + Screen.text(row, R.id.activity_ski_resort_picker_row_status));
            }
            save(activity, 0);
            // An unset property gives one empty piece, so the loop never runs. An empty piece in
            // the middle, as in "a;;b", ends the loop early, and String.split drops trailing empty
            // pieces.
            String[] taps = System.getProperty("tap", "").split(";");
            for (int step = 1; step <= taps.length && !taps[step - 1].isEmpty(); step++) {
                Screen.tap(activity, taps[step - 1]);
                Intent started = shadowOf(activity).getNextStartedActivity();
                // An intent that names a class is followed by building that activity from it,
                // which then becomes the screen for the later steps.
                if (started != null && started.getComponent() != null) {
                    activity = Robolectric.buildActivity(
                            Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class),
                            started).setup().get();
                    Screen.settle(activity);
                } else if (started != null) {
                    Intent inner = started.getParcelableExtra(Intent.EXTRA_INTENT);
                    System.out.println("Started: " + started.getAction() + " " + started.getDataString()
                            + (inner != null ? " with " + inner.getAction() + " " + inner.getDataString() + " " + inner.getExtras() : ""));
                }
                // This is the latest toast so far, which may be left over from an earlier step.
                System.out.println("-- after tapping " + taps[step - 1] + " (toast: " + ShadowToast.getTextOfLatestToast() + ")");
                print(activity.getWindow().getDecorView());
                save(activity, step);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Prints depth first, in child order, each TextView that has text and has some part on screen.
     */
    private static void print(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.getGlobalVisibleRect(new Rect())) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }

    /**
     * Draws the whole window at its own size into target/start-<step>.png, where step 0 is the
     * list before any tap.
     */
    private static void save(Activity activity, int step) throws Exception {
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/start-" + step + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen saved: " + file.getAbsolutePath());
    }
}
