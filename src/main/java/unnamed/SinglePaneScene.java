/*
 * Value describing one entry, the entries before it and a key. Its entries list holds just that
 * entry. content wraps a composable lambda bound to this scene. equals and hashCode cover key,
 * entry, previousEntries and entries, but not content.
 */
package unnamed;

import java.util.List;

public final class SinglePaneScene {
    public final SceneEntry entry;
    public final List previousEntries;
    public final Object key;
    public final List entries;
    public final ComposableLambda content;

    public SinglePaneScene(Object key, SceneEntry entry, List prevEntries ) {
        this.key = key;
        this.entry = entry;
        this.previousEntries = prevEntries;
        List<SceneEntry> list1 = IndexOverflow.listOfOne(entry);
        this.entries = list1;
        SceneContentLambda s = new SceneContentLambda(this, (byte) 1);
        // The lambda receives this instance, so content is tied to this exact scene even when
        // another scene compares equal.
        this.content = new ComposableLambda(-322904035, true, s);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null) {
            return false;
        }

        Class<?> cls1= other.getClass();
        if (!SinglePaneScene.class.equals(cls1)) {
            return false;
        }

        SinglePaneScene other_SinglePaneScene = (SinglePaneScene) other;

        // key, entry and entries tolerate null through equalsNullSafe, but previousEntries.equals
        // is called directly, so previousEntries must be non-null.
        return RouteUiKt.equalsNullSafe(this.key, other_SinglePaneScene.key)
                && RouteUiKt.equalsNullSafe(this.entry, other_SinglePaneScene.entry)
                && this.previousEntries.equals(other_SinglePaneScene.previousEntries)
                && RouteUiKt.equalsNullSafe(this.entries, other_SinglePaneScene.entries);
    }

    @Override
    public final int hashCode() {
        // Every field is dereferenced, so all four must be non-null here. The nesting adds no
        // extra weighting: the result is 31 times the sum of the four hashes, so hashes 1, 2, 3
        // and 4 give 310.
        return this.entries.hashCode() * 31
                + (this.previousEntries.hashCode() * 31
                + (this.entry.hashCode() * 31
                + this.key.hashCode() * 31));
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("SinglePaneScene(key=");
        sb.append(this.key);
        sb.append(", entry=");
        sb.append(this.entry);
        sb.append(", previousEntries=");
        sb.append(this.previousEntries);
        sb.append(", entries=");
        sb.append(this.entries);
        sb.append(")");
        return sb.toString();
    }
}
