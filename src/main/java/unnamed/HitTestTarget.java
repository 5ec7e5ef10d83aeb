/*
 * Contract for nodes that take part in hit dispatch; shouldDispatch accepts every node unless an
 * implementation overrides it.
 */
package unnamed;

public interface HitTestTarget {
    boolean canDispatch(NodeBase nodeBase);

    default boolean shouldDispatch(NodeBase nodeBase) {
        return true;
    }

    boolean hasHitNode(HitResult hitResult, EffectKeys effectKeys);

    boolean isNodeHit(EffectKeys effectKeys);

    void dispatchHit(EffectKeys effectKeys, long pointerType, HitResult hitResult, int depth, boolean isInLayer);

    int getPriority();
}
