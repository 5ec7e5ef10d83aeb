/*
 * Undoes one registration when disposed, with the kind byte choosing how: kind 0 treats target as
 * a callback host and payload as a Runnable to remove from its handler, while any other kind
 * treats target as a file path and payload as a listener to detach from the shared observer kept
 * for that path.
 */
package unnamed;

import java.util.LinkedHashMap;

public final class ListenerRemover implements Disposable {
    /**
     * Only 0 is tested; every other value takes the file-listener branch.
     */
    public final byte kind;
    public final Object target, payload;
    public ListenerRemover(Object object, Object object2, byte kind) {
        this.kind = kind;
        this.target = object;
        this.payload = object2;
    }
    @Override
    public final void dispose() {
        switch (this.kind) {
            case 0:
                {
                    CallbackHost host = (CallbackHost) this.target;
                    Runnable callback = (Runnable) this.payload;
                    host.handler.removeCallbacks(callback);
                    return;
                }
            default:
                {
                    String path = (String) this.target;
                    FileChangeListener listener = (FileChangeListener) this.payload;
                    // Holding the shared lock keeps the lookup, the listener removal and the map
                    // cleanup atomic against other code that synchronizes on the same lock.
                    synchronized (SharedFileObserver.lock) {
                        LinkedHashMap observers = SharedFileObserver.observers;
                        SharedFileObserver observer = (SharedFileObserver) observers.get(path);
                        // A path with no observer in the map, such as one already cleaned up,
                        // makes dispose do nothing.
                        if (observer != null) {
                            observer.listeners.remove(listener);
                            // Stop watching once the last listener is gone
                            if (observer.listeners.isEmpty()) {
                                observers.remove(path);
                                observer.stopWatching();
                            }
                        }
                    }
                    return;
                }
        }
    }
}
