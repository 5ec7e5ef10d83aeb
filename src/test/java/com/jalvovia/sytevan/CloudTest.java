/*
 * Runs the app under Robolectric against a local CloudServer built from the stubs/cloud folder,
 * and checks the jobs that depend on it: the config and version check at start, a city data
 * update, the city list, metro plans, the rank list and the error paths. startCloud starts the
 * server before each test and puts its URL in the sytevan.cloud system property, and stopCloud
 * undoes both afterwards. serve can swap in a server over another folder, but it must run before
 * TestApp.launch, as the update test does. Each test launches the app, waits on background work
 * with TestApp.await, moves between screens with tab and more, then checks views, shared
 * preferences and static fields of AppCloud and AppData.
 */
package com.jalvovia.sytevan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import cloud.CloudServer;
import cn.sytevan.mmlib.MMData;
import cn.sytevan.mmlib.MMStr;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.jalvovia.engine.MetroData;
import com.jalvovia.sytevan.adapter.PlanAdapter;
import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppData;
import com.jalvovia.sytevan.fragment.metro.MetroFragment;
import com.jalvovia.sytevan.fragment.setting.CityFragment;
import com.jalvovia.sytevan.fragment.setting.ImageFragment;
import com.jalvovia.sytevan.fragment.setting.SettingFragment;
import com.jalvovia.sytevan.fragment.setting.plan.PlanFragment;
import com.jalvovia.sytevan.fragment.setting.plan.PlanInfoFragment;
import com.jalvovia.sytevan.fragment.setting.rank.RankFragment;
import com.jalvovia.sytevan.view.BottomBar;
import com.jalvovia.sytevan.view.MetroImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The jobs that talk to the app's file server, against the stand-in serving stubs/cloud. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CloudTest {

    /**
     * Path relative to the working directory. The update test copies this file and changes only
     * the sh line's version, so every other city entry matches the served one.
     */
    private static final String VERSIONS = "stubs/cloud/app/android/v202005/version.txt";

    /**
     * Gives each test a fresh folder, which is deleted afterwards. The update test builds a whole
     * server tree in it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Set to null by the error-path test once it stops the server itself, which is why stopCloud
     * checks for null.
     */
    private CloudServer server;

    /**
     * Runs before each test, so every launch finds a server unless a test replaces or stops it.
     */
    @Before
    public void startCloud() throws IOException {
        serve(new File("stubs/cloud"));
    }

    @After
    public void stopCloud() {
        // Clearing the property keeps the next test from reaching a stopped server's URL.
        if (server != null) server.stop();
        System.clearProperty("sytevan.cloud");
    }

    /**
     * Stops any running server first, so only one runs, then republishes the new URL.
     */
    private void serve(File folder) throws IOException {
        if (server != null) server.stop();
        server = CloudServer.start(folder, 0);
        System.setProperty("sytevan.cloud", server.url());
    }

    /**
     * Default preferences of the Robolectric application, the same store the app writes KEY_
     * settings to.
     */
    private static SharedPreferences prefs() {
        return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
    }

    /**
     * Clicks the bottom bar's child at index: 0 is the Route tab, 1 Metro and 3 More. settle lets
     * the fragment change finish before any lookup.
     */
    private static void tab(Activity main, int index) {
        ((BottomBar) main.findViewById(R.id.bottom_bar)).getChildAt(index).performClick();
        TestApp.settle();
    }

    /** Opens the More tab's row (1 metro plans, 2 rank). */
    private static void more(Activity main, int row) {
        // The More tab's list exists only once tab 3 is shown, so it is opened first.
        tab(main, 3);
        TestApp.tapRow(list(main, SettingFragment.class, R.id.setting_recycler_view), row);
    }

    /**
     * Looks up the id inside the fragment's view, not the activity's, so a matching id on another
     * screen is not found. requireView throws if the fragment has no view yet.
     */
    private static RecyclerView list(Activity main, Class<? extends androidx.fragment.app.Fragment> screen, int id) {
        return TestApp.fragment(main, screen).requireView().findViewById(id);
    }

    /**
     * findViewByPosition returns null for rows that are not laid out, so only positions on screen
     * can be checked.
     */
    private static int badge(RecyclerView plans, int position) {
        return plans.getLayoutManager().findViewByPosition(position).findViewById(R.id.plan_update).getVisibility();
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.getLayoutManager().findViewByPosition(position).findViewById(id)).getText().toString();
    }

    @Test
    public void startChecksVersionsAtTheFirstRootAndSavesTheConfig() {
        AppCloud.cCallConfig = true; // a new process
        TestApp.launch(2, 1);
        // The config is fetched in the background, so this polls until the saved value shows up.
        assertTrue(TestApp.await(() -> "987654321".equals(prefs().getString("KEY_CONFIG_QQ_202401", ""))));
        assertEquals("https://storage-a.example/app/android", AppCloud.getRoot());
        // One row per server city, 12 in all, the same count the city list waits for.
        assertEquals(12, MMStr.splitRow(AppCloud.getVersion()).length);
        // the "cn" entry, not the "jp" one before it
        assertEquals(0, prefs().getInt("KEY_CONFIG_GOOGLE_202401", -1));
        assertEquals(1, prefs().getInt("KEY_CONFIG_TENCENT_202401", -1));
        assertEquals(1, prefs().getInt("KEY_CONFIG_BYTEDANCE_202401", -1));
        // the server's sh is the bundled 20240101: no update prompt
        assertEquals(Integer.valueOf(20240101), AppCloud.cCity.serverVersion);
        assertFalse(AppCloud.cNeedUpdate);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void updateComesFromTheSecondRootAndRestartsOnTheNewData() throws Exception {
        // only the second root, listing sh 20250101: the bundled data under that version
        File root = tmp.newFolder("files", "app", "android", "v202005", "sh").getParentFile();
        Files.writeString(root.toPath().resolve("version.txt"),
                Files.readString(Path.of(VERSIONS)).replace("sh,20240101,", "sh,20250101,"));
        // Entries are prefixed with the version folder, so unpacking leaves the files in
        // v202005/sh/20250101, the path checked below.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(root, "sh/20250101.zip")))) {
            for (File file : new File("src/main/assets/v202005/sh/20240101").listFiles()) {
                zip.putNextEntry(new ZipEntry("20250101/" + file.getName()));
                zip.write(Files.readAllBytes(file.toPath()));
            }
        }
        // The temporary tree holds only files/app/android, so the check at the first root finds
        // nothing and the app falls back to the second.
        serve(tmp.getRoot());

        Activity main = TestApp.launch(2, 1);
        // An empty root means the version check has not finished.
        assertTrue(TestApp.await(() -> !AppCloud.getRoot().isEmpty()));
        assertEquals("https://storage-b.example/files/app/android", AppCloud.getRoot());
        // the Route tab asks when it is shown after the answer: at launch, or at the latest here
        tab(main, 3);
        tab(main, 0);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        // The size shows 0.0 MB because the zip holds only the small bundled CSV files.
        assertEquals("Shanghai 2025-01-01 0.0 MB", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());

        // Accepting the prompt downloads, unpacks and restarts, and exits reports that the
        // activity finished.
        assertTrue(TestApp.exits(() -> prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick()));
        View loading = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView();
        // Child 1 of the loading dialog holds the progress text, which should read 100% when the
        // download has finished.
        assertEquals(MetroData.getText("MsgUpdating") + "  100%", ((TextView) ((android.view.ViewGroup) loading).getChildAt(1)).getText().toString());
        File data = new File(RuntimeEnvironment.getApplication().getFilesDir(), "v202005/sh/20250101");
        assertTrue(new File(data, "transferto.csv").exists());
        // The restart goes through EntryActivity, and follow runs it so the static data is
        // reloaded from the new folder.
        assertEquals(EntryActivity.class.getName(), shadowOf(main).peekNextStartedActivity().getComponent().getClassName());

        TestApp.follow(main);
        assertEquals(Integer.valueOf(20250101), AppData.cCityVersion);
        assertEquals(data.getPath(), AppData.cCityPath);
    }

    @Test
    public void cityListDownloadsAServerCityAndOpensABundledOne() {
        Activity main = TestApp.launch(2, 0); // the first launch opens the list
        CityFragment cities = TestApp.fragment(main, CityFragment.class);
        // Waits for the server list to replace the bundled one, so the search sees all 12 cities.
        assertTrue(TestApp.await(() -> cities.allCities.size() == 12));
        ((SearchView) cities.requireView().findViewById(R.id.toolbar_search)).setQuery("beijing", true);
        TestApp.settle();
        RecyclerView list = list(main, CityFragment.class, R.id.city_recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Only a server city carries a date and a size, and bj has no bundled data.
        assertEquals("2025-01-01  0.0 MB", text(list, 0, R.id.city_date));

        // Tapping a city without bundled data downloads it and restarts the app.
        assertTrue(TestApp.exits(() -> TestApp.tapRow(list, 0)));
        // The chosen city is saved before the restart, so the new process opens bj.
        assertEquals("bj", prefs().getString("KEY_APP_CITY_202401", ""));
        main = TestApp.follow(main);
        assertEquals("bj", AppConfig.cAppCity);
        assertEquals(Integer.valueOf(20250101), AppData.cCityVersion);
        assertEquals(13, MetroData.stations.size());
        assertEquals("Fuxingmen", MetroData.getStationUNO(0).nameA);
        // its map, a downloaded file, loads on the Metro tab
        tab(main, 1);
        MetroImageView map = TestApp.fragment(main, MetroFragment.class).requireView().findViewById(R.id.metro_view);
        // The map is decoded from a downloaded file, so up to five frames are run until it is
        // ready.
        for (int i = 0; i < 5 && !map.isReady(); i++) TestApp.frame(main);
        assertTrue(map.isReady());
        tab(main, 0);

        main.findViewById(R.id.search_city).performClick();
        TestApp.settle();
        CityFragment again = TestApp.fragment(main, CityFragment.class);
        assertTrue(TestApp.await(() -> again.allCities.size() == 12));
        ((SearchView) again.requireView().findViewById(R.id.toolbar_search)).setQuery("shanghai", true);
        TestApp.settle();
        RecyclerView shanghai = list(main, CityFragment.class, R.id.city_recycler_view);
        // A bundled city also restarts the app, with no download.
        assertTrue(TestApp.exits(() -> TestApp.tapRow(shanghai, 0)));
        assertEquals("sh", prefs().getString("KEY_APP_CITY_202401", ""));
    }

    @Test
    public void plansListThePlanCitiesTheirPlansAndAPlanImage() throws Exception {
        Activity main = TestApp.launch(2, 1);
        more(main, 1);
        RecyclerView plans = list(main, PlanFragment.class, R.id.plan_recycler_view);
        // The adapter is set only when the plan list arrives, so both a null adapter and the count
        // are waited on.
        assertTrue(TestApp.await(() -> plans.getAdapter() != null && plans.getAdapter().getItemCount() == 3));
        // newest plan first: bj 20241201, sh 20240601, gz 20230301 (not after 20230401: no badge)
        assertEquals("Beijing", text(plans, 0, R.id.plan_name));
        // The badge marks plans newer than the last one seen.
        assertEquals(View.VISIBLE, badge(plans, 0));
        assertEquals(View.INVISIBLE, badge(plans, 2));

        TestApp.tapRow(plans, 0);
        RecyclerView infos = list(main, PlanInfoFragment.class, R.id.plan_info_recycler_view);
        assertEquals(2, infos.getAdapter().getItemCount());
        assertEquals("Beijing Subway 2035 plan", text(infos, 0, R.id.plan_info_title));
        assertEquals(MetroData.getText("PlanUpdate") + ": 2024-12-01  " + MetroData.getText("PlanAuthor") + ": SyteVan",
                text(infos, 0, R.id.plan_info_comment));

        // The image is fetched from the server and decoded in the background, hence the wait on
        // hasImage.
        TestApp.tapRow(infos, 0);
        SubsamplingScaleImageView image = TestApp.fragment(main, ImageFragment.class).requireView().findViewById(R.id.image_image);
        assertTrue(TestApp.await(image::hasImage));
        assertEquals(640, image.getSWidth());

        // Two backs leave the image and the plan info screens, and the plan list is rebuilt.
        main.onBackPressed();
        main.onBackPressed();
        TestApp.settle();
        RecyclerView seen = list(main, PlanFragment.class, R.id.plan_recycler_view);
        // Opening the Beijing plans marked them as seen, so the badge is gone.
        assertEquals(View.INVISIBLE, badge(seen, 0));

        // a city whose plan list is empty is listed last
        JSONArray served = new JSONArray(Files.readString(Path.of("stubs/cloud/plan/plan202412.json")));
        // Empties the first city's list and builds a PlanAdapter from the changed JSON directly,
        // without the server.
        served.getJSONObject(0).put("list", new JSONArray());
        assertEquals("bj", new PlanAdapter(served.toString()).getPlanCity(2).key);
    }

    @Test
    public void rankSortsTheServerListAndOpensACityMap() {
        Activity main = TestApp.launch(2, 1);
        more(main, 2);
        RecyclerView rank = list(main, RankFragment.class, R.id.recycler_view);
        assertTrue(TestApp.await(() -> rank.getAdapter().getItemCount() == 8)); // header, 6 cities, footer
        assertTrue(text(rank, 1, R.id.rank_info_1).startsWith("Shanghai 896")); // by distance

        // The toolbar's right button opens the dialog that picks the sort order.
        TestApp.fragment(main, RankFragment.class).requireView().findViewById(R.id.iv_tool_right).performClick();
        TestApp.settle();
        ListView types = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        types.performItemClick(null, 2, 2); // by lines
        TestApp.settle();
        // The header names the current sort order.
        assertEquals(MetroData.getText("RankByLine"), text(rank, 0, R.id.rank_header_name));
        assertTrue(text(rank, 1, R.id.rank_info_1).startsWith("Beijing 29"));
        assertEquals("2", text(rank, 2, R.id.rank_rank)); // Shanghai, 20 lines

        // Tapping a city row opens its route map image outside the app with ACTION_VIEW.
        TestApp.tapRow(rank, 1);
        Intent map = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, map.getAction());
        // Only the prefix is checked; nothing after v= is compared.
        assertTrue(map.getDataString().startsWith("https://metro-app.example/app/metro/routemap_bj_en.png?v="));
    }

    @Test
    public void aMissingZipAndAStoppedServerGiveTheScreensErrorPaths() {
        // gz is listed, but the server holds no zip for it (404): no restart
        Activity listed = TestApp.launch(2, 0);
        // The same text is used by every error path below, so it is read once.
        String tryAgain = MetroData.getText("MsgTryAgain");
        CityFragment all = TestApp.fragment(listed, CityFragment.class);
        assertTrue(TestApp.await(() -> all.allCities.size() == 12));
        ((SearchView) all.requireView().findViewById(R.id.toolbar_search)).setQuery("guangzhou", true);
        TestApp.settle();
        // Resetting first keeps an earlier toast from passing the await below.
        ShadowToast.reset();
        TestApp.tapRow(list(listed, CityFragment.class, R.id.city_recycler_view), 0);
        assertTrue(TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals(tryAgain, ShadowToast.getTextOfLatestToast());
        // A failed download starts no activity, so the app stays on the city list.
        assertNull(shadowOf(listed).getNextStartedActivity());

        // Null stops stopCloud from stopping this server a second time.
        server.stop();
        server = null;
        ShadowToast.reset();
        Activity main = TestApp.launch(2, 0);
        assertTrue(TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null));
        // The toast starts with the try-again text and a line break, with more text after it.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tryAgain + "\n"));
        // Without the server the list falls back to the bundled cities.
        assertEquals(MMData.cityList.size(), TestApp.fragment(main, CityFragment.class).allCities.size());
        // The root stays empty when no root answers.
        assertEquals("", AppCloud.getRoot());

        main.onBackPressed();
        ShadowToast.reset();
        more(main, 1);
        RecyclerView plans = list(main, PlanFragment.class, R.id.plan_recycler_view);
        assertTrue(TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tryAgain + "\n"));
        // With no server the plan list stays empty.
        assertEquals(0, plans.getAdapter().getItemCount());

        main.onBackPressed();
        ShadowToast.reset();
        more(main, 2);
        assertTrue(TestApp.await(() -> ShadowToast.getTextOfLatestToast() != null));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(tryAgain + "\n"));
        assertEquals(2, list(main, RankFragment.class, R.id.recycler_view).getAdapter().getItemCount()); // header, footer
    }
}
