/*
 * Immutable TimedEntry returning the duration and source handle fixed at construction; getSource
 * exposes the handle under its SourceBase type.
 */
package unnamed;

public final class TimedSource extends TimedEntry {
    public final long duration;
    public final SourceHandle source;

    @Override
    public final long getDuration() {
        return this.duration;
    }

    @Override
    public final SourceBase getSource() {
        return this.source;
    }

    public TimedSource(long duration, SourceHandle source) {
        this.duration = duration;
        this.source = source;
    }
}
