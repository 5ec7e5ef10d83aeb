/*
 * Measure policy that measures every child with the incoming constraints, sizes the layout to the
 * widest and tallest child, and reports that size into shared state. The lookahead pass always
 * writes the size and marks the policy initialized; a normal pass writes only until the first
 * lookahead pass has run. Each intrinsic query returns the largest value any child reports, or 0
 * with no children.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class StateMeasurePolicy implements MeasurePolicy {
    public final SizeStateHolder state;
    /**
     * Set by the first lookahead measure and never cleared; after that, normal passes stop
     * overwriting the stored size.
     */
    public boolean initialized;

    public StateMeasurePolicy(SizeStateHolder state) {
        this.state = state;
    }

    @Override
    public final MeasureResult measure(BaseProvider measure, List constraints, long constraints$iv) {
        int max$iv = 0;
        MutableState2 this_$iv = this.state.state;
        // The list argument holds the children and the long holds the constraints, which every
        // child is measured with unchanged.
        ArrayList placeables = new ArrayList(constraints.size());
        int layoutWidth$iv = constraints.size();
        int maxHeight$iv = 0;
        for (int layoutHeight$iv = 0; layoutHeight$iv < layoutWidth$iv; ++layoutHeight$iv) {
            Placeable placeable$iv = ((LayoutChild)constraints.get(layoutHeight$iv)).measure(constraints$iv);
            max$iv = Math.max(max$iv, placeable$iv.width);
            maxHeight$iv = Math.max(maxHeight$iv, placeable$iv.height);
            placeables.add(placeable$iv);
        }

        // width in the high 32 bits, height in the low 32 bits
        if (measure.isLookingAhead()) {
            this.initialized = true;
            // Example: a widest child of 200 and a tallest of 50 store (200 << 32) | 50; the mask
            // keeps the height's bits out of the high half.
            this_$iv.setValue(new SizeHolder((long) max$iv << 32 | maxHeight$iv & 0xffffffffL));
        } else if (!this.initialized) {
            this_$iv.setValue(new SizeHolder((long) max$iv << 32 | maxHeight$iv & 0xffffffffL));
        }

        // The placeables are handed to the placement step in measurement order. The layout takes
        // the widest and tallest sizes even if they come from different children.
        MultiCaseFunction layout$iv = new MultiCaseFunction(placeables, (byte)1);
        return measure.layout(max$iv, maxHeight$iv, LayoutDefaults.alignmentLines, layout$iv);
    }

    /**
     * Returns 0 for no children. Otherwise it starts from the first child's maximum intrinsic
     * width for the given int and keeps the largest of the rest.
     */
    @Override
    public final int maxIntrinsicWidth(IntrinsicMeasureScope intrinsicMeasurable, List intrinsicMeasureScope, int measurables) {
        if (intrinsicMeasureScope.isEmpty()) {
            return 0;
        } else {
            int height$iv = ((LayoutChild)intrinsicMeasureScope.get(0)).maxIntrinsicWidth(measurables);
            int maxValue$iv = intrinsicMeasureScope.size() - 1;
            // A single child skips the loop; with more children, index walks 1 to size - 1
            // inclusive.
            if (1 <= maxValue$iv) {
                int index = 1;

                while(true) {
                    int index$iv = ((LayoutChild)intrinsicMeasureScope.get(index)).maxIntrinsicWidth(measurables);
                    if (index$iv > height$iv) {
                        height$iv = index$iv;
                    }

                    if (index == maxValue$iv) {
                        break;
                    }

                    ++index;
                }
            }

            return height$iv;
        }
    }

    /**
     * Same pattern as the width query, taking the largest child maximum intrinsic height; children
     * reporting 30, 80 and 50 give 80.
     */
    @Override
    public final int maxIntrinsicHeight(IntrinsicMeasureScope intrinsicMeasurable, List intrinsicMeasureScope, int measurables) {
        if (intrinsicMeasureScope.isEmpty()) {
            return 0;
        } else {
            int height$iv = ((LayoutChild)intrinsicMeasureScope.get(0)).maxIntrinsicHeight(measurables);
            int maxValue$iv = intrinsicMeasureScope.size() - 1;
            if (1 <= maxValue$iv) {
                int index = 1;

                while(true) {
                    int index$iv = ((LayoutChild)intrinsicMeasureScope.get(index)).maxIntrinsicHeight(measurables);
                    if (index$iv > height$iv) {
                        height$iv = index$iv;
                    }

                    if (index == maxValue$iv) {
                        break;
                    }

                    ++index;
                }
            }

            return height$iv;
        }
    }

    /**
     * Largest child maximum intrinsic baseline, or 0 when there are no children; the int argument
     * is passed unchanged to every child.
     */
    @Override
    public final int maxIntrinsicBaseline(IntrinsicMeasureScope intrinsicMeasurable, List intrinsicMeasureScope, int measurables) {
        if (intrinsicMeasureScope.isEmpty()) {
            return 0;
        } else {
            int height$iv = ((LayoutChild)intrinsicMeasureScope.get(0)).maxIntrinsicBaseline(measurables);
            int maxValue$iv = intrinsicMeasureScope.size() - 1;
            if (1 <= maxValue$iv) {
                int index = 1;

                while(true) {
                    int index$iv = ((LayoutChild)intrinsicMeasureScope.get(index)).maxIntrinsicBaseline(measurables);
                    if (index$iv > height$iv) {
                        height$iv = index$iv;
                    }

                    if (index == maxValue$iv) {
                        break;
                    }

                    ++index;
                }
            }

            return height$iv;
        }
    }

    /**
     * Largest child maximum intrinsic depth, with the same empty-list and loop rules as the
     * queries above.
     */
    @Override
    public final int maxIntrinsicDepth(IntrinsicMeasureScope intrinsicMeasurable, List intrinsicMeasureScope, int measurables) {
        if (intrinsicMeasureScope.isEmpty()) {
            return 0;
        } else {
            int height$iv = ((LayoutChild)intrinsicMeasureScope.get(0)).maxIntrinsicDepth(measurables);
            int maxValue$iv = intrinsicMeasureScope.size() - 1;
            if (1 <= maxValue$iv) {
                int index = 1;

                while(true) {
                    int index$iv = ((LayoutChild)intrinsicMeasureScope.get(index)).maxIntrinsicDepth(measurables);
                    if (index$iv > height$iv) {
                        height$iv = index$iv;
                    }

                    if (index == maxValue$iv) {
                        break;
                    }

                    ++index;
                }
            }

            return height$iv;
        }
    }
}
