/*
 * Adds an elliptical arc to a Path in the path's own untransformed space. applyToPath undoes the
 * given matrix, appends the arc bounded by the stored rectangle using the current startAngle and
 * sweepAngle, then reapplies the matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

public final class ArcPath extends ShapePathOperation {

    /**
     * One scratch rectangle is shared by every instance, so no RectF is allocated per call.
     */
    public static final RectF TEMP_RECT = new RectF();

    public final float left, top, right, bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcPath(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // invert writes the inverse into the inherited pathMatrix, which brings the path back to
        // the coordinates that left, top, right and bottom are given in.
        matrix.invert(pathMatrix);
        path.transform(pathMatrix);

        TEMP_RECT.set(left, top, right, bottom);
        // With forceMoveTo false, the arc is joined to the path's current point by a line instead
        // of starting a new contour.
        path.arcTo(TEMP_RECT, startAngle, sweepAngle, false);

        // 把变换后的路径变回去
        path.transform(matrix);
    }
}
