/*
 * Captures the arguments of one ih.b call so it can be run later as a two-argument function. f
 * casts its first argument to Composer, ignores the second, and forwards every captured value to
 * ih.b. It also derives two int flags from minWidth and minHeight through kg1.Y.
 */
package unnamed;

public final class RenderStepBinding implements pc1 {
   public final fm2 layoutState;
   public final ma0 contentLambda;
   public final lp4 startBar;
   public final lp4 endBar;
   public final sv shape;
   public final ma0 background;
   public final ma0 border;
   public final float elevation;
   public final t02 colors;
   public final xs4 insets;
   public final int minWidth;
   public final int minHeight;

   public RenderStepBinding(fm2 layoutState, ma0 contentLambda, lp4 startBar, lp4 endBar, sv shape, ma0 background, ma0 border, float elevation, t02 colors, xs4 insets, int minWidth, int minHeight) {
      super();
      this.layoutState = layoutState;
      this.contentLambda = contentLambda;
      this.startBar = startBar;
      this.endBar = endBar;
      this.shape = shape;
      this.background = background;
      this.border = border;
      this.elevation = elevation;
      this.colors = colors;
      this.insets = insets;
      this.minWidth = minWidth;
      this.minHeight = minHeight;
   }

   @Override
   public final Object f(Object composerObject, Object changedObject) {
      Composer composer = (Composer)composerObject;
      // minWidth is ORed with 1 before kg1.Y, which sets its lowest bit, for example 6 becomes 7.
      // minHeight is passed unchanged.
      int changedFlags = kg1.Y(this.minWidth | 1);
      int defaultFlags = kg1.Y(this.minHeight);
      ih.b(this.layoutState, this.contentLambda, this.startBar, this.endBar, this.shape, this.background, this.border, this.elevation, this.colors, this.insets, composer, changedFlags, defaultFlags);
      return Unit.a;
   }
}
