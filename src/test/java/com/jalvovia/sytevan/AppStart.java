package com.jalvovia.sytevan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.preference.PreferenceManager;

import cloud.CloudServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: Robolectric is the host. Starts the cloud stand-in on stubs/cloud (any free port) and
 * points the app's file-server hosts at it (-Dsytevan.cloud), fires the launcher intent of
 * com.jalvovia.sytevan, builds each activity that is started in turn, lets the main looper and
 * background calls settle, saves a screenshot of the screen reached under target/screens/ and
 * prints the texts on it.
 * The device is that of a returning user who agreed to the privacy page (-Dstart.fresh=true: a new
 * install, which reaches the privacy page). Left out of Surefire's default run; README's start
 * command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the server take any free port, so the real address is known only from url()
        // after the start.
        CloudServer cloud = CloudServer.start(new File("stubs/cloud"), 0);
        // This must be set before the launch intent is built, so the app's file-server hosts see
        // this address from the first activity on.
        System.setProperty("sytevan.cloud", cloud.url());
        System.out.println("CLOUD " + cloud.url());
        // Boolean.getBoolean reads a system property, and an absent one is false, so the default
        // run is the returning user.
        if (!Boolean.getBoolean("start.fresh")) {
            // commit() writes synchronously, so the values are stored before the first activity
            // reads them.
            PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                    .putInt("KEY_APP_PRIVACY_202508", 2).putInt("KEY_APP_USE_202401", 1).commit();
        }
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jalvovia.sytevan");
        Activity activity = null;
        // Follows each activity started by the one before it; when the last one starts nothing,
        // activity holds the screen reached.
        while (intent != null) {
            // The component must be an Activity subclass; asSubclass throws ClassCastException
            // otherwise.
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            System.out.println("START " + cls.getSimpleName());
            activity = Robolectric.buildActivity(cls, intent).setup().get();
            TestApp.settle();
            // getNextStartedActivity removes the intent it returns, so each started activity is
            // built only once.
            intent = shadowOf(activity).getNextStartedActivity();
        }
        View root = activity.getWindow().getDecorView();
        // The size comes from the layout that setup() ran; createBitmap throws on a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File file = new File("target/screens/" + activity.getClass().getSimpleName() + ".png");
        // Creates target/screens on the first run; a later run overwrites the same file name.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("SCREEN " + activity.getClass().getSimpleName() + " saved to " + file);
        // texts() joins the texts with "|", and split takes a regex, so the pipe is escaped.
        for (String text : TestApp.texts(root).split("\\|")) {
            System.out.println("TEXT " + text);
        }
        cloud.stop();
    }
}
