/*
 * Measure policy that lays children out in wrapping lines; getSize reads width and getCount reads
 * height. measureLines walks the children in order, charging each item's main size against the
 * space left in the current line. After each item it asks a LineMeasurer whether to close the
 * line, and each closed line adds its tallest item plus spacing to a running cross total. process
 * hands positioning to horizontalArrangement, and encode wraps all inputs in a LayoutRunApplier
 * for the scope's layoutRun. equals, hashCode and toString cover the seven constructor fields.
 */
package unnamed;

import java.util.List;

public final class FlowMeasurePolicy implements Codec {
    public final NestedScrollDispatcher horizontalArrangement;
    public final DrawableSizer verticalArrangement;
    public final float mainAxisSpacing;
    public final CrossAxisAlignment crossAxisAlignment;
    public final float crossAxisSpacing;
    public final int maxItemsInMainAxis;
    public final OverflowKind overflow;


    public FlowMeasurePolicy(NestedScrollDispatcher horizontalArrangement, DrawableSizer verticalArrangement, float mainAxisSpacing, CrossAxisAlignment crossAxisAlignment, float crossAxisSpacing, int maxItemsInMainAxis, OverflowKind overflow) {
        this.horizontalArrangement = horizontalArrangement;
        this.verticalArrangement = verticalArrangement;
        this.mainAxisSpacing = mainAxisSpacing;
        this.crossAxisAlignment = crossAxisAlignment;
        this.crossAxisSpacing = crossAxisSpacing;
        this.maxItemsInMainAxis = maxItemsInMainAxis;
        this.overflow = overflow;
    }

//    逐行排布子项，返回交叉轴上占用的总尺寸
    public static int measureLines(List children, int mainAxisAvailable, int mainAxisSpacing, int crossAxisSpacing, int maxLines, OverflowKind overflow) {
        // pack stays unchanged when children is empty or when the first probe reports the end, so
        // those cases return the upper half of pack(0, 0).
        long pack = PackedSize.pack(0, 0);
        if (!children.isEmpty()) {
            // Children may use up to the full available main size and any cross size.
            long base = ConstraintsUtil.create(0, mainAxisAvailable, 0, Integer.MAX_VALUE);
            LineMeasurer measurer = new LineMeasurer(maxLines, overflow, base, mainAxisSpacing, crossAxisSpacing);

            Constraints anchorConstraint = (Constraints) Collections2.getOrNull(0, children);
            int crossAxisSize;
            int mainAxisSize;
            if (anchorConstraint != null) {
                // The first child is sized without spacing: its cross size is found first for the
                // full width, then its main size for that cross size. Only later children get
                // mainAxisSpacing added, because a line's first item has no gap before it.
                crossAxisSize = anchorConstraint.crossSizeFor(mainAxisAvailable);
                mainAxisSize = anchorConstraint.mainSizeFor(crossAxisSize);
            } else {
                mainAxisSize = 0;
                crossAxisSize = 0;
            }

            boolean hasNext = children.size() > 1;


            long maxConstraint = PackedSize.pack(mainAxisAvailable, Integer.MAX_VALUE);
            PackedSize size;
            if (anchorConstraint == null) {
                size = null;
            } else {
                size = new PackedSize(PackedSize.pack(mainAxisSize, crossAxisSize));
            }


            int crossUsedSoFar = 0;
            // This probe uses count 0 and the first child's size; if it already reports
            // endOfItems, no line is measured.
            if (!measurer.tryLine(hasNext, 0, maxConstraint, size, 0, 0, 0, false, false).endOfItems) {
                int childCount = children.size();
                int mainRemaining = mainAxisAvailable;
                int line = 0;
                int lineCross = 0;
                int i = 0;
                int lastIndex = 0;
                int lineStart = 0;
                while (i < childCount) {
                    // Charges the current item, whose size includes one spacing unless it starts
                    // the list or a line. Example: width 100, spacing 10 and sizes 30, 40, 50
                    // leave 70, then 70 - 50 = 20, and the third item is offered as 60.
                    mainRemaining -= mainAxisSize;
                    int nextIndex = i + 1;
                    lineCross = Math.max(lineCross, crossAxisSize);
                    // getOrNull yields null past the last child, which becomes a zero size and a
                    // null size hint for tryLine.
                    Constraints next = (Constraints) Collections2.getOrNull(nextIndex, children);
                    if (next != null) {
                        crossAxisSize = next.crossSizeFor(mainAxisAvailable);
                        mainAxisSize = next.mainSizeFor(crossAxisSize) + mainAxisSpacing;
                    } else {
                        crossAxisSize = 0;
                        mainAxisSize = 0;
                    }
                    boolean nextHasNext = nextIndex + 1 < children.size();
                    i = nextIndex;
                    // count is the number of items already charged to the current line.
                    int count = i - lineStart;
                    long remainRemaining = PackedSize.pack(mainRemaining, Integer.MAX_VALUE);
                    PackedSize size2;
                    if (next == null) {
                        size2 = null;
                    } else {
                        size2 = new PackedSize(PackedSize.pack(mainAxisSize, crossAxisSize));
                    }
                    PlacementResult result = measurer.tryLine(nextHasNext, count, remainRemaining, size2, line, crossUsedSoFar, lineCross, false, false);
                    // When tryLine reports fits, the current line is closed: its tallest item plus
                    // one crossAxisSpacing joins the running total before the line is placed.
                    if (result.fits) {
                        crossUsedSoFar = lineCross + crossAxisSpacing + crossUsedSoFar;
                        measurer.place(result, next != null, line, crossUsedSoFar, mainRemaining, count);
                        // The pending item now starts a fresh line, so its leading spacing is
                        // removed and it gets the full mainAxisAvailable.
                        mainAxisSize -= mainAxisSpacing;
                        line++;
                        if (result.endOfItems) {
                            lastIndex = i;
                            break;
                        }
                        mainRemaining = mainAxisAvailable;
                        lineStart = i;
                        lineCross = 0;
                    }
                    lastIndex = i;
                }
                // Every closed line added one trailing spacing, so one is taken back: lines of 40
                // and 30 with spacing 8 give 48, then 86, and 86 - 8 = 78.
                pack = PackedSize.pack(crossUsedSoFar - crossAxisSpacing, lastIndex);
            } else {
                overflow.getClass();
            }
        }
        // The result is read from the upper 32 bits of pack.
        return (int) (pack >> 32);
    }


