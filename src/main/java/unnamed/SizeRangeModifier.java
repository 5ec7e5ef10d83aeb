/*
 * Layout modifier that limits its child to a minimum and maximum width and height in dp, where NaN
 * means "not set". `calculateConstraints` turns the four fields into pixel constraints. Both
 * measurement and the four intrinsic queries start from that result. `reverse` decides whether the
 * incoming constraints win over these bounds or these bounds win.
 */
package unnamed;

public final class SizeRangeModifier extends NodeBase implements LayoutModifier {
   public float minWidth;
   public float minHeight;
   public float maxWidth;
   public float maxHeight;
   /**
    * When false, the fields override the incoming constraints and incoming sizes are clamped to
    * them first. When true, the incoming constraints are combined with the target by
    * `ConstraintMath.constrain`.
    */
   public boolean reverse;

   /** Turns the size fields into constraints; NaN means unbounded for a maximum and 0 for a minimum. */
   public final long calculateConstraints(BaseProvider density) {
      int maxWidth;
      int maxHeight;
      // Negative pixel sizes are raised to 0, and a NaN maximum becomes `Integer.MAX_VALUE`, which
      // stands for unbounded.
      if (!Float.isNaN(this.maxWidth)) {
         maxWidth = density.roundToPx(this.maxWidth);
         if (maxWidth < 0) {
            maxWidth = 0;
         }
      } else {
         maxWidth = Integer.MAX_VALUE;
      }

      if (!Float.isNaN(this.maxHeight)) {
         maxHeight = density.roundToPx(this.maxHeight);
         if (maxHeight < 0) {
            maxHeight = 0;
         }
      } else {
         maxHeight = Integer.MAX_VALUE;
      }

      int minWidth;
      if (!Float.isNaN(this.minWidth)) {
         minWidth = density.roundToPx(this.minWidth);
         if (minWidth < 0) {
            minWidth = 0;
         }

         // A minimum above the maximum is lowered to it. For example, maxWidth 100dp and minWidth
         // 300dp at 2 px per dp give 200 and 600, so minWidth becomes 200.
         if (minWidth > maxWidth) {
            minWidth = maxWidth;
         }

         // This happens only when the rounded minimum reaches `Integer.MAX_VALUE`; an unbounded
         // minimum is stored as 0.
         if (minWidth == Integer.MAX_VALUE) {
            minWidth = 0;
         }
      } else {
         minWidth = 0;
      }

      int minHeight;
      if (!Float.isNaN(this.minHeight)) {
         minHeight = density.roundToPx(this.minHeight);
         if (minHeight < 0) {
            minHeight = 0;
         }

         if (minHeight > maxHeight) {
            minHeight = maxHeight;
         }

         if (minHeight == Integer.MAX_VALUE) {
            minHeight = 0;
         }
      } else {
         minHeight = 0;
      }

      return ConstraintMath.create(minWidth, maxWidth, minHeight, maxHeight);
   }

   @Override
   public final int maxIntrinsicWidth(IntrinsicMeasurable measurable, Constraints constraints, int height) {
      // Even when a size field is set, its value comes from the modifier's fields and not from
      // incoming constraints.
      long unconstrained = this.calculateConstraints(measurable);
      int result;
      // When `hasFixedWidth` reports a fixed width, that width is returned without asking the
      // child.
      if (ConstraintsHolder.hasFixedWidth(unconstrained)) {
         result = ConstraintsHolder.maxWidth(unconstrained);
      } else {
         int size;
         if (!this.reverse) {
            // Unless reversed, the height offered to the child is first clamped to this modifier's
            // height range. The child's answer is then clamped to the width range.
            size = ConstraintMath.constrainHeight(height, unconstrained);
         } else {
            size = height;
         }

         // The child is queried through the parameter named `constraints`, which is the wrapped
         // measurable.
         result = constraints.maxIntrinsicWidth(size);
         result = ConstraintMath.constrainWidth(result, unconstrained);
      }

      return result;
   }

   @Override
   public final int minIntrinsicWidth(IntrinsicMeasurable measurable, Constraints constraints, int height) {
      long unconstrained = this.calculateConstraints(measurable);
      int result;
      // The same steps as the max-width query, but the child's minimum intrinsic width is asked
      // instead.
      if (ConstraintsHolder.hasFixedWidth(unconstrained)) {
         result = ConstraintsHolder.maxWidth(unconstrained);
      } else {
         int size;
         if (!this.reverse) {
            size = ConstraintMath.constrainHeight(height, unconstrained);
         } else {
            size = height;
         }

         result = constraints.minIntrinsicWidth(size);
         result = ConstraintMath.constrainWidth(result, unconstrained);
      }

      return result;
   }

