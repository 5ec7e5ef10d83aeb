/*
 * A RingBuffer subclass that only passes its int constructor argument to the parent.
 */
package unnamed;

public final class FixedSizeBuffer extends RingBuffer {
    public FixedSizeBuffer(int i) {
        super(i);
    }
}
