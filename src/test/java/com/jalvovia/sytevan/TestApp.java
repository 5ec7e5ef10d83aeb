package com.jalvovia.sytevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.security.Permission;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: start the app from its launcher activity as a user with a given privacy choice,
 * follow each activity it starts, let the main looper and background calls settle, and find
 * screens.
 */
public final class TestApp {

    private TestApp() {
    }

    /**
     * Stores the privacy choice and the count of earlier launches (0: the first launch, which opens
     * the city list over the Route tab), starts EntryActivity and returns the activity finally
     * reached.
     */
    public static Activity launch(int privacy, int launches) {
        // Both values are in place before EntryActivity is built, which picks its route from them.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("KEY_APP_PRIVACY_202508", privacy).putInt("KEY_APP_USE_202401", launches).commit();
        return follow(Robolectric.buildActivity(EntryActivity.class).setup().get());
    }

    /** Builds each activity that the given one starts, in turn; returns the last. */
    public static Activity follow(Activity activity) {
        // Settles first so that activities started from posted work are recorded.
        settle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Follows one started activity per step; further intents from an activity that has been
        // left are not followed.
        while (next != null) {
            try {
                // Only explicit intents can be followed: an implicit one, such as ACTION_VIEW, has
                // no component.
                Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
                activity = Robolectric.buildActivity(type, next).setup().get();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
            settle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        return activity;
    }

    /**
     * Runs the main looper (frames included: the clock moves on 50 ms a round) until idle, giving
     * background calls a bounded time to post back.
     */
    public static void settle() {
        // 10 rounds give 500 ms of looper time and about 500 ms of real time for background
        // threads to post back.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs what is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Settles until the condition holds (background calls that take longer than one settle), for
     * at most about 10 s; returns whether it held.
     */
    public static boolean await(BooleanSupplier condition) {
        // 20 settles of about 0.5 s each make the 10 s bound.
        for (int i = 0; i < 20 && !condition.getAsBoolean(); i++) {
            settle();
        }
        // Checked once more after the last settle.
        return condition.getAsBoolean();
    }

    /** Taps the list row at that adapter position, as a finger would (down and up on its centre). */
    public static void tapRow(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        View row = list.getLayoutManager().findViewByPosition(position);
        if (row == null) throw new AssertionError("no row at " + position);
        // Row bounds are relative to the list, so the tap goes to the list, which routes it to the
        // row.
        tap(list, row.getLeft() + row.getWidth() / 2f, row.getTop() + row.getHeight() / 2f);
    }

    /** A finger's tap (down and up) at x/y of the view, then settles. */
    public static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    /**
     * Draws the window once, as a frame on the screen would (the map views load their image and
     * run their zoom animations while drawing), then settles.
     */
    public static void frame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // The window must be laid out: createBitmap rejects a zero width or height.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        settle();
    }

    /** The texts of the visible text views in a view, in order, joined by "|". */
    public static String texts(View view) {
        // Invisible and gone views add nothing, children included.
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder texts = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup gives an empty string.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String child = texts(((ViewGroup) view).getChildAt(i));
            // Empty children are skipped, so no separator is doubled.
            if (!child.isEmpty()) texts.append(texts.length() > 0 ? "|" : "").append(child);
        }
        return texts.toString();
    }

    /**
     * Runs the action with System.exit blocked (AppLogic.restartApp ends the process after starting
     * the launcher), then settles until it exits (background calls), for at most about 10 s; true
     * when the action tried to exit.
     */
    public static boolean exits(Runnable action) {
        SecurityManager before = System.getSecurityManager();
        boolean[] exited = {false};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exited[0] = true;
                // Throwing stops the exit on whichever thread called it.
                throw new SecurityException("exit blocked");
            }
        });
        try {
            action.run();
            // The exit may come from a background thread, so the wait goes on after run returns.
            await(() -> exited[0]);
        } catch (RuntimeException e) {
            // A RuntimeException is swallowed only once an exit has been tried, as the blocked
            // exit itself is one.
            if (!exited[0]) throw e;
        } finally {
            // The earlier manager is restored whether or not the action exited.
            System.setSecurityManager(before);
        }
        return exited[0];
    }

    /** The fragment of that class anywhere in the activity, or null. */
    public static <T> T fragment(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        // Depth first through child fragment managers; the first match wins, hidden or not.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
