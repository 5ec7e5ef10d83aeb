package com.jalvovia.sytevan;

import android.app.Application;

import cn.sytevan.mmlib.MMIO;

/**
 * 应用 Application 类。
 * 在进程启动时初始化 MMIO。
 */
public class AppApplication extends Application {

    /**
     * 进程启动入口：初始化 MMIO。
     */
    @Override
    public void onCreate() {
        // Application.onCreate runs once per process before any activity is created, so every
        // screen can use MMIO.
        super.onCreate();

        MMIO.init(this);
    }
}
