/*
 * Creates one shared CanvasScope at class load, with a cache only when PlatformCheck.isSupported()
 * holds.
 */
package unnamed;

public final class ProfileHolder {
    public static final CanvasScope shared;

    static {
        CanvasScope scope = new CanvasScope((byte) 9, false);
        scope.cache = PlatformCheck.isSupported() ? scope.create() : null;
        shared = scope;
    }
}
