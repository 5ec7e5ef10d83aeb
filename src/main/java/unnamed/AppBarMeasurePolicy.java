/*
 * Measures and lays out a bar built from three children, tagged navigationIcon, actionIcons and
 * title. measure finds each child by its layout id, in that order. It gives the title the width
 * the two icon groups leave. It derives the bar height from a floor value, the title height and an
 * offset read from fractionSource on every pass. The three placeables, the chosen height and the
 * title baseline go to an AppBarPlacementLayoutScope, which positions them. The intrinsic queries
 * measure nothing: widths add up the children, and heights take the tallest child but never less
 * than the floor.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class AppBarMeasurePolicy implements MeasurePolicy {
   public final FloatSource fractionSource;
   public final DensityInfo density;
   public final float horizontalPadding;

   @Override
   public final int maxIntrinsicWidth(IntrinsicScope scope, List measurables, int size) {
      int result;
      if(measurables.isEmpty()) {
         result = 0;
      } else {
         Integer total = Integer.valueOf(((Constraints)measurables.get(0)).maxIntrinsicWidth(size));
         int lastIndex = measurables.size() - 1;
         if(1 <= lastIndex) {
            int index = 1;

            while(true) {
               Integer candidate = Integer.valueOf(((Constraints)measurables.get(index)).maxIntrinsicWidth(size));
               total = Integer.valueOf(total.intValue() + candidate.intValue());

               if(index == lastIndex) {
                  break;
               }

               ++index;
            }
         }

         result = total.intValue();
      }

      return result;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicScope scope, List measurables, int size) {
      int paddingPx = scope.roundToPx(this.horizontalPadding);
      int result;
      if(measurables.isEmpty()) {
         result = 0;
      } else {
         Integer max = Integer.valueOf(((Constraints)measurables.get(0)).maxIntrinsicHeight(size));
         int lastIndex = measurables.size() - 1;
         if(1 <= lastIndex) {
            int index = 1;

            while(true) {
               Integer candidate = Integer.valueOf(((Constraints)measurables.get(index)).maxIntrinsicHeight(size));
               if(candidate.compareTo(max) > 0) {
                  max = candidate;
               }

               if(index == lastIndex) {
                  break;
               }

               ++index;
            }
         }

         result = max.intValue();
      }

      return Math.max(paddingPx, result);
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicScope scope, List measurables, int size) {
      Iterator iterator = measurables.iterator();

      int total;
      for(total = 0; iterator.hasNext(); total += ((Constraints)iterator.next()).minIntrinsicWidth(size)) {
         ;
      }

      return total;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicScope scope, List measurables, int size) {
      Iterator iterator = measurables.iterator();

      int max;
      for(max = 0; iterator.hasNext(); max = Math.max(max, ((Constraints)iterator.next()).minIntrinsicHeight(size))) {
         ;
      }

      return Math.max(scope.roundToPx(this.horizontalPadding), max);
   }

   @Override
   public final LayoutResult measure(BaseProvider scope, List measurables, long constraints) {
      int layoutHeight = 0;
      int navigationCount = measurables.size();
      for(int navigationIndex = 0; navigationIndex < navigationCount; ++navigationIndex) {
         Constraints navigationMeasurable = (Constraints)measurables.get(navigationIndex);
         if(RouteUiKt.equalsNullSafe(SizeModifiers.layoutId(navigationMeasurable), "navigationIcon")) {
            Placeable navigationPlaceable = navigationMeasurable.measure(ConstraintsHolder.copy(0, 0, 0, 0, 14, constraints));
            int actionCount = measurables.size();
            for(int actionIndex = 0; actionIndex < actionCount; ++actionIndex) {
               Constraints actionMeasurable = (Constraints)measurables.get(actionIndex);
               if(RouteUiKt.equalsNullSafe(SizeModifiers.layoutId(actionMeasurable), "actionIcons")) {
                  Placeable actionPlaceable = actionMeasurable.measure(ConstraintsHolder.copy(0, 0, 0, 0, 14, constraints));
                  int titleMaxWidth;
                  // An unbounded max width goes straight to the title. Otherwise the title gets
                  // what the icons leave, clamped at zero: 400 - 48 - 96 gives 256, and 100 - 48 -
                  // 96 gives 0.
                  if(ConstraintsHolder.maxWidth(constraints) == Integer.MAX_VALUE) {
                     titleMaxWidth = ConstraintsHolder.maxWidth(constraints);
                  } else {
                     titleMaxWidth = ConstraintsHolder.maxWidth(constraints) - navigationPlaceable.width - actionPlaceable.width;
                     if(titleMaxWidth < 0) {
                        titleMaxWidth = 0;
                     }
                  }

                  int titleCount = measurables.size();
                  for(int titleIndex = 0; titleIndex < titleCount; ++titleIndex) {
                     Constraints titleMeasurable = (Constraints)measurables.get(titleIndex);
                     if(RouteUiKt.equalsNullSafe(SizeModifiers.layoutId(titleMeasurable), "title")) {
                        Placeable titlePlaceable = titleMeasurable.measure(ConstraintsHolder.copy(0, titleMaxWidth, 0, 0, 12, constraints));
                        AlignmentLine baselineLine = AlignmentLines.baseline;
                        // Integer.MIN_VALUE means the title reports no baseline, and it is then
                        // treated as 0.
                        int titleBaseline = titlePlaceable.get(baselineLine) != Integer.MIN_VALUE ? titlePlaceable.get(baselineLine) : 0;
                        float fraction = this.fractionSource.getValue();
                        // A NaN fraction adds no offset, so the height falls back to maxHeight.
                        int heightOffset = Float.isNaN(fraction) ? 0 : CoroutineLaunch.roundToInt(fraction);
                        int maxHeight = Math.max(scope.roundToPx(this.horizontalPadding), titlePlaceable.height);
                        // With an unbounded max height the offset is ignored. Otherwise it is
                        // added: 64 + (-20) gives 44. A negative sum such as 64 + (-80) leaves
                        // layoutHeight at its initial 0.
                        if(ConstraintsHolder.maxHeight(constraints) == Integer.MAX_VALUE) {
                           layoutHeight = maxHeight;
                        } else {
                           int adjustedHeight = heightOffset + maxHeight;
                           if(adjustedHeight >= 0) {
                              layoutHeight = adjustedHeight;
                           }
                        }

                        // The bar always takes the full max width of the incoming constraints.
                        int layoutWidth = ConstraintsHolder.maxWidth(constraints);
                        AppBarPlacementLayoutScope placement = new AppBarPlacementLayoutScope(navigationPlaceable, layoutHeight, titlePlaceable, actionPlaceable, constraints, scope, this, titleBaseline, maxHeight);
                        return scope.layout(layoutWidth, layoutHeight, Alignment.EMPTY, placement);
                     }
                  }

                  // Reached when no title child exists. The next two throws cover a missing
                  // actionIcons child and a missing navigationIcon child.
                  throw StringBuilders.newException("Collection contains no element matching the predicate.");
               }
            }

            throw StringBuilders.newException("Collection contains no element matching the predicate.");
         }
      }

      throw StringBuilders.newException("Collection contains no element matching the predicate.");
   }

   public AppBarMeasurePolicy(FloatSource fractionSource, DensityInfo density, float horizontalPadding) {
      this.fractionSource = fractionSource;
      this.density = density;
      this.horizontalPadding = horizontalPadding;
   }
}