   @Override
   public final int maxIntrinsicHeight(IntrinsicMeasurable measurable, Constraints constraints, int width) {
      long unconstrained = this.calculateConstraints(measurable);
      int result;
      // The same steps as the width queries with the axes swapped: the offered width is clamped
      // and the child's height answer is clamped.
      if (ConstraintsHolder.hasFixedHeight(unconstrained)) {
         result = ConstraintsHolder.maxHeight(unconstrained);
      } else {
         int size;
         if (!this.reverse) {
            size = ConstraintMath.constrainWidth(width, unconstrained);
         } else {
            size = width;
         }

         result = constraints.maxIntrinsicHeight(size);
         result = ConstraintMath.constrainHeight(result, unconstrained);
      }

      return result;
   }

   @Override
   public final int minIntrinsicHeight(IntrinsicMeasurable measurable, Constraints constraints, int width) {
      long unconstrained = this.calculateConstraints(measurable);
      int result;
      // The minimum-height query follows the max-height one, asking the child for its minimum
      // intrinsic height.
      if (ConstraintsHolder.hasFixedHeight(unconstrained)) {
         result = ConstraintsHolder.maxHeight(unconstrained);
      } else {
         int size;
         if (!this.reverse) {
            size = ConstraintMath.constrainWidth(width, unconstrained);
         } else {
            size = width;
         }

         result = constraints.minIntrinsicHeight(size);
         result = ConstraintMath.constrainHeight(result, unconstrained);
      }

      return result;
   }

   @Override
   public final LayoutResult measure(BaseProvider scope, Constraints measurable, long incoming) {
      long target = this.calculateConstraints(scope);
      long childConstraints;
      if (!this.reverse) {
         int minWidth;
         // A set field takes its value from the target. An unset one keeps the incoming value,
         // clamped so it can't cross the target's opposite bound. For example, an incoming min of
         // 50 against a target max of 40 gives 40.
         if (!Float.isNaN(this.minWidth)) {
            minWidth = ConstraintsHolder.minWidth(target);
         } else {
            minWidth = ConstraintsHolder.minWidth(incoming);
            int targetMaxWidth = ConstraintsHolder.maxWidth(target);
            if (minWidth > targetMaxWidth) {
               minWidth = targetMaxWidth;
            }
         }

         int maxWidth;
         if (!Float.isNaN(this.maxWidth)) {
            maxWidth = ConstraintsHolder.maxWidth(target);
         } else {
            // An unset maximum keeps the incoming maximum but is raised to the target's minimum if
            // it is below it.
            maxWidth = ConstraintsHolder.maxWidth(incoming);
            int targetMinWidth = ConstraintsHolder.minWidth(target);
            if (maxWidth < targetMinWidth) {
               maxWidth = targetMinWidth;
            }
         }

         int minHeight;
         if (!Float.isNaN(this.minHeight)) {
            minHeight = ConstraintsHolder.minHeight(target);
         } else {
            minHeight = ConstraintsHolder.minHeight(incoming);
            int targetMaxHeight = ConstraintsHolder.maxHeight(target);
            if (minHeight > targetMaxHeight) {
               minHeight = targetMaxHeight;
            }
         }

         int maxHeight;
         if (!Float.isNaN(this.maxHeight)) {
            maxHeight = ConstraintsHolder.maxHeight(target);
         } else {
            maxHeight = ConstraintsHolder.maxHeight(incoming);
            int targetMinHeight = ConstraintsHolder.minHeight(target);
            if (maxHeight < targetMinHeight) {
               maxHeight = targetMinHeight;
            }
         }

         childConstraints = ConstraintMath.create(minWidth, maxWidth, minHeight, maxHeight);
      } else {
         childConstraints = ConstraintMath.constrain(incoming, target);
      }

      // The child is measured once, and this node takes exactly the child's size, with no
      // alignment lines.
      Placeable placeable = measurable.measure(childConstraints);
      int width = placeable.width;
      int height = placeable.height;
      PlaceableAction placeAction = new PlaceableAction(placeable, (byte)10);
      return scope.layout(width, height, NoAlignmentLines.INSTANCE, placeAction);
   }
}
