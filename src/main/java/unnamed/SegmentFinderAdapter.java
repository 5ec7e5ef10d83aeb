/*
 * Exposes an na3 as Android's SegmentFinder. Each of the four boundary queries is forwarded with
 * its offset to one na3 method, and the int it returns is passed back unchanged. So na3 must keep
 * SegmentFinder's contract, including SegmentFinder.DONE when there is no boundary.
 */
package unnamed;

import android.text.SegmentFinder;

public final class SegmentFinderAdapter extends SegmentFinder
{
    public final na3 boundaryFinder;

    public SegmentFinderAdapter(final na3 boundaryFinder) {
        super();
        this.boundaryFinder = boundaryFinder;
    }

    public final int nextEndBoundary(final int n) {
        return this.boundaryFinder.d(n);
    }

    public final int nextStartBoundary(final int n) {
        return this.boundaryFinder.i(n);
    }

    public final int previousEndBoundary(final int n) {
        return this.boundaryFinder.k(n);
    }

    public final int previousStartBoundary(final int n) {
        return this.boundaryFinder.c(n);
    }
}
