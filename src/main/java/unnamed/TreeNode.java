/*
 * Node holding prev and next links to other TreeNode instances, plus a stamp. relink reconciles
 * prev with a node that accepts the key of a ConfigHolder3. It reuses prev when prev still accepts
 * that key, and otherwise searches the tree through NodeTraversal. It then attaches and relinks
 * the chosen node and detaches the one being replaced. attachFirst and attachLast forward along
 * next, or along prev when next is null.
 */
package unnamed;

public final class TreeNode extends NodeBase implements LifecycleListener, TreeLink {
    public TreeNode prev;
    public TreeNode next;
    public long stamp;

    @Override
    public final void clearLinks() {
        this.next = null;
        this.prev = null;
    }

    public final boolean isLinked() {
        TreeNode prev = this.prev;
        if (prev == null) {
            TreeNode next = this.next;
            if (next != null) {
                return next.isLinked();
            }
            return false;
        }
        return prev.isLinked();
    }

    public final void attachFirst() {
        TreeNode next = this.next;
        if (next != null) {
            next.attachFirst();
        } else {
            TreeNode prev = this.prev;
            if (prev != null) {
                prev.attachFirst();
            }
        }
    }

    /**
     * Recurses into next and then prev before clearing prev; next itself stays set.
     */
    public final void detachAll() {
        TreeNode next;
        next = this.next;
        if (next != null) {
            next.detachAll();
        }
        next = this.prev;
        if (next != null) {
            next.detachAll();
        }
        this.prev = null;
    }

    @Override
    public final void setStamp(long stamp) {
        this.stamp = stamp;
    }

    @Override
    public final Object traverseKey() {
        return EmptyValue2.KEY;
    }

    public final void relink(ConfigHolder3 configHolder) {
        TreeNode next;
        final TreeNode prev = this.prev;
        TreeNode target;
        // Keeping prev when it accepts the config key avoids a traversal of the tree.
        if (prev != null && MatrixUtils.accepts(prev, ContractBlock.keyOf(configHolder))) {
            target = prev;
        } else {
            LifecycleListener found;
            if (!node.attached) {
                found = null;
            } else {
                // Search the attached tree for a matching node
                ResultRef result = new ResultRef();
                NodeTraversal.traverse(this, new NodeFinder(result, this, configHolder));
                found = (LifecycleListener) result.value;
            }
            target = (TreeNode) found;
        }
        if (target != null) {
            // A new target with no earlier link is attached and relinked first; then the next
            // chain is detached and the target adopted.
            if (prev == null) {
                target.attachFirst();
                target.relink(configHolder);
                next = this.next;
                if (next != null) {
                    next.detachAll();
                }
                this.prev = target;
                return;
            }
        } else if (prev != null) {
            // With no target but an old prev, the work passes to next, the old prev is detached
            // and prev is cleared.
            next = this.next;
            if (next != null) {
                next.attachFirst();
                next.relink(configHolder);
            }
            prev.detachAll();
            this.prev = target;
            return;
        }
        // Reached when both target and prev are set or both are null. A changed target is attached
        // and relinked while the old prev is detached. An unchanged target is only relinked, and
        // when both are null, next is relinked instead.
        boolean d = RouteUiKt.areEqual(target, prev);
        if (!d) {
            if (target != null) {
                target.attachFirst();
                target.relink(configHolder);
            }
            if (prev != null) {
                prev.detachAll();
            }
        } else {
            if (target != null) {
                target.relink(configHolder);
            } else {
                next = this.next;
                if (next != null) {
                    next.relink(configHolder);
                }
            }
        }
        this.prev = target;
    }

    public final void attachLast() {
        TreeNode next = this.next;
        if (next != null) {
            next.attachLast();
        } else {
            TreeNode prev = this.prev;
            if (prev != null) {
                prev.attachLast();
            }
        }
    }
}
