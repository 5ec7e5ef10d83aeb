/*
 * Placement step for one run of a flow layout: it places `runs[startIndex..endIndex)` one by one.
 * Each item's cross position is the aligner's result plus the run's base offset. Its main position
 * comes from `indices`.
 */
package unnamed;

/** Places the items of one run, aligning each on the cross axis. */
public final class LayoutRunApplier implements ActionCallback {
   /**
    * May be null, in which case every run starts at cross offset 0.
    */
   public final int[] baseOffsets;
   public final int offsetIndex;
   public final int startIndex;
   public final int endIndex;
   public final Placeable[] runs;
   public final FlowMeasurePolicy defaults;
   public final int flags;
   public final LayoutDirection context;
   public final int extra;
   /**
    * Main-axis positions for this run only; entry 0 belongs to the item at `startIndex`.
    */
   public final int[] indices;

   public LayoutRunApplier(
      int[] baseOffsets,
      int offsetIndex,
      int startIndex,
      int endIndex,
      Placeable[] runs,
      FlowMeasurePolicy defaults,
      int flags,
      LayoutDirection context,
      int extra,
      int[] indices
   ) {
      this.baseOffsets = baseOffsets;
      this.offsetIndex = offsetIndex;
      this.startIndex = startIndex;
      this.endIndex = endIndex;
      this.runs = runs;
      this.defaults = defaults;
      this.flags = flags;
      this.context = context;
      this.extra = extra;
      this.indices = indices;
   }

   @Override
   public final Object apply(Object scope) {
      LayoutScope layoutScope = (LayoutScope) scope;
      int[] offsets = this.baseOffsets;
      int crossOffset;
      if (offsets != null) {
         crossOffset = offsets[this.offsetIndex];
      } else {
         crossOffset = 0;
      }

      int first = this.startIndex;

      // Nothing is placed when `startIndex` is not below `endIndex`.
      for (int index = first; index < this.endIndex; index++) {
         Placeable placeable = this.runs[index];
         Object parentData = placeable.parentData();
         RunData runData;
         if (parentData instanceof RunData) {
            runData = (RunData) parentData;
         } else {
            runData = null;
         }

         // an item's own alignment wins over the policy default
         CrossAxisAligner aligner;
         // When the item has no `RunData` or its helper is null, the policy's default cross-axis
         // alignment is used.
         if (runData == null || (aligner = runData.helper) == null) {
            aligner = this.defaults.crossAxisAlignment;
         }

         int crossAxisItemSize = placeable.measuredCrossSize();
         int cost = aligner.computeCost(this.flags, crossAxisItemSize, this.context, placeable, this.extra);
         // For example, an aligner result of 10 in a run whose base offset is 40 places the item
         // at cross position 50.
         int itemCrossPos = cost + crossOffset;
         // The index is relative to the run: with startIndex 3, item 3 reads `indices[0]` and item
         // 5 reads `indices[2]`.
         int itemMainPos = this.indices[index - first];
         LayoutScope.place(layoutScope, placeable, itemMainPos, itemCrossPos);
      }

      return Unit.INSTANCE;
   }
}