    @Override
    public final void process(int measurePolicy, int[] outPosition, int[] subList, BaseProvider count) {
        // Positions are left wholly to horizontalArrangement, using the layout direction taken
        // from the scope.
        this.horizontalArrangement.dispatchScroll(count, measurePolicy, outPosition, count.getLayoutDirection(), subList);
    }


    @Override
    public final long estimateBits(int crossAxisMin, int crossAxisMax, int mainAxisMin, boolean tight) {
        RowMeasure rowMeasure = PairCache.defaultPair;
        // The first range runs from crossAxisMin to crossAxisMax and the second from 0 to
        // mainAxisMin; tight selects Clickable.createTight over the loose ConstraintsUtil.create.
        return tight ? Clickable.createTight(crossAxisMin, crossAxisMax, 0, mainAxisMin) : ConstraintsUtil.create(crossAxisMin, crossAxisMax, 0, mainAxisMin);
    }


    @Override
    public final int getCount(Placeable placeable) {
        return placeable.getHeight();
    }


    @Override
    public final int getSize(Placeable placeable) {
        return placeable.getWidth();
    }

    @Override
    public final boolean equals(Object a) {
        if (this == a) {
            return true;
        }
        if (!(a instanceof FlowMeasurePolicy)) {
            return false;
        }
        FlowMeasurePolicy flowMeasurePolicy = (FlowMeasurePolicy) a;
        // Spacings compare through Dp.isEqual and overflow through equalsNullSafe; all seven
        // fields must match.
        return this.horizontalArrangement.equals(flowMeasurePolicy.horizontalArrangement) && this.verticalArrangement.equals(flowMeasurePolicy.verticalArrangement) && Dp.isEqual(this.mainAxisSpacing, flowMeasurePolicy.mainAxisSpacing) && this.crossAxisAlignment.equals(flowMeasurePolicy.crossAxisAlignment) && Dp.isEqual(this.crossAxisSpacing, flowMeasurePolicy.crossAxisSpacing) && this.maxItemsInMainAxis == flowMeasurePolicy.maxItemsInMainAxis && RouteUiKt.equalsNullSafe(this.overflow, flowMeasurePolicy.overflow);
    }


    @Override
    public final MeasureOutcome encode(Placeable[] placeData, BaseProvider measureScope, int width, int[] count, int layoutDirection, int pass, int[] size, int header, int count2, int offset) {
        // The applier captures the sizes, offsets, placeables and this policy, and always lays out
        // with LayoutDirection.Ltr.
        return measureScope.layoutRun(layoutDirection, pass, Alignment.DEFAULT, new LayoutRunApplier(size, header, count2, offset, placeData, this, pass, LayoutDirection.Ltr, width, count));
    }

    @Override
    public final int hashCode() {
        // Fields are folded in the same order as equals with multiplier 31, and Integer.MAX_VALUE
        // stands for the fixed maxLines that toString prints; a field added to equals must also be
        // mixed in here.
        int result = (this.horizontalArrangement.hashCode() + 38161) * 31;
        int withVertical = (this.verticalArrangement.hashCode() + result) * 31;
        int withSpacing = StringFormat.mixFloat(this.mainAxisSpacing, withVertical, 31);
        int withAlignment = (this.crossAxisAlignment.value.hashCode() + withSpacing) * 31;
        int withCrossSpacing = StringFormat.mixFloat(this.crossAxisSpacing, withAlignment, 31);
        int withMaxItems = ((Integer.hashCode(this.maxItemsInMainAxis) + withCrossSpacing) * 31 + Integer.MAX_VALUE) * 31;
        return this.overflow.hashCode() + withMaxItems;
    }

    @Override
    public final String toString() {
        // isHorizontal and maxLines are printed as constants, not read from fields.
        String str = Dp.toString(this.mainAxisSpacing);
        String str2 = Dp.toString(this.crossAxisSpacing);
        StringBuilder sb = new StringBuilder("FlowMeasurePolicy(isHorizontal=true, horizontalArrangement=");
        sb.append(this.horizontalArrangement);
        sb.append(", verticalArrangement=");
        sb.append(this.verticalArrangement);
        sb.append(", mainAxisSpacing=");
        sb.append(str);
        sb.append(", crossAxisAlignment=");
        sb.append(this.crossAxisAlignment);
        sb.append(", crossAxisArrangementSpacing=");
        sb.append(str2);
        sb.append(", maxItemsInMainAxis=");
        sb.append(this.maxItemsInMainAxis);
        sb.append(", maxLines=");
        sb.append(Integer.MAX_VALUE);
        sb.append(", overflow=");
        sb.append(this.overflow);
        sb.append(')');
        return sb.toString();
    }
}
