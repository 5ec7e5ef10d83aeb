/*
 * One traversal callback with two behaviours, fixed by the constructor used. The three-argument
 * form visits TreeNodes: it skips the subtree of a node that is not attached, and throws through
 * ThrowUtils when an attached node's next is already set. The one-argument form continues past
 * each TwoWayConverter until one needs a flush; it then sets the shared flag to false and cancels
 * the traversal.
 */
package unnamed;

public final class DragTraversalLambda implements ActionCallback {

    public final /* synthetic */ byte caseIndex;
    public final BoolRef state;

    public DragTraversalLambda(BoolRef state) {
        this.caseIndex = 1;
        this.state = state;
    }

    /**
     * session and node are not stored; only state is kept and caseIndex is set to 0.
     */
    public DragTraversalLambda(DragSession session, TreeNode node, BoolRef state) {
        this.caseIndex = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.caseIndex) {
            case 0:
                TreeNode node = (TreeNode) obj;
                TraversalResult result;
                if (!node.attached) {
                    result = TraversalResult.SkipSubtreeAndContinueTraversal;
                } else {
                    if (node.next != null) {
                        ThrowUtils.throwIllegalState("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                    }
                    node.next = null;
                    state.value = state.value;
                    result = TraversalResult.ContinueTraversal;
                }
                return result;
            default:
                TraversalResult traversalResult = TraversalResult.ContinueTraversal;
                if (((TwoWayConverter) obj).needsFlush) {
                    state.value = false;
                    traversalResult = TraversalResult.CancelTraversal;
                }
                return traversalResult;
        }
    }
}
