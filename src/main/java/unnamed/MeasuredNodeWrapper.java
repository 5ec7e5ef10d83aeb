/*
 * Wraps a layout node for measuring, placing, hit testing and alignment-line queries. measure runs
 * the node's own measurePolicy over its children and stores the result through placeAtLayer; the
 * four intrinsic-size methods instead ask the owner's measurer. placeAt notifies the node's
 * measurePass unless placement is still in progress. calculateAlignmentLine hands off to the
 * lookahead delegate whenever one exists; that delegate is created in the constructor when the
 * node has a lookaheadRoot, or later by createLookaheadDelegate.
 */
package unnamed;

public final class MeasuredNodeWrapper extends LayoutNodeWrapper {
    /**
     * This is a shared paint, set up once in the static block with the stroke colour, stroke width
     * 1 and style 1.
     */
    public static final Paint defaultStyle;
    public final DelegatingNode measureScope;
    public LookaheadDelegate lookaheadDelegate;

    static {
        Paint createDefaultPaint = RouteUiKt2.createDefaultPaint();
        int i = DefaultShape.marker;
        createDefaultPaint.setColor(DefaultShape.strokeColor);
        createDefaultPaint.setStrokeWidth(1.0f);
        createDefaultPaint.setStyle(1);
        defaultStyle = createDefaultPaint;
    }

    public MeasuredNodeWrapper(EffectKeys layoutNode) {
        super(layoutNode);
        // The measure scope is a DelegatingNode with kindSet 0 whose node field points back to
        // this wrapper.
        DelegatingNode delegatingNode = new DelegatingNode();
        delegatingNode.kindSet = 0;
        this.measureScope = delegatingNode;
        delegatingNode.node = this;
        this.lookaheadDelegate = layoutNode.lookaheadRoot != null ? new LookaheadDelegate(this) : null;
    }

    @Override
    public final int minIntrinsicWidth(int i) {
        // The arguments come from owner.node, not from this.layoutNode: its outer wrapper and
        // height are passed along with the given size. The other three intrinsic methods follow
        // the same path.
        EffectKeys effectKeys = this.layoutNode;
        LayoutNodeHolder owner = effectKeys.getOwner();
        MeasurePolicy p = owner.getMeasurer();
        EffectKeys effectKeys2 = (EffectKeys) owner.node;
        return p.minIntrinsicWidth(effectKeys2.nodeChain.outerWrapper, effectKeys2.getHeight(), i);
    }

    @Override
    public final void createLookaheadDelegate() {
        // The delegate is created only when absent, so repeated calls keep the same instance.
        if (this.lookaheadDelegate == null) {
            this.lookaheadDelegate = new LookaheadDelegate(this);
        }
    }

    @Override
    public final LookaheadScopeBase getLookaheadDelegate() {
        return this.lookaheadDelegate;
    }

    @Override
    public final NodeBase getMeasureScope() {
        return this.measureScope;
    }

    @Override
    public final int maxIntrinsicWidth(int i) {
        EffectKeys effectKeys = this.layoutNode;
        LayoutNodeHolder owner = effectKeys.getOwner();
        MeasurePolicy p = owner.getMeasurer();
        EffectKeys effectKeys2 = (EffectKeys) owner.node;
        return p.maxIntrinsicWidth(effectKeys2.nodeChain.outerWrapper, effectKeys2.getHeight(), i);
    }

    @Override
    public final int maxIntrinsicHeight(int i) {
        EffectKeys effectKeys = this.layoutNode;
        LayoutNodeHolder owner = effectKeys.getOwner();
        MeasurePolicy p = owner.getMeasurer();
        EffectKeys effectKeys2 = (EffectKeys) owner.node;
        return p.maxIntrinsicHeight(effectKeys2.nodeChain.outerWrapper, effectKeys2.getHeight(), i);
    }

