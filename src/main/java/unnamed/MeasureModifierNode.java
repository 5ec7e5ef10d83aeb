/*
 * Modifier node that owns two input delegates and publishes its measured size into state. The
 * constructor registers a start delegate and an end delegate, and reset and propagateMeasure
 * forward to both in that order. setConstraints writes the size into sizeValue and a dp width into
 * sizeState.
 */
package unnamed;

public final class MeasureModifierNode extends BaseModifierNode implements MessageListener, PaddingProvider, SizeModifier {
    public boolean expanded;
    public int alignment;
    public SizeState sizeState;
    public float height;
    public float width;
    public SizeSource sizeSource;
    public final MutableState2 sizeValue;
    public final InputDelegateNode startNode;
    public final InputDelegateNode endNode;


    public MeasureModifierNode(SizeState sizeState, boolean expanded, int alignment, SizeSource sizeSource) {
        this.sizeState = sizeState;
        this.expanded = expanded;
        this.alignment = alignment;
        this.sizeSource = sizeSource;
        // Starts at SizeValue(0L) until the first setConstraints call.
        sizeValue = MutableStates.create(new SizeValue(0L));
        // The two delegates differ only in the InputHandler kind, 1 for start and 0 for end; each
        // is added with addDelegate before being stored in its field.
        InputDelegateNode startDelegate = StateFactory.create(new InputHandler(this, (byte) 1));
        addDelegate(startDelegate);
        startNode = startDelegate;
        InputDelegateNode endDelegate = StateFactory.create(new InputHandler(this, (byte) 0));
        addDelegate(endDelegate);
        endNode = endDelegate;
    }


    @Override
    public final void reset() {
        startNode.reset();
        endNode.reset();
    }



    @Override
    public final void propagateMeasure(Batch pDelegatableNode, DispatchPhase pass, long pConstraints) {
        startNode.propagateMeasure(pDelegatableNode, pass, pConstraints);
        endNode.propagateMeasure(pDelegatableNode, pass, pConstraints);
    }


    public final float getTextScale() {
        DensityConverter density = NodeChainUtils.coordinatorOf(this).density;
        // Scales the pixel minimum by current size over maximum size, both rounded to pixels: a
        // minimum of 12 with current 40 and maximum 80 gives 12 × 40 / 80 = 6.
        return density.dpToPx(SizeLimits.MIN_SIZE) * density.roundToPx(sizeState.getValue())
                / density.roundToPx(RouteUiKt2.maxSizeDp);
    }


    @Override
    public final void setConstraints(long constraints) {
        // sizeValue receives the constraints after GuideUtils.toSize, while the width below is
        // read from the raw value.
        long normalizedConstraints = GuideUtils.toSize(constraints);
        sizeValue.setValue(new SizeValue(normalizedConstraints));
        SizeState state = sizeState;
        // 高 32 位为宽度（像素）
        float widthDp = NodeChainUtils.coordinatorOf(this).density.pxIntToDp((int) (constraints >> 32));
        state.widthState.setValue(new Dp(widthDp));
    }
}
