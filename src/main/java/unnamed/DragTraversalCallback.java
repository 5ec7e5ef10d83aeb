/*
 * Tree-traversal visitor that finds the drag source under an event. For each visited node it
 * checks that the owner's drag-and-drop manager holds the node and that the event position lies
 * inside it. It then stores the first match in $state and cancels traversal.
 */
package unnamed;

public final class DragTraversalCallback implements ActionCallback {
    public final ValueHolder4 $state;
    public final TreeNode $this_findDragSourceNode;
    public final ConfigHolder3 $event;

    public DragTraversalCallback(ValueHolder4 state, TreeNode node, ConfigHolder3 event) {
        this.$state = state;
        this.$this_findDragSourceNode = node;
        this.$event = event;
    }

    @Override
    public final Object invoke(Object o) {
        TreeNode candidate = (TreeNode) (LifecycleListener) o;
        DragDropManager dndManager = (DragDropManager) ModifierUtils.requireOwner(this.$this_findDragSourceNode).getDragAndDropManager();

        if (dndManager.nodes.contains(candidate) && DragGeometry.contains(candidate, Renderer.positionOf(this.$event))) {
            this.$state.value = candidate;
            return TraversalResult.CancelTraversal;
        }

        return TraversalResult.ContinueTraversal;
    }
}
