/*
 * Results that tell a tree traversal to continue, to skip the current subtree, or to stop.
 */
package unnamed;

public enum TraversalResult {
    ContinueTraversal,
    SkipSubtreeAndContinueTraversal,
    CancelTraversal
}
