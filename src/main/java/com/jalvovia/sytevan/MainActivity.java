package com.jalvovia.sytevan;

import android.os.Bundle;

import com.jalvovia.sytevan.fragment.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 主界面：唯一的根 Fragment 为 MainFragment（底部四个标签页）。
 * EntryActivity 或 PrivacyActivity 在启动本界面前已配置应用。
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super first, because it restores the attached fragments that findFragment then sees.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // After a state restore the root is still attached, so it is loaded only once.
        if (findFragment(MainFragment.class) == null) {
            // fl_container lives in activity_main, so this must follow setContentView.
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }
}
