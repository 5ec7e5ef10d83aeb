/*
 * TableNode that creates its real node on first use, through a LazyValue wrapped around the given
 * callback. Each TableNode method calls getDelegate and forwards to the node, so the callback runs
 * on the first method call, not at construction.
 */
package unnamed;

import java.util.List;

public final class LazyTableDelegate implements TableNode {
    public final LazyValue lazyDelegate;

    public LazyTableDelegate(Callback callback) {
        this.lazyDelegate = new LazyValue(callback);
    }

    @Override // unnamed.TableNode
    public final int indexOf(String str) {
        // getClass() acts as a null check, so a null name throws NullPointerException before the
        // delegate is created.
        str.getClass();
        return getDelegate().indexOf(str);
    }

    @Override // unnamed.TableNode
    public final String getLabel() {
        return getDelegate().getLabel();
    }

    @Override // unnamed.TableNode
    public final StringResources getType() {
        return getDelegate().getType();
    }

    @Override // unnamed.TableNode
    public final int size() {
        return getDelegate().size();
    }

    @Override // unnamed.TableNode
    public final String getCell(int i) {
        return getDelegate().getCell(i);
    }

    public final TableNode getDelegate() {
        // The callback's result must be a TableNode, or this cast throws ClassCastException on
        // every access.
        return (TableNode) this.lazyDelegate.getValue();
    }

    @Override // unnamed.TableNode
    public final List getChildren(int i) {
        return getDelegate().getChildren(i);
    }

    @Override // unnamed.TableNode
    public final TableNode getChild(int i) {
        return getDelegate().getChild(i);
    }

    @Override // unnamed.TableNode
    public final boolean hasValue(int i) {
        return getDelegate().hasValue(i);
    }
}
