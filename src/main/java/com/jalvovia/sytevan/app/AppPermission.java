package com.jalvovia.sytevan.app;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * 定位权限提示：地图的“我的位置”需要 ACCESS_FINE_LOCATION / ACCESS_COARSE_LOCATION。
 */
public class AppPermission {

    private static final int REQUEST_LOCATION = 1;
    private static final String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

    /**
     * Runs onGranted when location is allowed; otherwise asks for it and runs onDenied. Either
     * action may be null.
     */
    public static void runLocation(Activity activity, Runnable onGranted, Runnable onDenied) {
        // Only the fine permission is checked; coarse alone counts as not allowed.
        if (ContextCompat.checkSelfPermission(activity, LOCATION_PERMISSIONS[0]) == PackageManager.PERMISSION_GRANTED) {
            if (onGranted != null) onGranted.run();
            return;
        }
        // requestPermissions returns at once; the user's answer arrives later in the activity's
        // onRequestPermissionsResult with code 1.
        ActivityCompat.requestPermissions(activity, LOCATION_PERMISSIONS, REQUEST_LOCATION);
        // onDenied runs right away, before the user has answered the request.
        if (onDenied != null) onDenied.run();
    }

    /**
     * Like runLocation, but the request is shown once per process (AppCache.showAlert).
     */
    public static void showLocation(Activity activity, Runnable onGranted, Runnable onDenied) {
        if (!AppCache.showAlert) return;
        // Cleared before asking, so later calls in this process do nothing even if the user
        // declined.
        AppCache.showAlert = false;
        runLocation(activity, onGranted, onDenied);
    }

    public static void showPermission(Activity activity) {
        // Only asks; nothing runs either way.
        showLocation(activity, null, null);
    }
}
