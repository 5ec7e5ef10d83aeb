/*
 * Finishes a city archive download started by AppCloud.callDownload: it unpacks the response,
 * shows progress as the message followed by the percentage, and reports any failure through the
 * fragment's try-again prompt. The completion callback runs on the UI thread, and only when the
 * fragment still has an activity.
 */
package com.jalvovia.sytevan.app;

import androidx.annotation.NonNull;

import cn.sytevan.mmlib.MMStr;

import com.jalvovia.sytevan.fragment.BaseFragment;
import com.jalvovia.sytevan.model.CityVersion;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class DownloadCallback implements Callback {
    final BaseFragment fragment;
    final CityVersion city;
    final String message;
    final AppCloud.CallBackDone done;

    public DownloadCallback(BaseFragment fragment, CityVersion city, String message, AppCloud.CallBackDone done) {
        this.fragment = fragment;
        this.city = city;
        this.message = message;
        this.done = done;
    }

    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        fragment.stopLoading();
        fragment.showTryAgain(e);
    }

    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) {
        try {
            // Progress text reads like "message  42%", with two spaces, and is sent from the
            // network thread.
            AppCloud.responseDownload(response, city, percent -> fragment.updateLoading(MMStr.format("%s  %s", message, percent + "%")));
            // If the fragment has no activity, neither stopLoading nor done runs.
            if (fragment.getActivity() != null) {
                fragment.getActivity().runOnUiThread(() -> runDone(fragment, done, city));
            }
        } catch (Exception e) {
            fragment.stopLoading();
            fragment.showTryAgain(e);
        }
    }

    /**
     * Stops the loading view first, then hands the city to done.
     */
    public static void runDone(BaseFragment fragment, AppCloud.CallBackDone done, CityVersion city) {
        fragment.stopLoading();
        done.done(city);
    }
}
