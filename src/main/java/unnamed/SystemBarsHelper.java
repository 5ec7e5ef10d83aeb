/*
 * Thin static wrappers over SdkExtensions.getExtensionVersion and
 * WindowInsetsController.setSystemBarsAppearance(appearance, mask). Only the bits set in the mask
 * change.
 */
package unnamed;

import android.os.ext.SdkExtensions;
import android.view.WindowInsetsController;

public abstract class SystemBarsHelper {
    public static int getAndroid11Extension() {
        return SdkExtensions.getExtensionVersion(30);
    }

    public static void clearSystemBarsAppearance(WindowInsetsController windowInsetsController, int i) {
        // Passing 0 as the appearance with i as the mask clears exactly the bits in i.
        windowInsetsController.setSystemBarsAppearance(0, i);
    }

    public static int getAdServicesExtension() {
        return SdkExtensions.getExtensionVersion(1_000_000);
    }

    public static void setLightNavigationBars(WindowInsetsController windowInsetsController, int i) {
        // The mask is fixed at 16, so i can only turn those bits on or off; other appearance bits
        // are left as they are.
        windowInsetsController.setSystemBarsAppearance(i, 16);
    }

    public static void setLightStatusBars(WindowInsetsController windowInsetsController, int i) {
        windowInsetsController.setSystemBarsAppearance(i, 8);
    }
}