    @Override
    public final void hitTestChildren(HitTestTarget hitTestTarget, long j, HitTestResult hitTestResult, int i, boolean z) {
        EffectKeys effectKeys = this.layoutNode;
        boolean z2 = false;
        // Children are searched when the target reports this node hit and the pointer is inside.
        // For type 1 they are also searched when the edge distance is a finite float, meaning its
        // bits without the sign fall below those of infinity; in that case z becomes false before
        // it reaches the children.
        if (hitTestTarget.isNodeHit(effectKeys)) {
            if (!isPointerInside(j)) {
                if (i == 1) {
                    long measuredSize = getMeasuredSize();
                    if ((Float.floatToRawIntBits(distanceToEdge(j, measuredSize)) & Integer.MAX_VALUE) < 2139095040) {
                        z = false;
                        z2 = true;
                    }
                }
            } else {
                z2 = true;
            }
        }
        if (z2) {
            // hitDepth is saved here and restored after the loop, so the children's dispatches
            // leave the caller's depth unchanged.
            int size = hitTestResult.hitDepth;
            NodeVector children = effectKeys.getSortedChildren();
            Object[] objArr = children.content;
            // Children are visited from last to first and detached ones are skipped. The loop
            // stops once the distance is negative, in layer and not in expanded bounds, and the
            // target has no hit for that child.
            for (int i2 = children.size - 1; -1 < i2; i2--) {
                EffectKeys effectKeys2 = (EffectKeys) objArr[i2];
                if (effectKeys2.isAttached()) {
                    hitTestTarget.dispatchHit(effectKeys2, j, hitTestResult, i, z);
                    long distance = hitTestResult.distance();
                    if (DrawScope.unpackDistance(distance) < 0.0f && DrawScope.isInLayer(distance) && !DrawScope.isInExpandedBounds(distance) && !hitTestTarget.hasHitNode(hitTestResult, effectKeys2)) {
                        break;
                    }
                }
            }
            hitTestResult.hitDepth = size;
        }
    }

    @Override
    public final Placeable measure(long j) {
        // updateFromParent runs first. Every child's measuredByParent is then reset to NotUsed
        // before the policy measures them.
        updateFromParent(j);
        EffectKeys effectKeys = this.layoutNode;
        NodeVector children = effectKeys.getChildrenVector();
        Object[] objArr = children.content;
        int i = children.size;
        for (int i2 = 0; i2 < i; i2++) {
            ((EffectKeys) objArr[i2]).layoutDelegate.measurePass.measuredByParent = UsageState.NotUsed;
        }
        placeAtLayer(effectKeys.measurePolicy.measure(this, effectKeys.getHeight(), j));
        finishMeasure();
        return this;
    }

    @Override
    public final int minIntrinsicHeight(int i) {
        EffectKeys effectKeys = this.layoutNode;
        LayoutNodeHolder owner = effectKeys.getOwner();
        MeasurePolicy p = owner.getMeasurer();
        EffectKeys effectKeys2 = (EffectKeys) owner.node;
        return p.minIntrinsicHeight(effectKeys2.nodeChain.outerWrapper, effectKeys2.getHeight(), i);
    }

    @Override
    public final void placeAt(long j, float f, LayerCallback layerCallback) {
        placeSelf(j, f, layerCallback);
        // onPlaced is skipped when isPlacing is still set after placeSelf.
        if (this.isPlacing) {
            return;
        }
        this.layoutNode.layoutDelegate.measurePass.onPlaced();
    }

    @Override
    public final int calculateAlignmentLine(AlignmentLine alignmentLine) {
        LookaheadDelegate lookaheadDelegate = this.lookaheadDelegate;
        if (lookaheadDelegate != null) {
            return lookaheadDelegate.calculateAlignmentLine(alignmentLine);
        }
        NodeMeasurePass owner = this.layoutNode.layoutDelegate.measurePass;
        MeasurePassDelegate measurePassDelegate = owner.alignmentLines;
        // Usage is recorded only when tracking is enabled. While the parent is measuring, the
        // lines are marked as used there and, if they are dirty, both layout-pending flags are
        // set; otherwise they are marked as used during parent layout.
        if (!owner.alignmentTrackingDisabled) {
            if (owner.parentDelegate.layoutState == LayoutState.Measuring) {
                measurePassDelegate.usedDuringParentMeasurement = true;
                if (measurePassDelegate.dirty) {
                    owner.layoutPending = true;
                    owner.layoutPendingForAlignment = true;
                }
            } else {
                measurePassDelegate.usedDuringParentLayout = true;
            }
        }
        LayoutNodeMeasure p = owner.getInnerWrapper();
        // The flag is forced on around layoutChildren and then restored, so a nested query keeps
        // the outer value.
        boolean z = p.duringAlignmentLinesQuery;
        p.duringAlignmentLinesQuery = true;
        owner.layoutChildren();
        p.duringAlignmentLinesQuery = z;
        // A line missing from lastCalculation yields Integer.MIN_VALUE.
        Integer num = (Integer) measurePassDelegate.lastCalculation.get(alignmentLine);
        return num != null ? num.intValue() : Integer.MIN_VALUE;
    }
}
