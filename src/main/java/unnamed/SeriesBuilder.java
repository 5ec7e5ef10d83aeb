/*
 * Collects RouteSlot entries in an ObjectList, each built from a Float and TokenPool.DEFAULT;
 * priority starts at 300.
 */
package unnamed;

public final class SeriesBuilder {
    public final ObjectList series;
    public short priority;

    public SeriesBuilder() {
        this.priority = 300;
        ObjectList emptyObjectList = VoMaps.EMPTY;
        ObjectList l = new ObjectList();
        this.series = l;
        return;
    }

    /**
     * Stores the new slot in series at the given position and returns it to the caller.
     */
    public final RouteSlot insertPoint(Float x, int position) {
        TokenPool str = TokenPool.DEFAULT;
        ObjectList objectList1 = this.series;
        RouteSlot route = new RouteSlot(x, str);
        objectList1.put(position, route);
        return route;
    }
}
