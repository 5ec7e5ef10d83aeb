/*
 * Fixed timing values: no delay, a fade-in of 300, a fade-out of 400 and a minimum scale of 16.
 */
package unnamed;

public final class DefaultTimingConfig implements TimingConfig {
    @Override
    public final long getDelay() {
        return 0L;
    }

    @Override
    public final long getFadeInDuration() {
        return 300L;
    }

    @Override
    public final long getFadeOutDuration() {
        return 400L;
    }

    @Override
    public final float getMinScale() {
        return 16f;
    }
}
