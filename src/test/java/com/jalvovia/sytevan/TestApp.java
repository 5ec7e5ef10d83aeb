package com.jalvovia.sytevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.jalvovia.sytevan.app.AppConfig;

import org.robolectric.Robolectric;

/**
 * Test helpers: start the app from its launcher activity as a user with a given privacy choice,
 * follow each activity it starts, let the main looper and background calls settle, and find
 * screens.
 */
public final class TestApp {

    private TestApp() {
    }

    /** Stores the privacy choice and starts EntryActivity; returns the activity finally reached. */
    public static Activity launch(int privacy) {
        AppConfig.setAppPrivacy(privacy);
        return follow(Robolectric.buildActivity(EntryActivity.class).setup().get());
    }

    /** Builds each activity that the given one starts, in turn; returns the last. */
    public static Activity follow(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null) {
            try {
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

    /** Runs the main looper until idle, giving background calls a bounded time to post back. */
    public static void settle() {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The fragment of that class anywhere in the activity, or null. */
    public static <T> T fragment(Activity activity, Class<T> type) {
        return find(((FragmentActivity) activity).getSupportFragmentManager(), type);
    }

    private static <T> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T child = find(fragment.getChildFragmentManager(), type);
            if (child != null) return child;
        }
        return null;
    }
}
