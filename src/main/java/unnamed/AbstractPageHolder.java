/*
 * Resolves a Target for this node and writes it into a locally registered TargetHolder, reacting
 * to lifecycle and pointer events. Entering, leaving or a kind-5 batch calls flushPending, which
 * clears needsFlush and, if attached, asks the nearest ancestor found by TypeFinder to resync,
 * otherwise clearing the target. A kind-4 batch sets needsFlush and runs refreshIfNeeded, which
 * walks the descendants before resyncing. syncWithParent prefers the nearest ancestor's
 * defaultTarget and falls back to its own.
 */
package unnamed;

import java.util.List;

public abstract class AbstractPageHolder extends NodeBase implements LifecycleListener, MessageListener, PaddingProvider {

    @Override
    public final void onEnter() {
        flushPending();
    }

    @Override
    public final void handleEvent(Batch pointerEvent, DispatchPhase pass, long bounds) {
        if (pass == DispatchPhase.Main) {
            List changes = pointerEvent.items;

            // Only the first change with an accepted type decides what happens
            for (int i = 0, size = changes.size(); i < size; i++) {
                if (isAcceptedType(((Sample) changes.get(i)).type)) {
                    byte type = pointerEvent.kind;
                    // Kind 4 records a pending flush before refreshing, so a later enter, exit or
                    // kind-5 batch will flush it.
                    if (type == 4) {
                        needsFlush = true;
                        refreshIfNeeded();
                        return;
                    }
                    if (type == 5) {
                        flushPending();
                    }
                    return;
                }
            }
        }
    }

    public final void syncWithParent() {
        ValueHolder4 format = new ValueHolder4();
        // ParentFinder stores the nearest matching ancestor in format.value, which stays null when
        // none is found.
        OffsetMath.traverseAncestors(this, new ParentFinder(format, (byte) 3));

        AbstractPageHolder parent = (AbstractPageHolder) format.value;
        Target style;

        // Falls back to this node's own defaultTarget when there is no ancestor, or the ancestor
        // has none.
        if (parent == null || (style = parent.defaultTarget) == null) {
            style = defaultTarget;
        }

        setTarget(style);
    }

    public void setTarget(Target target) {
        // When no TargetHolder is registered locally, the target is dropped without effect.
        PropertyHolder modifier = (PropertyHolder) ModifierUtils.readLocal(this, Dimens.TARGET_HOLDER);
        if (modifier != null) {
            ((TargetHolder) modifier).target = target;
        }
    }

    public final void refreshIfNeeded() {
        BoolRef value = new BoolRef();
        value.value = true;

        // DragTraversalLambda may clear the flag, and syncWithParent runs only if no descendant
        // did.
        OffsetMath.traverseDescendants(this, new DragTraversalLambda(value));

        if (value.value) {
            syncWithParent();
        }
    }

    public boolean isAcceptedType(int key) {
        // Types 3 and 4 are ignored, and every other value is accepted.
        return key != 3 && key != 4;
    }

    public final void flushPending() {
        // The flag is cleared first, so a second call does nothing until needsFlush is set again.
        if (this.needsFlush) {
            this.needsFlush = false;
            if (isAttached) {
                ValueHolder4 found = new ValueHolder4();
                OffsetMath.traverseAncestors(this, new TypeFinder(found, (byte) 2));
                AbstractPageHolder parGrid = (AbstractPageHolder) found.value;
                if (parGrid != null) {
                    parGrid.syncWithParent();
                    return;
                }

                // Without such an ancestor, the target is set to null rather than to
                // defaultTarget.
                this.setTarget((Target) null);
            }
        }
    }

    @Override
    public final void onExit() {
        flushPending();
    }

    @Override
    public final long getPadding() {
        // With no controller the padding is ZERO; otherwise 10 and 40 are rounded to pixels at the
        // current density and packed as four alternating values.
        if (this.controller != null) {
            DensityConverter dragController = ModifierUtils.requireLayoutNode(this).density;
            int defaultValue = Constants.DEFAULT_INT;
            return ByteUtils.packInts(dragController.roundToPx(10.0F), dragController.roundToPx(40.0F), dragController.roundToPx(10.0F), dragController.roundToPx(40.0F));
        } else {
            return Constants.ZERO;
        }
    }

    public boolean needsFlush;
    public DpTouchBoundsExpansion controller;
    public Target defaultTarget;

    public AbstractPageHolder(Target defaultTarget, DpTouchBoundsExpansion controller) {
        this.controller = controller;
        this.defaultTarget = defaultTarget;
    }
}
