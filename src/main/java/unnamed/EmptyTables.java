/*
 * Holds a size counter and thirteen table fields, all of them starting empty: every array is
 * zero-length and size is 0. A zero-length array holds no elements, so any content has to come
 * from replacing a whole array. The fields are public and non-final, which allows that.
 */
package unnamed;

public final class EmptyTables {
    public int size;
    public StopNode[] fieldDescs;
    public ConnectionNode[] enumDescs;
    public MessageDesc[] messageDescs;
    public ServiceNode[] oneofDescs;
    public ExtensionDesc[] extensionDescs;
    public Route2[] serviceDescs;
    public RouteServiceNode[] methodDescs;
    public int[] fieldOffsets;
    public MapEntryDesc[] mapEntryDescs;
    public UnknownDesc[] unknownDescs;
    public int[] fieldTypes;
    public int[][] nestedOffsets;
    public int[][] nestedIndexes;

    /**
     * Each instance gets its own freshly created arrays, so replacing a field on one instance
     * never affects another.
     */
    public EmptyTables() {
        StopNode[] stopNodeArr = new StopNode[0];
        ConnectionNode[] connectionNodeArr = new ConnectionNode[0];
        MessageDesc[] messageDescArr = new MessageDesc[0];
        ServiceNode[] serviceNodeArr = new ServiceNode[0];
        ExtensionDesc[] extensionDescArr = new ExtensionDesc[0];
        Route2[] route2Arr = new Route2[0];
        RouteServiceNode[] routeServiceNodeArr = new RouteServiceNode[0];
        int[] offsets = new int[0];
        MapEntryDesc[] mapEntryDescArr = new MapEntryDesc[0];
        UnknownDesc[] unknownDescArr = new UnknownDesc[0];
        int[] types = new int[0];
        // The two-dimensional tables have no rows at all, so there are no inner arrays to check
        // for null.
        int[][] nestedOffsetArr = new int[0][];
        int[][] nestedIndexArr = new int[0][];
        this.size = 0;
        this.fieldDescs = stopNodeArr;
        this.enumDescs = connectionNodeArr;
        this.messageDescs = messageDescArr;
        this.oneofDescs = serviceNodeArr;
        this.extensionDescs = extensionDescArr;
        this.serviceDescs = route2Arr;
        this.methodDescs = routeServiceNodeArr;
        this.fieldOffsets = offsets;
        this.mapEntryDescs = mapEntryDescArr;
        this.unknownDescs = unknownDescArr;
        this.fieldTypes = types;
        this.nestedOffsets = nestedOffsetArr;
        this.nestedIndexes = nestedIndexArr;
    }
}
