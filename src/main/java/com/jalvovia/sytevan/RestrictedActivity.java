/*
 * Gives a user who declined consent two ways forward. The first opens a map web page in a Custom
 * Tab and keeps this screen open. The second returns to PrivacyActivity and finishes this screen,
 * so consent can be given again. Insets are handled as on the privacy page. Nothing here changes
 * the stored privacy state.
 */
package com.jalvovia.sytevan;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * “受限模式”引导页（privacy 状态 == 3）。
 *
 * 用户不同意隐私协议时被路由到本页。此页提供两个选择：
 * - 地铁图：通过 CustomTabs 打开网页版地图页；
 * - 完整版：重新进入隐私协议页（PrivacyActivity），可再次选择同意。
 *
 * 启动入口：EntryActivity 在 getAppPrivacy() == 3 时；PrivacyActivity 选择不同意后。
 */
public class RestrictedActivity extends AppCompatActivity {

    /**
     * If the user declines again, PrivacyActivity opens a fresh restricted page.
     */
    private void handleFull() {
        startActivity(new Intent(this, PrivacyActivity.class));
        finish();
    }

    /**
     * The default builder adds no toolbar styling. This activity is not finished, so closing the
     * tab returns here.
     */
    private void handleMetro() {
        String url = "https://www.app-vendor.example/maps";

        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        CustomTabsIntent intent = builder.build();
        intent.launchUrl(this, Uri.parse(url));
    }

    /**
     * Same padding rule as on the privacy page: system-bar insets become content padding and are
     * passed on unconsumed.
     */
    private static WindowInsetsCompat applySystemBarInsets(View v, WindowInsetsCompat i) {
        Insets bars = i.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return i;
    }

    private void onMetroClicked(View view) {
        handleMetro();
    }

    private void onFullModeClicked(View view) {
        handleFull();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_restricted);
        View content = findViewById(android.R.id.content);
        ViewCompat.setOnApplyWindowInsetsListener(content, RestrictedActivity::applySystemBarInsets);

        Button metro = findViewById(R.id.restricted_metro);
        metro.setOnClickListener(this::onMetroClicked);

        Button full = findViewById(R.id.restricted_full);
        full.setOnClickListener(this::onFullModeClicked);
    }
}
