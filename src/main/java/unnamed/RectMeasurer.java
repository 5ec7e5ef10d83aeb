/*
 * Single-method interface that maps an Android RectF to a float value.
 */
package unnamed;

import android.graphics.RectF;

public interface RectMeasurer {
   float measure(RectF rect);
}
