/*
 * Routes each launch by the stored privacy value and shows no layout. Every branch that opens
 * MainActivity first calls AppState.configApp(). Each helper finishes this activity after starting
 * its target, so Back never returns to it.
 */
package com.jalvovia.sytevan;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.jalvovia.sytevan.app.AppConfig;
import com.jalvovia.sytevan.app.AppState;

/**
 * 应用启动引导页（无界面）。
 * 根据隐私协议状态将用户分发到对应界面：
 * - 未同意隐私协议（privacy == 0）：若 app_use > 0（老用户），自动将状态设为同意并跳过提示，
 *   否则跳转 PrivacyActivity 显示隐私协议/服务条款。
 * - 已同意（privacy == 1 或 2）：跳转 MainActivity。
 * - 明确拒绝（privacy == 3）：跳转 RestrictedActivity（受限模式）。
 * 该 Activity 不设置内容视图，仅执行路由逻辑后立即 finish()。
 */
public class EntryActivity extends AppCompatActivity {

    private void goMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    private void goPrivacy() {
        startActivity(new Intent(this, PrivacyActivity.class));
        finish();
    }

    private void goRestricted() {
        startActivity(new Intent(this, RestrictedActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Values 1 and 2 act alike here; 2 is the value stored by PrivacyActivity's agree path.
        int privacy = AppConfig.getAppPrivacy();
        if (privacy == 0) {
            // 0: dialog
            if (AppConfig.getAppUse() > 0) {
                // 老用户过渡到完整模式并配置应用。
                AppConfig.setAppPrivacy(1);
                // Storing 1 first means the next launch skips the usage-count check and takes the
                // plain agree branch.
                AppState.configApp();
                goMain();
            } else {
                // 新用户必须阅读隐私提示。
                goPrivacy();
            }
        } else if (privacy == 1) {
            // 1: agree
            AppState.configApp();
            goMain();
        } else if (privacy == 2) {
            // 2: agreed on the privacy page
            AppState.configApp();
            goMain();
        } else if (privacy == 3) {
            // 3: restricted
            goRestricted();
        } else {
            // 其他值：设为同意并进入主界面。
            AppConfig.setAppPrivacy(1);
            // An unexpected value, for example 5 or -1, is overwritten with 1, so later launches
            // take the plain agree branch.
            AppState.configApp();
            goMain();
        }
    }
}
