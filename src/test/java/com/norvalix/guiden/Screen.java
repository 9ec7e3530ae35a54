package com.norvalix.guiden;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

/**
 * What a user does on a screen: find what shows a text, tap it, wait for what it starts.
 */
public class Screen {

    /** The shown view whose text or description is the given one, topmost first. */
    public static View find(View view, String text) {
        // A closed drawer is only invisible: its items are found as a user finds them after opening it.
        if (view.getVisibility() == View.GONE) {
            return null;
        }
        // Buttons without text are found by their content description.
        if (text.equals(String.valueOf(view.getContentDescription()))
                || view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // The last child is drawn on top: each section builds a drawer over the ones before it.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps what shows the text: the view, its first clickable parent, or the list item that holds it. */
    public static void tap(Activity activity, String text) throws InterruptedException {
        View view = find(activity.getWindow().getDecorView(), text);
        if (view == null) {
            throw new AssertionError("Nothing shows " + text);
        }
        // Walks up from the found view. The first list row or clickable view takes the tap, as a
        // touch would reach it.
        for (View child = view; child != null; child = (View) child.getParent()) {
            // A list row gets an item click from its AdapterView, because performClick on the row
            // would not reach the list's listener.
            if (child.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) child.getParent();
                int position = list.getPositionForView(child);
                list.performItemClick(child, position, list.getItemIdAtPosition(position));
                break;
            }
            if (child.isClickable()) {
                child.performClick();
                break;
            }
        }
        settle(activity);
    }

    /** Lets background tasks finish; drawing as a screen does lets views that load on draw go on. */
    public static void settle(Activity activity) throws InterruptedException {
        View screen = activity.getWindow().getDecorView();
        // A bitmap of the screen's size, so drawing covers every view.
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        // A fixed 20 rounds of 50 ms, about one second, even when nothing is running.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            screen.draw(canvas);
        }
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
