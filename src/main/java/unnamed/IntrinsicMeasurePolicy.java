/*
 * Measure policy for a box-like layout that sizes itself either from children flagged as size
 * drivers or from its largest children. measure measures flagged children first, then the rest,
 * all with the same constraints. In the lookahead pass the size comes from the last flagged child;
 * in the main pass it is the largest width and largest height among children not marked as
 * excluded. Each pass stores its results in its own fields and hands them to the matching
 * MeasureBlock for placement, and the main pass also publishes its size into the shared
 * LookaheadHolder. The four intrinsic methods each return the largest child value, or 0 with no
 * children.
 */
package unnamed;

import java.util.List;

public final class IntrinsicMeasurePolicy implements ComposeValue {
   /**
    * Children from the last main pass, indexed like measurables and kept for the mode-0
    * MeasureBlock, which holds a reference to this policy.
    */
   public PlacedItem[] placeables;
   public int width;
   public int height;
   /**
    * The lookahead pass writes these three fields instead, so a lookahead measure never overwrites
    * the main pass's results.
    */
   public PlacedItem[] lookaheadPlaceables;
   public int lookaheadWidth;
   public int lookaheadHeight;
   /**
    * Shared holder whose measuredSize only the main pass updates.
    */
   public final LookaheadHolder state;
   public final MeasureBlock lookaheadMeasureBlock;
   public final MeasureBlock measureBlock;

   public IntrinsicMeasurePolicy(LookaheadHolder state) {
      this.state = state;
      // Both blocks are created once; mode 1 is passed to layout in the lookahead pass and mode 0
      // in the main pass.
      this.lookaheadMeasureBlock = new MeasureBlock(this, (byte)1);
      this.measureBlock = new MeasureBlock(this, (byte)0);
   }

   /**
    * Returns a layout of the computed size and records the measured children for the pass that is
    * running.
    */
   @Override
   public final LayoutResult measure(LayoutMeasureScope measure, List measurables, long constraints) {
      // items starts all null, and a null slot marks a child still to be measured.
      int count = measurables.size();
      PlacedItem[] items = new PlacedItem[count];
      int size = measurables.size();
      // Width sits in the high 32 bits and height in the low 32. The value stays 0 when no child
      // drives the size, which gives a 0 by 0 lookahead size.
      long lookaheadSize = 0L;

      // Children that drive the size are measured first; the last one gives the lookahead size
      for(int index = 0; index < size; ++index) {
         MeasurableItem measurable = (MeasurableItem)measurables.get(index);
         Object parentData = measurable.getParentData();
         LookaheadState lookaheadState;
         if (parentData instanceof LookaheadState) {
            lookaheadState = (LookaheadState)parentData;
         } else {
            lookaheadState = null;
         }

         // A child without LookaheadState parent data is never a driver.
         if (lookaheadState != null && (Boolean)lookaheadState.drivesSize.getValue()) {
            PlacedItem item = measurable.measure(constraints);
            // Example: width 120 and height 40 pack to (120 << 32) | 40; unpacking with >> 32 and
            // & 0xFFFFFFFF gives back 120 and 40.
            lookaheadSize = (long)item.width << 32 | item.height & 4294967295L;
            items[index] = item;
         }
      }

      size = measurables.size();

      // Measures every child the first loop skipped, so each child is measured exactly once per
      // pass.
      for(int index = 0; index < size; ++index) {
         MeasurableItem measurable = (MeasurableItem)measurables.get(index);
         if (items[index] == null) {
            items[index] = measurable.measure(constraints);
         }
      }

      Bounds bounds;
      // Lookahead sizing ignores non-driver children even though they were measured.
      if (measure.isLookingAhead()) {
         Integer boundsWidth = (int)(lookaheadSize >> 32);
         Integer boundsHeight = (int)(lookaheadSize & 4294967295L);
         bounds = new Bounds(boundsWidth, boundsHeight);
      } else {
         int maxWidth = 0;
         int maxHeight = 0;

         for(int index = 0; index < count; ++index) {
            PlacedItem item = items[index];
            if (item != null) {
               Object parentData = ((MeasurableItem)measurables.get(index)).getParentData();
               LookaheadState lookaheadState;
               if (parentData instanceof LookaheadState) {
                  lookaheadState = (LookaheadState)parentData;
               } else {
                  lookaheadState = null;
               }

               // Children without LookaheadState always count, and those with it count unless
               // excludedFromSize is true. Example: widths 100 and 60 with heights 20 and 50 give
               // 100 by 50, and with no counted child the size is 0 by 0.
               if (lookaheadState == null || !(Boolean)lookaheadState.excludedFromSize.getValue()) {
                  int itemWidth = item.width;
                  if (itemWidth > maxWidth) {
                     maxWidth = itemWidth;
                  }

                  int itemHeight = item.height;
                  if (itemHeight > maxHeight) {
                     maxHeight = itemHeight;
                  }
               }
            }
         }

         Integer boundsWidth = maxWidth;
         Integer boundsHeight = maxHeight;
         bounds = new Bounds(boundsWidth, boundsHeight);
      }

      int resultWidth = ((Number)bounds.first).intValue();
      int resultHeight = ((Number)bounds.second).intValue();
      boolean lookingAhead = measure.isLookingAhead();
      EmptyLines lines = EmptyLines.INSTANCE;
      LayoutResult result;
      if (!lookingAhead) {
         // The mask on resultHeight stops a sign-extended negative height from spilling into the
         // width bits of the packed value.
         this.state.measuredSize.setValue(new SizeHolder((long)resultWidth << 32 | resultHeight & 4294967295L));
         this.placeables = items;
         this.width = resultWidth;
         this.height = resultHeight;
         // No alignment lines are reported, since the EmptyLines instance is passed.
         result = measure.layout(resultWidth, resultHeight, lines, this.measureBlock);
      } else {
         this.lookaheadPlaceables = items;
         this.lookaheadWidth = resultWidth;
         this.lookaheadHeight = resultHeight;
         result = measure.layout(resultWidth, resultHeight, lines, this.lookaheadMeasureBlock);
      }

      return result;
   }

