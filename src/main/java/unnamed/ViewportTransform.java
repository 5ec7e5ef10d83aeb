/*
 * Parcelable contract for a per-viewport transform that sets origins by id, maps rectangles,
 * computes bounds and reports its x and y scales.
 */
package unnamed;

import android.graphics.Point;
import android.graphics.RectF;
import android.os.Parcelable;

public interface ViewportTransform extends Parcelable {
    void setOrigin(int viewportId, Point origin);

    BoundsResult computeBounds(RectF rect, boolean dirtyHint);

    RectF transformRect(RectF rect, int viewportId, Point origin);

    float getScaleY();

    float getScaleX();
}
