/*
 * Resolves a segment and offset from constraints, packs them into one long and asks the traverser
 * to lay out at that position. Forward and reverse passes keep separate placed segments, positions
 * and callbacks, so one pass does not overwrite the other's state. Only the reverse pass may
 * adjust the position through the playback source and record it in resolvedPosition.
 */
package unnamed;

public final class SeekController extends NodeBase {
   public final ResultWriter forwardCallback;
   public final ResultWriter reverseCallback;
   public PlaybackSource source;
   public LazyHolder timeline;
   public SeekListener listener;
   public PlacedSegment playPosition;
   public long firstPosition;
   public PlacedSegment seekPosition;
   public long secondPosition;
   public long resolvedPosition;

   public SeekController(PlaybackSource source, LazyHolder timeline, SeekListener listener) {
      super((byte) 1);
      this.source = source;
      this.timeline = timeline;
      this.listener = listener;
      this.firstPosition = 0L;
      this.secondPosition = 0L;
      this.forwardCallback = new ResultWriter(this, (byte) 1);
      this.reverseCallback = new ResultWriter(this, (byte) 0);
      // Starts at the same constant that reset restores.
      this.resolvedPosition = -9223372034707292160L;
   }

   @Override
   public final void reset() {
      this.resolvedPosition = -9223372034707292160L;
   }

   @Override
   public final LayoutResult seek(BaseProvider traverser, Resolvable constraints, long constraintsValue) {
      PlacedSegment placeable = constraints.resolve(constraintsValue);
      long bound;

      // segment goes into the high 32 bits, offset into the low 32 bits
      if (traverser.isForward()) {
         // The mask keeps a negative offset from filling the high half: without it, offset -1
         // would set all 64 bits. With it, segment 3 and offset 7 become 0x0000000300000007.
         bound = (long) placeable.segment << 32 | (long) placeable.offset & 4294967295L;
      } else {
         PlaybackSource source = this.source;
         int segment = placeable.segment;
         if (source == null) {
            bound = (long) segment << 32 | (long) placeable.offset & 4294967295L;
            this.resolvedPosition = bound;
         } else {
            long packed = (long) segment << 32 | (long) placeable.offset & 4294967295L;
            // The source decides the final position. Both callbacks capture this node and the
            // packed candidate, and the value read from the result replaces the packed one.
            LookupResult result = source.lookup(
                    new PositionCallback(this, packed, (byte) 0),
                    null,
                    null,
                    new PositionCallback(this, packed, (byte) 1));
            bound = ((PackedLong) result.getValue()).value;
            this.resolvedPosition = ((PackedLong) result.getValue()).value;
         }
      }
      boolean forward = traverser.isForward();
      LayoutExtras extras = LayoutExtras.DEFAULT;
      if (forward) {
         this.playPosition = placeable;
         this.firstPosition = bound;
         // Unpacks the high half as the first coordinate and the low half as the second, so the
         // packed example gives 3 and 7.
         return traverser.layout((int) (bound >> 32), (int) (bound & 4294967295L), extras, this.forwardCallback);
      }
      this.seekPosition = placeable;
      this.secondPosition = bound;
      return traverser.layout((int) (bound >> 32), (int) (bound & 4294967295L), extras, this.reverseCallback);
   }
}
