/*
 * Restart lambda that re-renders one station timetable row with the items, index, count and click
 * callback captured at construction.
 */
package unnamed;

public final class StationRowLambda implements BinaryFunction {
   public final StationTimetableDeparture items;
   public final int rowIndex;
   public final int rowCount;
   public final Callback onRowClick;
   public final int changedFlags;

   public StationRowLambda(StationTimetableDeparture items, int rowIndex, int rowCount, Callback onRowClick, int changedFlags) {
      this.items = items;
      this.rowIndex = rowIndex;
      this.rowCount = rowCount;
      this.onRowClick = onRowClick;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      // The incoming changed value is only unboxed and is otherwise ignored. Instead, the stored
      // changedFlags, with bit 1 set, go through updateChangedFlags before rendering.
      int flags = ByteUtils.updateChangedFlags(this.changedFlags | 1);
      Renderer.renderStationRow(this.items, this.rowIndex, this.rowCount, this.onRowClick, composer, flags);
      return Unit.a;
   }
}
