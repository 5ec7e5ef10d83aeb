/*
 * Identifies a single-pane scene by its runtime class together with the scene's own key, so scenes
 * of the same class whose keys are equal compare equal.
 */
package unnamed;

public final class AnimatedSceneKey {
    public final ClassRef clazz;
    public final Object key;

    public AnimatedSceneKey(SinglePaneScene scene) {
        ClassRef clazz = ClassRefs.of(scene.getClass());
        Object key = scene.key;
        this.clazz = clazz;
        this.key = key;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimatedSceneKey)) {
            return false;
        }
        // Classes must match exactly; keys are compared through the null-safe helper, so two null
        // keys count as equal.
        return this.clazz.equals(((AnimatedSceneKey) other).clazz) && RouteUiKt.equalsNullSafe(this.key, ((AnimatedSceneKey) other).key);
    }

    @Override
    public final int hashCode() {
        return this.key.hashCode() + (this.clazz.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "AnimatedSceneKey(clazz=" + this.clazz + ", key=" + this.key + ")";
    }
}
