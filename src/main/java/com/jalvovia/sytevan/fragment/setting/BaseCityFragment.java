/*
 * Base class for city-setting screens that fetch a data version string and download city files
 * over HTTP, sharing one lazily built OkHttpClient. callVersion tries the first version endpoint
 * and falls back to the second on any failure. Whichever answers sets mVersion and mRoot, and
 * callDownload later builds its download URL from that root. Subclasses react by overriding the
 * three empty hooks, which these callbacks invoke through runOnUiThread.
 */
package com.jalvovia.sytevan.fragment.setting;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import androidx.annotation.NonNull;

import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.model.CityVersion;

import cn.sytevan.mmlib.MMStr;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class BaseCityFragment extends BaseFragment {
    /**
     * Built once by initClient, with a 5 s connect and 10 s read timeout, then reused by every
     * request.
     */
    private OkHttpClient client = null;
    /**
     * A non-empty mVersion makes callVersion return without any network call.
     */
    String mVersion = "";
    /**
     * Base for download URLs. It is set by initBase from AppCloud, or by whichever version
     * endpoint succeeded.
     */
    private String mRoot = "";

    void callDownload(String msg, CityVersion city) {
        startLoading(msg);

        // mRoot comes from initBase or a completed version fetch, so one of them needs to run
        // before a download.
        String url = AppCloud.getDownloadUrl(mRoot, city.city, city.serverVersion);
        AppCloud.call(getClient(), url, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                stopLoading();
                showTryAgain(e);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // Progress updates the loading text. For example, msg "Downloading" with
                    // progress 40 shows "Downloading  40%".
                    AppCloud.responseDownload(response, city, (progress) -> updateLoading(MMStr.format("%s  %s", msg, progress + "%")));

                    _mActivity.runOnUiThread(() -> {
                        onResponseDownload();

                        stopLoading();
                        onSuccessDownload(city);
                    });
                } catch (Exception e) {
                    stopLoading();
                    showTryAgain(e);
                }
            }
        });
    }

    private void callAliyunVersion() {
        String url = AppCloud.getAliyunVersionUrl();
        AppCloud.call(getClient(), url, new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Both a network failure and an exception while reading the first endpoint's
                // answer fall through to the second endpoint. The loading indicator stays up until
                // that call ends.
                callAzureVersion();
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    mVersion = AppCloud.responseData(response);
                    mRoot = "https://storage-one.example/app/androidapp";

                    _mActivity.runOnUiThread(() -> {
                        onResponseVersion();

                        stopLoading();
                        showSuccess();
                    });
                } catch (Exception e) {
                    callAzureVersion();
                }
            }
        });
    }

    private void callAzureVersion() {
        AppCloud.call(getClient(), AppCloud.getAzureVersionUrl(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure on the second endpoint still fires onResponseVersion before the retry
                // prompt, so subclasses get the hook even though mVersion is unchanged.
                _mActivity.runOnUiThread(() -> {
                    onResponseVersion();

                    stopLoading();
                    showTryAgain(e);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    mVersion = AppCloud.responseData(response);
                    mRoot = "https://storage-two.example/files/app/androidapp";

                    _mActivity.runOnUiThread(() -> {
                        onResponseVersion();

                        stopLoading();
                        showSuccess();
                    });
                } catch (Exception e) {
                    stopLoading();
                    showTryAgain(e);
                }
            }
        });
    }

    void callVersion(String msg) {
        // With a version already known, this starts no loading indicator and fires no hook.
        if (!MMStr.isEmpty(mVersion)) {
            return;
        }

        startLoading(msg);

        callAliyunVersion();
    }

    public OkHttpClient getClient() {
        initClient();
        return client;
    }

    /**
     * Takes the stored version and root from AppCloud. If a version was stored, a later
     * callVersion skips the network.
     */
    void initBase() {
        initClient();
        mVersion = AppCloud.getVersion();
        mRoot = AppCloud.getRoot();
    }

    void initClient() {
        if (client == null) {
            OkHttpClient.Builder ok = new OkHttpClient.Builder();
            client = ok.connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(10, TimeUnit.SECONDS)
                    .build();
        }
    }

    /**
     * The three hooks do nothing by default. Subclasses override the ones they need.
     */
    public void onResponseDownload() {
    }

    public void onResponseVersion() {
    }

    public void onSuccessDownload(CityVersion metroCity) {
    }
}
