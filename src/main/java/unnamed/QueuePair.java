/*
 * Holds two separate queues, each created fresh for every instance.
 */
package unnamed;

public final class QueuePair {
    public final Queue first = new Queue();
    public final Queue second = new Queue();
}
