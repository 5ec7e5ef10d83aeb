/*
 * Wraps a platform DisplayCutout. The wrapper derives its equality, hash and string form from the
 * cutout and reports its safe insets.
 */
package unnamed;

import android.os.Build;
import android.view.DisplayCutout;

public final class DisplayCutoutCompat {
    public final DisplayCutout cutout;

    public DisplayCutoutCompat(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    public final Insets getSafeInsets() {
        // Safe insets are read from the cutout only on API 30 and later; older levels get
        // Insets.NONE.
        if (Build.VERSION.SDK_INT >= 30) {
            return Insets.of(Api30Impl.safeInsets(this.cutout));
        }
        return Insets.NONE;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality requires the exact same class and equal wrapped cutouts, which matches hashCode
        // delegating to the cutout.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.cutout.equals(((DisplayCutoutCompat) obj).cutout);
    }

    public final int hashCode() {
        return this.cutout.hashCode();
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DisplayCutoutCompat{" + this.cutout + "}";
    }
}
