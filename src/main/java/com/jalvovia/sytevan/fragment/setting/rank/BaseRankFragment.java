/*
 * Fetches ranking data once over HTTP and hands it to subclasses through the onResponseData hook.
 * initBase must run before callData so the client exists. callData sends a request only while data
 * is empty and shows a loading hint. On every outcome the callback switches to the UI thread,
 * calls onResponseData, stops loading, then shows success or a retry prompt.
 */
package com.jalvovia.sytevan.fragment.setting.rank;

import androidx.annotation.NonNull;

import com.jalvovia.sytevan.app.AppCloud;
import com.jalvovia.sytevan.fragment.BaseFragment;

import cn.sytevan.mmlib.MMStr;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public class BaseRankFragment extends BaseFragment {

    private OkHttpClient client;
    /**
     * Raw response body; while it stays empty, each callData call sends a new request.
     */
    public String data = "";

    private void callAliyunData() {
        AppCloud.call(client, AppCloud.getAliyunRankUrl(), new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                _mActivity.runOnUiThread(() -> {
                    onResponseData();
                    stopLoading();
                    showTryAgain(e);
                });
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                try {
                    // If reading the body throws, data keeps its previous value, and the catch
                    // branch still calls onResponseData before offering a retry.
                    data = AppCloud.responseData(response);

                    _mActivity.runOnUiThread(() -> {
                        onResponseData();
                        stopLoading();
                        showSuccess();
                    });
                }
                catch (Exception e) {
                    _mActivity.runOnUiThread(() -> {
                        onResponseData();
                        stopLoading();
                        showTryAgain(e);
                    });
                }
            }
        });
    }

    void callData(String hint) {
        if (MMStr.isEmpty(data)) {
            startLoading(hint);
            callAliyunData();
        }
    }

    void initBase() {
        client = new OkHttpClient.Builder().connectTimeout(5, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS).build();
    }

    public void onResponseData() {

    }
}
