/*
 * Insets implementation that reads from the platform WindowInsets. Each compat type mask is
 * converted to platform types, and the platform Insets returned are converted back to compat
 * Insets. CONSUMED wraps the platform's consumed instance once for reuse, and onViewAttached does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public class WindowInsetsImplApi30 extends WindowInsetsImplBase {

    /**
     * WindowInsets.CONSUMED exists from API 30 onward, so this class must only be loaded on API 30
     * or higher.
     */
    public static final ServiceNodeConfig CONSUMED =
            ServiceNodeConfig.fromInsets(WindowInsets.CONSUMED, null);

    public WindowInsetsImplApi30(final ServiceNodeConfig rootWindowInsets,
            final WindowInsets insets) {
        super(rootWindowInsets, insets);
    }

    public WindowInsetsImplApi30(final ServiceNodeConfig rootWindowInsets,
            final WindowInsetsImplApi30 replacement) {
        super(rootWindowInsets, replacement);
    }

    @Override
    public final void onViewAttached(final View view) {
        // Intentionally empty.
    }

    @Override
    public Insets getInsets(final int typeMask) {
        // Only currently visible insets count here, while getInsetsIgnoringVisibility reports the
        // insets of hidden types too.
        return Insets.toCompatInsets(platformInsets.getInsets(WindowInsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public Insets getInsetsIgnoringVisibility(final int typeMask) {
        return Insets.toCompatInsets(platformInsets.getInsetsIgnoringVisibility(WindowInsetsTypes.toPlatformType(typeMask)));
    }

    @Override
    public boolean isVisible(final int typeMask) {
        return platformInsets.isVisible(WindowInsetsTypes.toPlatformType(typeMask));
    }
}
