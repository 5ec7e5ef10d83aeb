/*
 * Captures a label renderer with its color, x/y offsets, style and duration, and replays them as a
 * composable render call each time it is invoked with a Composer and a Number.
 */
package unnamed;

public final class PlacementRenderer implements SuspendFunction2 {
    public final long duration;
    public final LabelRenderer renderer;
    public final LabelStyle style;
    public final ColorSpec station;
    public final float offsetX;
    public final float offsetY;

    public PlacementRenderer(LabelRenderer snapshotmutableobserver, ColorSpec tripstopevent, float f, float f2, LabelStyle labelstyle, long duration, int vh) {
        this.renderer = snapshotmutableobserver;
        this.station = tripstopevent;
        this.offsetX = f;
        this.offsetY = f2;
        this.style = labelstyle;
        this.duration = duration;
    }

    @Override
    public final Object invoke(Object flowcollector, Object obj) {
        Composer composer = (Composer) flowcollector;
        ((Number) obj).getClass();
        this.renderer.render(this.station, this.offsetX, this.offsetY, this.style, this.duration, composer, ByteUtils.updateChangedFlags(196609));
        return Unit.INSTANCE;
    }
}
