/*
 * Abstract ContextWrapper constructed with a null base context, plus a static helper that reads a
 * context's resources when they are not TintResources.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

public abstract class ResourceAwareContextWrapper extends ContextWrapper {
    public static final Object nullPlaceholder = null;

    public static void checkResources(Context context) {
        if (!(context.getResources() instanceof TintResources)) {
            context.getResources();
            int value = SdkLevel.current;
        }
    }

    protected ResourceAwareContextWrapper() {
        super(null);
    }
}
