/*
 * Holds one tile source whose kind fixes its backing cache: a PageSource for cached tiles or a
 * ViewportSource for the AndroidX kind, both exposed through one cache field. Observable states
 * track the current tile handle, a source handle, and loading, ready and failed flags. setTile
 * swaps tiles after releasing the previous handles.
 */
package unnamed;

import java.io.Closeable;

public final class TileSource {
   public final String name;
   public final TileKind type;
   public final RenderSource cache;
   public final PageSource cachedTiles;
   public final ViewportSource androidXCache;
   public final MutableState2 tile;
   public final MutableState2 source;
   public final MutableState2 loading;
   public final MutableState2 ready;
   public final MutableState2 failed;

   public TileSource(String name, TileKind type) {
      this.name = name;
      this.type = type;
      RenderSource cache;
      PageSource cachedTiles;
      // Only the CachedTiles kind creates a PageSource, and only AndroidX creates a
      // ViewportSource.
      if (type == TileKind.CachedTiles) {
         cachedTiles = new PageSource();
         cache = cachedTiles;
      } else {
         cachedTiles = null;
         cache = null;
      }

      this.cachedTiles = cachedTiles;
      this.androidXCache = type == TileKind.AndroidX ? new ViewportSource() : null;
      // Any other kind leaves both null and construction cannot finish: Checks.fail runs, and
      // throw null raises an exception if that call returns.
      if (this.cachedTiles == null) {
         if (this.androidXCache == null) {
            Checks.fail("Required value was null.");
            throw null;
         }
         cache = this.androidXCache;
      }

      this.cache = cache;
      this.tile = MutableStates.mutableStateOf(null);
      this.source = MutableStates.mutableStateOf(null);
      // The three flags share one Boolean.FALSE start value, but each gets its own state.
      Boolean initial = Boolean.FALSE;
      this.loading = MutableStates.mutableStateOf(initial);
      this.ready = MutableStates.mutableStateOf(initial);
      this.failed = MutableStates.mutableStateOf(initial);
   }

   public final void setTile(TileHandle tile) {
      // Only the CachedTiles kind accepts tiles. The old tile and source are closed before the new
      // tile is stored. The page source then gets the tile's timeout plus its current config
      // timeout.
      if (this.type == TileKind.CachedTiles) {
         this.releaseResources();
         this.tile.setValue(tile);
         PageSource cachedTiles = this.cachedTiles;
         if (cachedTiles != null) {
            cachedTiles.configure(tile.timeoutMillis, cachedTiles.getConfig().timeout);
            return;
         }
         Checks.fail("Required value was null.");
         return;
      }
      Checks.fail("Check failed.");
   }

   public final void releaseResources() {
      try {
         // Each state is cleared before its old value is closed, so the state no longer points at
         // a handle once closing starts. A close that throws is rethrown unchecked and skips the
         // source release.
         MutableState2 tile = this.tile;
         TileHandle value = (TileHandle) tile.getValue();
         tile.setValue(null);
         if (value != null) {
            value.close();
         }
         MutableState2 source = this.source;
         Closeable sourceValue = (SourceHandle) source.getValue();
         source.setValue(null);
         if (sourceValue != null) {
            sourceValue.close();
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public final boolean isLoading() {
      return (Boolean) this.loading.getValue();
   }

   // rethrows checked exceptions from close() without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

}
