/*
 * Labeled wrapper around a TileSource. The name comes from the tile and the id is always 0.
 * Equality and hashing delegate to the tile, so wrappers of equal tiles act as one key in sets and
 * maps.
 */
package unnamed;

public final class TileValue implements Labeled
{
    public final TileSource tile;

    public TileValue(final TileSource tile) {
        this.tile = tile;
    }

    @Override
    public final int getId() {
        // Every TileValue reports id 0, so ids cannot tell tiles apart; equals or the name must be
        // used instead.
        return 0;
    }

    @Override
    public final String getName() {
        return this.tile.name;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof TileValue) {
                final TileSource tile = ((TileValue)o).tile;
                final TileSource tile2 = this.tile;
                return tile2.equals(tile);
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.tile.hashCode();
    }

    @Override
    public final String toString() {
        return "Tile(tile=" + this.tile + ")";
    }
}