   /**
    * Largest minIntrinsicWidth among children for the given height, or 0 when there are none; the
    * height parameter is reused to hold the result.
    */
   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
      Integer maxValue;
      if (measurables.isEmpty()) {
         maxValue = null;
      } else {
         maxValue = ((MeasurableItem)measurables.get(0)).minIntrinsicWidth(height);
         int lastIndex = measurables.size() - 1;
         int index = 1;
         if (1 <= lastIndex) {
            while (true) {
               Integer candidate = ((MeasurableItem)measurables.get(index)).minIntrinsicWidth(height);
               if (((Comparable)candidate).compareTo(maxValue) > 0) {
                  maxValue = candidate;
               }

               if (index == lastIndex) {
                  break;
               }

               ++index;
            }
         }
      }

      if (maxValue != null) {
         height = maxValue;
      } else {
         height = 0;
      }

      return height;
   }

   /**
    * Same scan as minIntrinsicWidth, using each child's maxIntrinsicWidth.
    */
   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int height) {
      Integer maxValue;
      if (measurables.isEmpty()) {
         maxValue = null;
      } else {
         maxValue = ((MeasurableItem)measurables.get(0)).maxIntrinsicWidth(height);
         int lastIndex = measurables.size() - 1;
         int index = 1;
         if (1 <= lastIndex) {
            while (true) {
               Integer candidate = ((MeasurableItem)measurables.get(index)).maxIntrinsicWidth(height);
               if (((Comparable)candidate).compareTo(maxValue) > 0) {
                  maxValue = candidate;
               }

               if (index == lastIndex) {
                  break;
               }

               ++index;
            }
         }
      }

      if (maxValue != null) {
         height = maxValue;
      } else {
         height = 0;
      }

      return height;
   }

   /**
    * Largest minIntrinsicHeight among children for the given width, or 0 when there are none; the
    * width parameter holds the result.
    */
   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
      Integer maxValue;
      if (measurables.isEmpty()) {
         maxValue = null;
      } else {
         maxValue = ((MeasurableItem)measurables.get(0)).minIntrinsicHeight(width);
         int lastIndex = measurables.size() - 1;
         int index = 1;
         if (1 <= lastIndex) {
            while (true) {
               Integer candidate = ((MeasurableItem)measurables.get(index)).minIntrinsicHeight(width);
               if (((Comparable)candidate).compareTo(maxValue) > 0) {
                  maxValue = candidate;
               }

               if (index == lastIndex) {
                  break;
               }

               ++index;
            }
         }
      }

      if (maxValue != null) {
         width = maxValue;
      } else {
         width = 0;
      }

      return width;
   }

   /**
    * Same scan as minIntrinsicHeight, using each child's maxIntrinsicHeight.
    */
   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int width) {
      Integer maxValue;
      if (measurables.isEmpty()) {
         maxValue = null;
      } else {
         maxValue = ((MeasurableItem)measurables.get(0)).maxIntrinsicHeight(width);
         int lastIndex = measurables.size() - 1;
         int index = 1;
         if (1 <= lastIndex) {
            while (true) {
               Integer candidate = ((MeasurableItem)measurables.get(index)).maxIntrinsicHeight(width);
               if (((Comparable)candidate).compareTo(maxValue) > 0) {
                  maxValue = candidate;
               }

               if (index == lastIndex) {
                  break;
               }

               ++index;
            }
         }
      }

      if (maxValue != null) {
         width = maxValue;
      } else {
         width = 0;
      }

      return width;
   }
}
