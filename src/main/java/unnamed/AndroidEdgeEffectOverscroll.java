/*
 * Draws Android EdgeEffect overscroll around a node's content, in one of two modes fixed at
 * construction by kind. Kind 0 draws the content first, then paints each edge that passes its
 * check straight onto the node's canvas, using insets from an OverscrollSpec. Kind 1 records the
 * edge effects and then the content into a RenderNode, enlarged on any axis that has no effects,
 * and draws that node onto a hardware canvas. Both modes first pass the node size to the shared
 * OverscrollState, and call its d() when a main edge's draw reports that it still needs frames.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.RecordingCanvas;
import android.graphics.RenderNode;
import android.os.Build;
import android.widget.EdgeEffect;

public final class AndroidEdgeEffectOverscroll extends BaseNode implements DrawModifier {

    public final OverscrollState overscrollState;
    public final EdgeEffects edgeEffects;
    /**
     * Holds the OverscrollSpec for kind 0 and the RenderNode for kind 1. The kind 1 constructor
     * leaves it null, so getOverscrollNode creates the node on first use.
     */
    public Object cachedValue;
    /**
     * Selects the draw path: 0 uses direct drawing driven by the spec, and any other value uses
     * the RenderNode path. Only the constructors set it.
     */
    public final byte kind;


    public AndroidEdgeEffectOverscroll(DensityScope densityScope, OverscrollState overscrollState, EdgeEffects edgeEffects, OverscrollSpec overscrollSpec) {
        super();
        this.kind = 0;
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
        this.cachedValue = overscrollSpec;
        N0(densityScope);
    }

    public AndroidEdgeEffectOverscroll(DensityScope densityScope, OverscrollState overscrollState, EdgeEffects edgeEffects) {
        super();
        this.kind = 1;
        this.overscrollState = overscrollState;
        this.edgeEffects = edgeEffects;
        N0(densityScope);
    }

    /**
     * Draws one effect under an optional rotation and returns the result of EdgeEffect.draw, which
     * is true while the effect still needs more frames. A zero angle skips the save and restore.
     * Otherwise restoreToCount undoes the rotation, so the next edge starts from an unrotated
     * canvas.
     */
    public static boolean drawEdgeRotated(float degrees, EdgeEffect edgeEffect, RecordingCanvas recordingCanvas) {
        if (degrees == 0.0f) {
            return edgeEffect.draw(recordingCanvas);
        }
        int save = recordingCanvas.save();
        recordingCanvas.rotate(degrees);
        boolean drawn = edgeEffect.draw(recordingCanvas);
        recordingCanvas.restoreToCount(save);
        return drawn;
    }

    /**
     * The offset is packed as two float bit patterns, with x in the high 32 bits and y in the low
     * 32. Because the translate comes after the rotate, the offset applies in the rotated frame.
     * Example for the bottom edge of a 400 by 800 node: rotating 180 and translating by (-400,
     * -800 + inset) puts the effect's origin at (400, 800 - inset), and its width runs back along
     * the bottom edge.
     */
    public static boolean drawEdgeAtOffset(float degrees, long offset, EdgeEffect edgeEffect, Canvas canvas) {
        int save = canvas.save();
        canvas.rotate(degrees);
        canvas.translate(Float.intBitsToFloat((int) (offset >> 32)), Float.intBitsToFloat((int) (offset & 0xffffffffL)));
        boolean drawn = edgeEffect.draw(canvas);
        canvas.restoreToCount(save);
        return drawn;
    }

    @Override
    public final void draw(ContentDrawScope contentDrawScope) {
        switch (this.kind) {
            case 0:
                OverscrollSpec overscrollSpec = (OverscrollSpec) this.cachedValue;
                LayoutNodeState layoutNodeState = contentDrawScope.o;
                // The current size goes to the shared state before the size check, so the state is
                // updated even when no effect is drawn.
                this.overscrollState.j(layoutNodeState.d());
                // When SizeModifiers.c accepts the size, only the content is drawn. Both branches
                // draw the content first, so in this mode the effects paint on top of it.
                if (SizeModifiers.c(layoutNodeState.d())) {
                    contentDrawScope.a();
                } else {
                    contentDrawScope.a();
                    this.overscrollState.d.getValue();
                    Canvas canvas = CanvasFactory.a(layoutNodeState.p.r());
                    EdgeEffects edgeEffects = this.edgeEffects;
                    boolean needsInvalidate;
                    // Left edge. Rotating 270 and translating by (-height, start inset) puts the
                    // origin at (inset, height), so the effect runs up the left side, shifted
                    // right by the inset for the current layout direction.
                    if (EdgeEffects.f(edgeEffects.f)) {
                        EdgeEffect leftEffect = edgeEffects.c();
                        float x = -Float.intBitsToFloat((int) (layoutNodeState.d() & 0xffffffffL));
                        float y = contentDrawScope.y(overscrollSpec.a(contentDrawScope.getLayoutDirection()));
                        needsInvalidate = drawEdgeAtOffset(270.0f, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, leftEffect, canvas);
                    } else {
                        needsInvalidate = false;
                    }
                    if (EdgeEffects.f(edgeEffects.d)) {
                        EdgeEffect topEffect = edgeEffects.e();
                        // Top edge. The packed offset has only low bits, so x is 0 and y is the
                        // spec's top inset. The draw call sits to the left of ||, so it runs even
                        // when an earlier edge has already set needsInvalidate.
                        needsInvalidate = drawEdgeAtOffset(0.0f, Float.floatToRawIntBits(contentDrawScope.y(overscrollSpec.b)) & 0xffffffffL, topEffect, canvas) || needsInvalidate;
                    }
                    if (EdgeEffects.f(edgeEffects.g)) {
                        EdgeEffect rightEffect = edgeEffects.d();
                        // Right edge. The width is rounded to an int first. Rotating 90 with a
                        // translate of (0, inset - width) puts the origin at (width - inset, 0),
                        // so the effect runs down the right side. For width 400 and inset 16 the
                        // origin is (384, 0).
                        int width = MathUtil.round(Float.intBitsToFloat((int) (layoutNodeState.d() >> 32)));
                        needsInvalidate = drawEdgeAtOffset(90.0f, Float.floatToRawIntBits(contentDrawScope.y(overscrollSpec.b(contentDrawScope.getLayoutDirection())) + -(float) width) & 0xffffffffL, rightEffect, canvas) || needsInvalidate;
                    }
                    if (EdgeEffects.f(edgeEffects.e)) {
                        EdgeEffect bottomEffect = edgeEffects.b();
                        // Bottom edge. The bottom inset is added to minus the height, giving the
                        // corner traced in drawEdgeAtOffset.
                        float bottomInset = contentDrawScope.y(overscrollSpec.d);
                        float x = -Float.intBitsToFloat((int) (layoutNodeState.d() >> 32));
                        float y = -Float.intBitsToFloat((int) (layoutNodeState.d() & 0xffffffffL)) + bottomInset;
                        needsInvalidate = drawEdgeAtOffset(180.0f, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL, bottomEffect, canvas) || needsInvalidate;
                    }
                    // If all four draws return false, d() is not called and no further frame is
                    // requested from here.
                    if (needsInvalidate) {
                        this.overscrollState.d();
                    }
                }
                break;
            default:
                LayoutNodeState layoutNodeState2 = contentDrawScope.o;
                this.overscrollState.j(layoutNodeState2.d());
                Canvas targetCanvas = CanvasFactory.a(layoutNodeState2.p.r());
                this.overscrollState.d.getValue();
                // This is the same size gate as kind 0. Passing it draws the content alone and
                // leaves the RenderNode untouched.
                if (SizeModifiers.c(layoutNodeState2.d())) {
                    contentDrawScope.a();
                } else if (!targetCanvas.isHardwareAccelerated()) {
                    // Render nodes need a hardware canvas, so the effects are dropped
                    EdgeEffects edgeEffects2 = this.edgeEffects;
                    // All eight fields are finished when present: the four edges d to g and the
                    // four paired fields h to k, whether or not they would draw. Null fields are
                    // skipped.
                    EdgeEffect topEffect = edgeEffects2.d;
                    if (topEffect != null) {
                        topEffect.finish();
                    }
                    EdgeEffect bottomEffect = edgeEffects2.e;
                    if (bottomEffect != null) {
                        bottomEffect.finish();
                    }
                    EdgeEffect leftEffect = edgeEffects2.f;
                    if (leftEffect != null) {
                        leftEffect.finish();
                    }
                    EdgeEffect rightEffect = edgeEffects2.g;
                    if (rightEffect != null) {
                        rightEffect.finish();
                    }
                    EdgeEffect topNegation = edgeEffects2.h;
                    if (topNegation != null) {
                        topNegation.finish();
                    }
                    EdgeEffect bottomNegation = edgeEffects2.i;
                    if (bottomNegation != null) {
                        bottomNegation.finish();
                    }
                    EdgeEffect leftNegation = edgeEffects2.j;
                    if (leftNegation != null) {
                        leftNegation.finish();
                    }
                    EdgeEffect rightNegation = edgeEffects2.k;
                    if (rightNegation != null) {
                        rightNegation.finish();
                    }
                    // After the effects are finished, the content is still drawn straight onto the
                    // software canvas.
                    contentDrawScope.a();
                } else {
                    // This margin enlarges the node on an axis without effects. The same variable
                    // later becomes the vertical content shift.
                    float inset = contentDrawScope.y(30.0f);
                    EdgeEffects effects = this.edgeEffects;
                    // An axis is active when either of its edges passes the f check or either of
                    // its paired fields passes the g check. These two flags choose the node size
                    // below.
                    boolean drawsVertical = EdgeEffects.f(effects.d) || EdgeEffects.g(effects.h) || EdgeEffects.f(effects.e) || EdgeEffects.g(effects.i);
                    boolean drawsHorizontal = EdgeEffects.f(effects.f) || EdgeEffects.g(effects.j) || EdgeEffects.f(effects.g) || EdgeEffects.g(effects.k);
                    // The node is enlarged on the axis without effects so the glow is not clipped
                    if (drawsVertical) {
                        if (drawsHorizontal) {
                            // With both axes active, the node matches the canvas and has no
                            // margin.
                            getOverscrollNode().setPosition(0, 0, targetCanvas.getWidth(), targetCanvas.getHeight());
                        } else {
                            // With only vertical effects, the width grows by twice the rounded
                            // inset, one margin per side. An inset that rounds to 60 turns a
                            // 1080-wide canvas into a 1200-wide node.
                            getOverscrollNode().setPosition(0, 0, targetCanvas.getWidth() + (MathUtil.round(inset) << 1), targetCanvas.getHeight());
                        }
                    } else {
                        if (!drawsHorizontal) {
                            // With no active axis, the content draws directly and the method
                            // returns before any recording, so the node is neither resized nor
                            // recorded.
                            contentDrawScope.a();
                            return;
                        }
                        getOverscrollNode().setPosition(0, 0, targetCanvas.getWidth(), targetCanvas.getHeight() + (MathUtil.round(inset) << 1));
                    }
                    // Everything drawn between here and endRecording goes into the node: first the
                    // effects, then the content.
                    RecordingCanvas recordingCanvas = getOverscrollNode().beginRecording();
                    // Paired field j is drawn under a 90 rotation and finished straight away, and
                    // its draw result is never counted in needsInvalidate. A null field is first
                    // filled from effects.a(Horizontal) and stored back.
                    if (EdgeEffects.g(effects.j)) {
                        EdgeEffect leftNegation = effects.j;
                        if (leftNegation == null) {
                            leftNegation = effects.a(ScrollAxis.Horizontal);
                            effects.j = leftNegation;
                        }
                        drawEdgeRotated(90.0f, leftNegation, recordingCanvas);
                        leftNegation.finish();
                    }
                    // needsInvalidate starts as the left edge's f check and is then replaced by
                    // the left draw result.
                    boolean needsInvalidate = EdgeEffects.f(effects.f);
                    ScrollAxis vertical = ScrollAxis.Vertical;
                    ScrollAxis horizontal = ScrollAxis.Horizontal;
                    if (needsInvalidate) {
                        EdgeEffect leftEffect = effects.c();
                        needsInvalidate = drawEdgeRotated(270.0f, leftEffect, recordingCanvas);
                        // When the left edge also passes g, its pull is copied to field j. The
                        // pull uses the left effect's distance and a position of 1 minus the
                        // low-half displacement from overscrollState.c(). A displacement of 0.25
                        // gives 0.75.
                        if (EdgeEffects.g(effects.f)) {
                            float displacementY = Float.intBitsToFloat((int) (this.overscrollState.c() & 0xffffffffL));
                            EdgeEffect leftNegation = effects.j;
                            if (leftNegation == null) {
                                leftNegation = effects.a(horizontal);
                                effects.j = leftNegation;
                            }
                            // EdgeEffect.getDistance and onPullDistance exist from API 31. Below
                            // that level the distance stays 0 and the older onPull(float, float)
                            // is used.
                            int sdk = Build.VERSION.SDK_INT;
                            float distance = sdk >= 31 ? EdgeEffectApi.getDistance(leftEffect) : 0.0f;
                            if (sdk >= 31) {
                                EdgeEffectApi.onPullDistance(leftNegation, distance, 1 - displacementY);
                            } else {
                                leftNegation.onPull(distance, 1 - displacementY);
                            }
                        }
                    }
                    // Field h follows the same draw-then-finish pattern as j, under a 180
                    // rotation.
                    if (EdgeEffects.g(effects.h)) {
                        EdgeEffect topNegation = effects.h;
                        if (topNegation == null) {
                            topNegation = effects.a(vertical);
                            effects.h = topNegation;
                        }
                        drawEdgeRotated(180.0f, topNegation, recordingCanvas);
                        topNegation.finish();
                    }
                    if (EdgeEffects.f(effects.d)) {
                        EdgeEffect topEffect = effects.e();
                        needsInvalidate = drawEdgeRotated(0.0f, topEffect, recordingCanvas) || needsInvalidate;
                        // The top pull goes to h at the high-half displacement unchanged. The left
                        // and bottom pulls use 1 minus their displacement instead.
                        if (EdgeEffects.g(effects.d)) {
                            float displacementX = Float.intBitsToFloat((int) (this.overscrollState.c() >> 32));
                            EdgeEffect topNegation = effects.h;
                            if (topNegation == null) {
                                topNegation = effects.a(vertical);
                                effects.h = topNegation;
                            }
                            int sdk2 = Build.VERSION.SDK_INT;
                            float distance2 = sdk2 >= 31 ? EdgeEffectApi.getDistance(topEffect) : 0.0f;
                            if (sdk2 >= 31) {
                                EdgeEffectApi.onPullDistance(topNegation, distance2, displacementX);
                            } else {
                                topNegation.onPull(distance2, displacementX);
                            }
                        }
                    }
                    // Field k follows the same pattern, under a 270 rotation.
                    if (EdgeEffects.g(effects.k)) {
                        EdgeEffect rightNegation = effects.k;
                        if (rightNegation == null) {
                            rightNegation = effects.a(horizontal);
                            effects.k = rightNegation;
                        }
                        drawEdgeRotated(270.0f, rightNegation, recordingCanvas);
                        rightNegation.finish();
                    }
                    if (EdgeEffects.f(effects.g)) {
                        EdgeEffect rightEffect = effects.d();
                        needsInvalidate = drawEdgeRotated(90.0f, rightEffect, recordingCanvas) || needsInvalidate;
                        // The right pull goes to k at the low-half displacement unchanged.
                        if (EdgeEffects.g(effects.g)) {
                            float displacementY2 = Float.intBitsToFloat((int) (this.overscrollState.c() & 0xffffffffL));
                            EdgeEffect rightNegation = effects.k;
                            if (rightNegation == null) {
                                rightNegation = effects.a(horizontal);
                                effects.k = rightNegation;
                            }
                            int sdk3 = Build.VERSION.SDK_INT;
                            float distance3 = sdk3 >= 31 ? EdgeEffectApi.getDistance(rightEffect) : 0.0f;
                            if (sdk3 >= 31) {
                                EdgeEffectApi.onPullDistance(rightNegation, distance3, displacementY2);
                            } else {
                                rightNegation.onPull(distance3, displacementY2);
                            }
                        }
                    }
                    // Field i follows the same pattern, with no rotation.
                    if (EdgeEffects.g(effects.i)) {
                        EdgeEffect bottomNegation = effects.i;
                        if (bottomNegation == null) {
                            bottomNegation = effects.a(vertical);
                            effects.i = bottomNegation;
                        }
                        drawEdgeRotated(0.0f, bottomNegation, recordingCanvas);
                        bottomNegation.finish();
                    }
                    if (EdgeEffects.f(effects.e)) {
                        EdgeEffect bottomEffect = effects.b();
                        // The bottom draw still runs first because it sits to the left of ||. Its
                        // combined result is held aside and written to needsInvalidate only after
                        // the pull transfer.
                        boolean bottomInvalidate = drawEdgeRotated(180.0f, bottomEffect, recordingCanvas) || needsInvalidate;
                        if (EdgeEffects.g(effects.e)) {
                            float displacementX2 = Float.intBitsToFloat((int) (this.overscrollState.c() >> 32));
                            EdgeEffect bottomNegation = effects.i;
                            if (bottomNegation == null) {
                                bottomNegation = effects.a(vertical);
                                effects.i = bottomNegation;
                            }
                            int sdk4 = Build.VERSION.SDK_INT;
                            float distance4 = sdk4 >= 31 ? EdgeEffectApi.getDistance(bottomEffect) : 0.0f;
                            if (sdk4 >= 31) {
                                EdgeEffectApi.onPullDistance(bottomNegation, distance4, 1 - displacementX2);
                            } else {
                                bottomNegation.onPull(distance4, 1 - displacementX2);
                            }
                        }
                        needsInvalidate = bottomInvalidate;
                    }
                    // Only the four main edge draws feed this flag.
                    if (needsInvalidate) {
                        this.overscrollState.d();
                    }
                    // The content shift works per axis. x gets the inset only when the width was
                    // enlarged, that is, when there are no horizontal effects. y keeps the inset
                    // only when the height was enlarged. With both axes active, both shifts are 0.
                    float offsetX = drawsHorizontal ? 0.0f : inset;
                    if (drawsVertical) {
                        inset = 0.0f;
                    }
                    // Content is drawn into the recording canvas, shifted by the enlarged margin
                    LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
                    // The draw state is pointed at an adapter that wraps the recording canvas, so
                    // the content lands in the node. The previous density, direction, surface,
                    // size and layer are read first so they can be put back.
                    CanvasAdapter canvasAdapter = new CanvasAdapter();
                    canvasAdapter.a = recordingCanvas;
                    long size = layoutNodeState2.d();
                    DrawState drawState = layoutNodeState2.p;
                    DrawSetup previousSetup = ((LayoutNodeState) drawState.r).o;
                    DensityConverter previousDensity = previousSetup.a;
                    LayoutDirection previousDirection = previousSetup.b;
                    DrawSurface previousSurface = drawState.r();
                    long previousSize = layoutNodeState2.p.u();
                    DrawState drawState2 = layoutNodeState2.p;
                    LayerHandle previousLayer = (LayerHandle) drawState2.q;
                    drawState2.L(contentDrawScope);
                    drawState2.M(layoutDirection);
                    drawState2.K(canvasAdapter);
                    drawState2.N(size);
                    // The layer is cleared while the content draws into the node.
                    drawState2.q = null;
                    canvasAdapter.l();
                    float restoreX;
                    float restoreY;
                    // If the content draw throws, the inner catch undoes the shift before
                    // rethrowing. On success the shift is undone afterwards, and restoreX and
                    // restoreY keep the negated values.
                    try {
                        ((CanvasScope) layoutNodeState2.p.p).G(offsetX, inset);
                        try {
                            contentDrawScope.a();
                        } catch (Throwable th) {
                            ((CanvasScope) layoutNodeState2.p.p).G(-offsetX, -inset);
                            throw th;
                        }
                        CanvasScope transform = (CanvasScope) layoutNodeState2.p.p;
                        restoreX = -offsetX;
                        restoreY = -inset;
                        transform.G(restoreX, restoreY);
                    } finally {
                        // The finally block restores all five saved values whether or not the
                        // content draw threw.
                        canvasAdapter.i();
                        DrawState drawState3 = layoutNodeState2.p;
                        drawState3.L(previousDensity);
                        drawState3.M(previousDirection);
                        drawState3.K(previousSurface);
                        drawState3.N(previousSize);
                        drawState3.q = previousLayer;
                    }
                    // The node is drawn onto the target canvas translated by minus the content
                    // shift. The content lands at its original position and the margins extend
                    // past the canvas's bounds. With an x shift of 60, the node's left edge sits
                    // at -60.
                    getOverscrollNode().endRecording();
                    int save = targetCanvas.save();
                    targetCanvas.translate(restoreX, restoreY);
                    targetCanvas.drawRenderNode(getOverscrollNode());
                    targetCanvas.restoreToCount(save);
                }
                break;
        }
    }

    /**
     * Returns the kind 1 node, creating it and storing it in cachedValue on the first call. Only
     * the kind 1 path calls this method; for kind 0 the field holds the OverscrollSpec.
     */
    public final RenderNode getOverscrollNode() {
        RenderNode renderNode = (RenderNode) this.cachedValue;
        if (renderNode == null) {
            renderNode = new RenderNode("AndroidEdgeEffectOverscrollEffect");
            this.cachedValue = renderNode;
        }
        return renderNode;
    }
}
