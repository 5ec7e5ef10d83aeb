/*
 * Immutable pair of a Route and a focus list index, compared by value.
 */
package unnamed;

public final class ResolvedTripDetail {

    public final Route detail;
    public final int focusListIndex;

    public ResolvedTripDetail(Route detail, int focusListIndex) {
        this.detail = detail;
        this.focusListIndex = focusListIndex;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ResolvedTripDetail)) return false;
        ResolvedTripDetail that = (ResolvedTripDetail) other;
        // detail is compared with equalsNullSafe, so two null details count as equal;
        // focusListIndex must match exactly.
        if (!RouteUiKt.equalsNullSafe(this.detail, that.detail)) return false;
        return this.focusListIndex == that.focusListIndex;
    }

    @Override
    public final int hashCode() {
        // Combined as the detail hash times 31 plus the index hash, which is the index itself.
        return Integer.hashCode(focusListIndex) + detail.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "ResolvedTripDetail(detail=" + detail + ", focusListIndex=" + focusListIndex + ")";
    }
}
