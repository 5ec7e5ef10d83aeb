/*
 * Entries share one static pool, a lock and a condition, all created in the static block. Each
 * entry tracks a state byte that changes only under the lock. recycle moves the state from 0 to 1
 * and enqueues the entry. tryCancel always resets the state to 0; it releases the entry from the
 * pool when the state was 1 and returns true only when it was 2. The keep-alive constants both
 * express 60 seconds.
 */
package unnamed;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public class ObjectPoolEntry extends PooledObject {
    public static ObjectPoolEntry poolHead;
    public static final ObjectPoolImpl pool;
    public static final ReentrantLock poolLock;
    public static final Condition poolAvailable;
    /**
     * 60000 milliseconds and 60000000000 nanoseconds are both 60 seconds; 60000 fits in a char,
     * whose maximum is 65535.
     */
    public static final char keepAliveMillis = 60000;
    public static final long keepAliveNanos = 60000000000L;
    public byte state;
    public long expiresAt;
    /**
     * Starts at -1, outside any valid array index.
     */
    public int heapIndex = -1;

    static {
        ObjectPoolImpl objectPoolImpl = new ObjectPoolImpl((byte) 9);
        // The pool starts with room for 8 entries.
        objectPoolImpl.entries = new ObjectPoolEntry[8];
        pool = objectPoolImpl;
        poolLock = new ReentrantLock();
        Condition newCondition = poolLock.newCondition();
        newCondition.getClass();
        poolAvailable = newCondition;
    }

    public void onReleased() {
    }

    public final void recycle() {
        // An entry with no leases that is not active returns at once, without taking the lock or
        // changing its state.
        if (this.leaseCount == 0 && !this.active) {
            return;
        }
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            // A second recycle with no tryCancel in between throws, because the state is already
            // 1.
            if (this.state != 0) {
                throw new IllegalStateException("Unbalanced enter/exit");
            }
            this.state = (byte) 1;
            ComposeFactory.enqueue(this);
        } finally {
            reentrantLock.unlock();
        }
    }

    public final boolean tryCancel() {
        boolean z;
        ReentrantLock reentrantLock = poolLock;
        reentrantLock.lock();
        try {
            byte b = this.state;
            // The state is cleared before branching, so every path leaves the entry at 0 and ready
            // to recycle again.
            this.state = (byte) 0;
            if (b == 1) {
                // State 1 means the entry was enqueued by recycle, so it is handed back to the
                // pool and false is returned.
                pool.release(this);
                return false;
            } else if (b != 2) {
                return false;
            } else {
                z = true;
                return z;
            }
        } finally {
            reentrantLock.unlock();
        }
    }
}
