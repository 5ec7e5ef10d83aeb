/*
 * Fetches the app's version list, its config and city data archives over HTTP, keeping the results
 * in static fields that every caller shares. reset() must run first: it builds the OkHttp client
 * with 5-second connect and read timeouts, clears the state and requests the version list from the
 * first root. If that request fails or its body can't be used, the same list is requested from the
 * second root. Whichever root answered then decides where later downloads and getRoot point.
 * Responses arrive on OkHttp background threads, which write these static fields; a download saves
 * the archive to the cache and then unpacks it into the city's data folder.
 */
package com.jalvovia.sytevan.app;

import androidx.annotation.NonNull;

import cn.sytevan.mmlib.MMCode;
import cn.sytevan.mmlib.MMDate;
import cn.sytevan.mmlib.MMFile;
import cn.sytevan.mmlib.MMLog;
import cn.sytevan.mmlib.MMStr;

import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.model.CityVersion;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppCloud {

    /**
     * Progress of the version check; only the two *_OK values make getRoot, getVersion and the
     * download URL follow the root that answered.
     */
    private static int cCloud;
    private static final int CLOUD_NONE = 0;
    private static final int CLOUD_ALIYUN_ING = 1;
    private static final int CLOUD_ALIYUN_OK = 2;
    private static final int CLOUD_ALIYUN_NG = 3;
    private static final int CLOUD_AZURE_ING = 4;
    private static final int CLOUD_AZURE_OK = 5;
    private static final int CLOUD_AZURE_NG = 6;
    private static final int CLOUD_EXCEPTION = 7;

    /**
     * Allows one config request per process: it is cleared by the first successful answer from the
     * first root, and reset() does not set it back.
     */
    public static boolean cCallConfig = true;
    /**
     * Set from CityVersion.checkUpdate for the configured city; resetCloud clears it.
     */
    public static boolean cNeedUpdate;
    public static OkHttpClient cClient;
    /**
     * Raw body of the last version response; getVersion exposes it only while the state is an OK
     * value.
     */
    private static String cVersion = "";
    /**
     * Entry of the version list matching AppConfig.cAppCity, or null if no row matched since the
     * last resetCloud.
     */
    public static CityVersion cCity;

    /**
     * A new client is built on every call; calls already queued keep running on the old one.
     */
    public static void reset() {
        cClient = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        resetCloud(CLOUD_NONE);
        callAliyunVersion();
    }

    public static void startAzureCheck() {
        callAzureVersion();
    }

    private static void callAliyunVersion() {
        cCloud = CLOUD_ALIYUN_ING;
        String url = getAliyunVersionUrl();
        Callback callback = getAliyunCallback();
        call(cClient, url, callback);
    }

    private static void callAzureVersion() {
        cCloud = CLOUD_AZURE_ING;
        String url = getAzureVersionUrl();
        Callback callback = getAzureCallback();
        call(cClient, url, callback);
    }

    public static void callConfig() {
        String url = getConfigUrl();
        Callback callback = getConfigCallback();
        call(cClient, url, callback);
    }

    /**
     * Shows the loading message before the request; the download callback stops it on failure or
     * completion. The URL root depends on cCloud at the moment of the call.
     */
    public static void callDownload(BaseFragment fragment, CityVersion city, String message, CallBackDone done) {
        fragment.startLoading(message);
        String url = getDownloadUrl(city.city, city.serverVersion);
        Callback callback = getDownloadCallback(fragment, city, message, done);
        call(cClient, url, callback);
    }

    /**
     * Changes only the state, unlike setCloudState, which also clears the version, city and update
     * flag.
     */
    public static void setCloud(int cloud) {
        cCloud = cloud;
    }

    public static void setCloudState(int cloudState) {
        resetCloud(cloudState);
    }

    /**
     * A failure or any exception while parsing records NG or EXCEPTION, which also clears the
     * parsed data, and moves on to the second root. A success uses setCloud rather than
     * setCloudState so the city just parsed is kept, then requests the config if that has not
     * happened yet.
     */
    private static Callback getAliyunCallback() {
        return new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MMLog.debug("Aliyun onFailure");
                setCloudState(CLOUD_ALIYUN_NG);
                startAzureCheck();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    MMLog.debug("Aliyun onResponse");
                    parseResponse(response);
                    setCloud(CLOUD_ALIYUN_OK);
                    if (cCallConfig) {
                        cCallConfig = false;
                        callConfig();
                    }
                } catch (Exception e) {
                    MMLog.exception(e);
                    setCloudState(CLOUD_EXCEPTION);
                    startAzureCheck();
                }
            }
        };
    }

    public static String getAliyunRankUrl() {
        return MMFile.joinPath(getAliyunRoot(), "v202005", "rank202412.txt");
    }

    private static String getAliyunRoot() {
        return "https://storage-a.example/app/android";
    }

    public static String getAliyunVersionUrl() {
        return MMFile.joinPath(getAliyunRoot(), "v202005", "version.txt");
    }

    /**
     * Last attempt: a failure only records AZURE_NG or EXCEPTION and nothing more is tried; no
     * config request is made from this path.
     */
    private static Callback getAzureCallback() {
        return new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MMLog.debug("Azure onFailure");
                setCloudState(CLOUD_AZURE_NG);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    MMLog.debug("Azure onResponse");
                    parseResponse(response);
                    setCloud(CLOUD_AZURE_OK);
                } catch (Exception e) {
                    MMLog.exception(e);
                    setCloudState(CLOUD_EXCEPTION);
                }
            }
        };
    }

    private static String getAzureRoot() {
        return "https://storage-b.example/files/app/android";
    }

    public static String getAzureVersionUrl() {
        return MMFile.joinPath(getAzureRoot(), "v202005", "version.txt");
    }

    private static Callback getConfigCallback() {
        return new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                MMLog.debug("Config onFailure");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    MMLog.debug("Config onResponse");
                    // Uses the first array element whose "app" field is "cn"; if none matches, or
                    // a key is missing, or the JSON is malformed, AppConfig.saveConfig is not
                    // called.
                    String data = AppCloud.responseData(response);
                    JSONArray jsonArray = new JSONArray(data);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject config = jsonArray.getJSONObject(i);
                        if ("cn".equals(config.getString("app"))) {
                            AppConfig.saveConfig(config.getString("qq"),
                                    config.getInt("google"),
                                    config.getInt("tencent"),
                                    config.getInt("bytedance"));
                            break;
                        }
                    }
                } catch (Exception e) {
                    MMLog.exception(e);
                }
            }
        };
    }

    private static String getConfigUrl() {
        return MMFile.joinPath(getAliyunRoot(), "v202005", MMCode.getSyteVanConfig());
    }

    private static Callback getDownloadCallback(BaseFragment fragment, CityVersion city, String message, CallBackDone done) {
        return new DownloadCallback(fragment, city, message, done);
    }

    /**
     * Uses the root that answered the version check; in any other state, including a check still
     * running or failed on both roots, it falls back to the first root.
     */
    private static String getDownloadUrl(String city, int serverVersion) {
        if (cCloud == CLOUD_ALIYUN_OK) {
            return getDownloadUrl(getAliyunRoot(), city, serverVersion);
        } else if (cCloud == CLOUD_AZURE_OK) {
            return getDownloadUrl(getAzureRoot(), city, serverVersion);
        }
        return getDownloadUrl(getAliyunRoot(), city, serverVersion);
    }

    /**
     * For example, city "abc" at server version 12 gives the root joined with v202005, abc and
     * 12.zip.
     */
    public static String getDownloadUrl(String root, String city, int serverVersion) {
        return MMFile.joinPath(root, "v202005", city, serverVersion + ".zip");
    }

    /**
     * Plan images and thumbnails pass through cloudUrl here, while getPlanJson returns its coded
     * URL as it is.
     */
    public static String getPlanImage(String image) {
        return cloudUrl(MMFile.joinPath(getPlanRoot(), "image", image));
    }

    public static String getPlanJson() {
        return MMFile.joinPath(getPlanRoot(), "plan202412.json");
    }

    public static String getPlanRoot() {
        return "https://storage-a.example/plan";
    }

    public static String getPlanThumbnail(String thumbnail) {
        return cloudUrl(MMFile.joinPath(getPlanRoot(), "thumbnail", thumbnail));
    }

    /**
     * Rank images get a per-day query, so the URL changes once a day; they do not pass through
     * cloudUrl.
     */
    public static String getRankImage(String code, String icon) {
        return addYMDForUrl(MMFile.joinPath(getRankRoot(),
                "png",
                MMStr.format("routemap_%s_%s.png", code, icon)));
    }

    public static String getRankRoot() {
        return "https://storage-a.example/rail";
    }

    public static String getRoot() {
        if (cCloud == CLOUD_ALIYUN_OK) {
            return getAliyunRoot();
        } else if (cCloud == CLOUD_AZURE_OK) {
            return getAzureRoot();
        }
        return "";
    }

    public static String getVersion() {
        if (cCloud == CLOUD_ALIYUN_OK || cCloud == CLOUD_AZURE_OK) {
            return cVersion;
        }
        return "";
    }

    public static String addYMDForUrl(String url) {
        return MMStr.format("%s?v=%s", url, MMDate.toYMD(new Date()));
    }

    /**
     * enqueue returns at once and the callback runs later on an OkHttp worker thread; every URL
     * passes through cloudUrl first.
     */
    public static void call(OkHttpClient client, String url, Callback callback) {
        Request request = new Request.Builder().url(cloudUrl(url)).build();
        client.newCall(request).enqueue(callback);
    }

    /**
     * With the system property sytevan.cloud set (e.g. http://127.0.0.1:8080, the stand-in server
     * of stubs/cloud), the URL's scheme and host become that root and its path stays; unset, the
     * coded host stays.
     */
    private static String cloudUrl(String url) {
        String cloud = System.getProperty("sytevan.cloud");
        return MMStr.isEmpty(cloud) ? url : url.replaceFirst("^https?://[^/]+", cloud);
    }

    public static void parseResponse(Response response) throws Exception {
        parseVersion(response);
    }

    /**
     * cVersion is stored before any check, so even a list of 10 rows or fewer is kept and reported
     * by getVersion, but only lists of more than 10 rows are searched for the configured city. The
     * first non-empty row naming AppConfig.cAppCity wins; its local version is read from AppData
     * before checkUpdate sets cNeedUpdate. If no row matches, cCity keeps its earlier value.
     */
    private static void parseVersion(Response response) throws Exception {
        String data = responseData(response);
        cVersion = data;
        String[] rows = MMStr.splitRow(data);
        if (rows.length > 10) {
            for (String row : rows) {
                if (!MMStr.isEmpty(row)) {
                    CityVersion cv = new CityVersion(row);
                    if (AppConfig.cAppCity.equals(cv.city)) {
                        cCity = cv;
                        cCity.localVersion = AppData.getCityVersion(cCity.city);
                        cNeedUpdate = cCity.checkUpdate();
                        MMLog.debug("NeedUpdate:" + cNeedUpdate);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Throws a bare Exception for a response that is unsuccessful, has no body or is blank after
     * trimming, so callers take their failure path. The body is read in full here and can't be
     * read a second time.
     */
    public static String responseData(Response response) throws Exception {
        String data = "";
        if (response != null && response.isSuccessful() && response.body() != null) {
            data = response.body().string().trim();
        }
        if (MMStr.isEmpty(data)) {
            throw new Exception();
        }
        return data;
    }

    /**
     * The archive goes into a new cache folder named by the current time, so each download gets
     * its own file. The city's folder for this server version is emptied and recreated, but the
     * archive is unpacked into the city folder itself; since unzip skips existing files, only
     * paths under the cleared version folder are written again.
     */
    public static void responseDownload(Response response, CityVersion city, CallBackUpdate update) throws Exception {
        if (!response.isSuccessful()) {
            throw new Exception();
        }
        String folder = MMFile.joinPath(MMFile.internalCachePath(), MMDate.toYMDHMS(new Date()));
        MMFile.createDirectory(folder);
        String zipFile = MMFile.joinPath(folder, city.serverVersion + ".zip");
        download(response, zipFile, update);
        String internalCity = AppData.getInternalCityPath(city.city);
        String cityVersion = MMFile.joinPath(internalCity, String.valueOf(city.serverVersion));
        MMFile.deleteAll(cityVersion);
        MMFile.createDirectory(cityVersion);
        unzip(zipFile, internalCity);
    }

    /**
     * Clears the parsed results along with the state, so after a failure no city or update flag
     * from an earlier answer remains.
     */
    private static void resetCloud(int cloudState) {
        cCloud = cloudState;
        cVersion = "";
        cCity = null;
        cNeedUpdate = false;
    }

    /**
     * Progress is reported only when the percentage rises: a body of 8,192 bytes read as two
     * 4,096-byte chunks reports 50 and then 100. A null response or body returns before any file
     * is created.
     */
    private static void download(Response response, String zipFile, CallBackUpdate update) throws IOException {
        if (response == null || response.body() == null) {
            return;
        }

        FileOutputStream fos = new FileOutputStream(zipFile);
        InputStream is = response.body().byteStream();
        long total = response.body().contentLength();
        int percent = 0;
        int percentNew;
        long downloaded = 0;
        int read;
        byte[] buffer = new byte[4096];
        while ((read = is.read(buffer)) != -1) {
            fos.write(buffer, 0, read);
            downloaded += read;
            // downloaded * 100 is computed in long, so large archives do not overflow before the
            // division.
            percentNew = (int) (downloaded * 100 / total);
            if (percentNew > percent) {
                percent = percentNew;
                update.updateProgress(percent);
            }
        }
        fos.flush();
        fos.close();
    }

    public static void unzip(String zip, String folder) throws IOException {
        FileInputStream fis = new FileInputStream(zip);
        ZipInputStream zis = new ZipInputStream(fis);
        // entries must stay inside the target folder
        String folderPath = new File(folder).getCanonicalPath() + File.separator;
        ZipEntry entry = zis.getNextEntry();
        while (entry != null) {
            File file = new File(folder, entry.getName());
            String filePath = file.getCanonicalPath();
            // folderPath ends with a separator, so a sibling such as .../city2 fails the prefix
            // test for .../city, and an entry such as ../x resolves outside and is skipped.
            boolean valid = filePath.startsWith(folderPath);
            // Existing targets are left untouched, so unpacking again into the same folder keeps
            // the first files.
            if (valid && !file.exists()) {
                if (entry.isDirectory()) {
                    boolean result = file.mkdirs();
                    MMLog.debug("unzip.mkdirs: " + result);
                } else {
                    FileOutputStream fos = new FileOutputStream(file);
                    BufferedOutputStream bos = new BufferedOutputStream(fos, 4096);
                    int read;
                    byte[] buffer = new byte[4096];
                    // Reading from zis stops at the end of the current entry, so each file gets
                    // only its own bytes.
                    while ((read = zis.read(buffer, 0, 4096)) != -1) {
                        bos.write(buffer, 0, read);
                    }
                    bos.flush();
                    bos.close();
                }
            }
            entry = zis.getNextEntry();
        }
        zis.close();
        fis.close();
    }

    /**
     * Receives the city once its archive is unpacked; DownloadCallback calls it on the UI thread.
     */
    public interface CallBackDone {
        void done(CityVersion city);
    }

    /**
     * Receives whole percentages from download, called on the network thread.
     */
    public interface CallBackUpdate {
        void updateProgress(int percent);
    }
}
