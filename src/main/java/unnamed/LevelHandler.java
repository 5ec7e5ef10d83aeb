/*
 * Pairs an ActionCallback with a level narrowed from int to byte, so 200 is stored as -56.
 */
package unnamed;

public final class LevelHandler {
    public final byte level;
    public final ActionCallback handler;

    public LevelHandler(int level, ActionCallback handler) {
        this.level = (byte) level;
        this.handler = handler;
    }
}
