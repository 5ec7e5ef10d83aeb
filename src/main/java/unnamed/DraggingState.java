/*
 * Immutable record of a drag gesture: the stop point that stays put, the one being dragged, and
 * where the touch went down, with value equality over all three.
 */
package unnamed;

import android.graphics.PointF;

public final class DraggingState {
    public final StopPoint fixed;
    public final StopPoint dragging;
    public final PointF downPoint;

    public DraggingState(StopPoint stopPoint, StopPoint stopPoint2, PointF pointF) {
        this.fixed = stopPoint;
        this.dragging = stopPoint2;
        this.downPoint = pointF;
    }

    /**
     * Stop points are compared through RouteUiKt.equalsNullSafe, but downPoint uses its own
     * equals, so this object's downPoint must be non-null.
     */
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DraggingState) {
                DraggingState draggingState = (DraggingState) other;
                if (!RouteUiKt.equalsNullSafe(this.fixed, draggingState.fixed) || !RouteUiKt.equalsNullSafe(this.dragging, draggingState.dragging) || !this.downPoint.equals(draggingState.downPoint)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // Computes (fixed * 31 + dragging) * 31 + downPoint, which dereferences each field.
        return this.downPoint.hashCode() + ((this.dragging.hashCode() + (this.fixed.hashCode() * 31)) * 31);
    }

    public String toString() {
        return "DraggingState(fixed=" + this.fixed + ", dragging=" + this.dragging + ", downPoint=" + this.downPoint + ")";
    }
}
