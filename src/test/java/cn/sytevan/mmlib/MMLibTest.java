/*
 * Checks the mmlib helpers under Robolectric. MMFile reads relative paths through the app's assets
 * and absolute paths through the file system, and joinPath joins segments with single slashes.
 * MMStr splits keep empty fields, and MMDate parses and formats fixed digit patterns whatever the
 * default locale and counts whole minutes. MMLatLng gives a ground distance in metres, and MMData
 * names a city in the device language. Tests that change the default locale restore it in finally,
 * so later tests are unaffected.
 */
package cn.sytevan.mmlib;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.io.File;
import java.io.FileWriter;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The mmlib rules the app and the engine rest on: asset and file paths, joins, splits, dates and
 * distances.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MMLibTest {

    /**
     * Gives a fresh folder for each test, removed afterwards, so the file-system test has an
     * absolute path outside the assets.
     */
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();

    @Test
    public void assetPathsGoThroughTheAssetManager() {
        MMIO.init(RuntimeEnvironment.getApplication());
        // Robolectric serves the framework's assets; it lists "" as nested files
        // ("geoid_map/README.md", "images/clock_font.png"), the platform as the folders.
        List<String> names = Arrays.asList(MMFile.contentsOfDirectory(""));
        assertTrue(names.containsAll(Arrays.asList("geoid_map", "images", "webkit")));
        // The top-level listing must be flat and unique: each entry appears once, and none is a
        // nested path.
        assertEquals(names.size(), names.stream().distinct().count());
        assertFalse(names.stream().anyMatch(n -> n.contains("/")));
        // A missing asset folder lists as an empty array, and reading a missing asset gives an
        // empty string rather than an exception.
        assertEquals(0, MMFile.contentsOfDirectory("v202005/none").length);

        assertTrue(MMFile.fileExists("images/clock_font.png"));
        assertFalse(MMFile.fileExists("images/none.png"));
        assertFalse(MMFile.readText("geoid_map/README.md").isEmpty());
        assertEquals("", MMFile.readText("v202005/none/lang.csv"));
    }

    @Test
    public void filePathsGoThroughJavaIo() throws Exception {
        MMIO.init(RuntimeEnvironment.getApplication());
        String city = MMFile.joinPath(temp.getRoot().getAbsolutePath(), "v202005", "sh");
        // An absolute temp path is not an asset path, so the calls below go to the file system; a
        // city folder not yet created lists as empty.
        assertFalse(MMIO.isAssetPath(city));
        assertEquals(0, MMFile.contentsOfDirectory(city).length);

        String version = MMFile.joinPath(city, "20240101");
        MMFile.createDirectory(version);
        try (FileWriter w = new FileWriter(new File(version, "lang.csv"))) {
            w.write("id,cn\n1,人民广场\n");
        }
        // Only the version folder is listed, by its bare name, not the file inside it.
        assertArrayEquals(new String[]{"20240101"}, MMFile.contentsOfDirectory(city));
        String file = MMFile.joinPath(version, "lang.csv");
        assertTrue(MMFile.fileExists(file));
        assertEquals("id,cn\n1,人民广场\n", MMFile.readText(file));

        MMFile.deleteAll(city);
        assertFalse(MMFile.fileExists(file));
        assertEquals("", MMFile.readText(file));
        // A second deleteAll on a folder already removed must not throw.
        MMFile.deleteAll(city);
    }

    @Test
    public void joinPathKeepsUrlsAndRelativePaths() {
        // A trailing slash on the base and a leading slash on a segment both collapse to one
        // separator, and an empty base adds no slash, so "" and a name give just the name.
        assertEquals("https://host/app/v202005/version.txt", MMFile.joinPath("https://host/app/", "v202005", "version.txt"));
        assertEquals("routemap_sh_cn.png", MMFile.joinPath("", "routemap_sh_cn.png"));
        assertEquals("v202005/sh", MMFile.joinPath("v202005", "/sh"));
        assertEquals("/data/files/v202005", MMFile.joinPath("/data/files", "v202005"));
    }

    @Test
    public void splitsKeepPositionsAndEmptyListsStayEmpty() {
        // Empty and null input both give zero fields, while a non-empty line keeps its empty
        // fields, the trailing one included: "a,,b," gives four.
        assertEquals(0, MMStr.splitComma("").length);
        assertEquals(0, MMStr.splitComma(null).length);
        assertArrayEquals(new String[]{"a", "", "b", ""}, MMStr.splitComma("a,,b,"));
        assertArrayEquals(new String[]{"x", "y"}, MMStr.split("x<;>y", "<;>"));
        // splitRow treats \r\n as a single row break, giving two rows with no empty one between
        // them.
        assertArrayEquals(new String[]{"1", "2"}, MMStr.splitRow("1\r\n2"));
    }

    @Test
    public void datesRoundTripAndCountWholeMinutes() {
        Locale locale = Locale.getDefault();
        try {
            // A non-Latin default locale shows that the date and format results do not depend on
            // it.
            Locale.setDefault(new Locale("ar", "EG"));
            assertEquals("202401011230", MMDate.toYMDHM(MMDate.fromYMDHM("202401011230")));
            assertEquals("2024-01-15", MMDate.ymdToYMDHyphen("20240115"));
            assertEquals("1969年7月", MMDate.getYMChinese(MMDate.fromYM("196907")));
            assertEquals("12:05", MMStr.format("%02d:%02d", 12, 5));
        } finally {
            Locale.setDefault(locale);
        }
        assertEquals("", MMDate.toYMDHM(null));
        // 23:30 to 00:15 on the next day is 45 minutes, so the count crosses midnight and the date
        // change.
        assertEquals(45, MMDate.minuteBetween(MMDate.fromYMDHM("202401012330"), MMDate.fromYMDHM("202401020015")));
        Date start = new Date(MMDate.fromYMDHM("202401011230").getTime() + 5000);
        // diffMin takes the later date first. With start 5 s past the minute, 50 s later gives 0
        // and 60 s later gives 1.
        assertEquals(0, MMDate.diffMin(new Date(start.getTime() + 50000), start));
        assertEquals(1, MMDate.diffMin(new Date(start.getTime() + 60000), start));
    }

    @Test
    public void distanceIsGreatCircleMetres() {
        // People's Square (31.2317, 121.4751) to Shanghai Railway Station (31.2497, 121.4555):
        // about 2.73 km.
        assertEquals(2734, MMLatLng.getDistance(31.2317, 121.4751, 31.2497, 121.4555), 10);
    }

    @Test
    public void cityNameFollowsTheDeviceLanguage() {
        Locale locale = Locale.getDefault();
        try {
            // getName gives the Chinese name under a simplified-Chinese default and the English
            // one under US English.
            Locale.setDefault(Locale.SIMPLIFIED_CHINESE);
            assertEquals("北京", MMData.getCityInfo("bj").getName());
            Locale.setDefault(Locale.US);
            assertEquals("Beijing", MMData.getCityInfo("bj").getName());
        } finally {
            Locale.setDefault(locale);
        }
    }
}
