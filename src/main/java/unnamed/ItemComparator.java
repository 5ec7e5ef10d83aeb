/*
 * Orders LoadResult objects by delegating to MathUtils.compare with the stored direction.
 */
package unnamed;

import java.util.Comparator;

public final class ItemComparator implements Comparator {

    public final byte mode;

    public final Direction direction;

    public ItemComparator(Direction direction, byte b) {
        this.mode = b;
        this.direction = direction;
    }

    /**
     * Both switch arms cast the arguments to LoadResult and delegate the same way, so mode does
     * not change the order; any other element type raises ClassCastException.
     */
    @Override
    public final int compare(Object t, Object t2) {
        byte b = this.mode;
        Direction direction = this.direction;
        switch (b) {
            case 0:
                LoadResult loadResult = (LoadResult) t;
                return MathUtils.compare(loadResult, (LoadResult) t2, direction);
            default:
                LoadResult loadResult2 = (LoadResult) t;
                return MathUtils.compare(loadResult2, (LoadResult) t2, direction);
        }
    }
}
