/*
 * Sets up the fragment navigation library with no stack view and debug off, then resets config,
 * data, logic and cloud, unless hasConfig is true.
 */
package com.jalvovia.sytevan.app;

import me.yokeyword.fragmentation.Fragmentation;

public class AppState {
    public static boolean hasConfig = false;

    public static void configApp() {
        if (hasConfig) return;
        Fragmentation.builder()
                .stackViewMode(Fragmentation.NONE)
                .debug(false)
                .install();
        AppConfig.reset();
        AppData.reset();
        AppLogic.reset();
        AppCloud.reset();
    }
}
