/*
 * Holds shared easing objects built once at class load: a linear interpolator and two curves made
 * from fixed point arrays.
 */
package unnamed;

import android.view.animation.LinearInterpolator;

public abstract class Interpolators {
   public static final LinearInterpolator linear = new LinearInterpolator();
   public static final Curve cubicCurve;
   public static final Curve easeCurve;

   static {
      float[] firstPoints = Curve.FIRST_POINTS;
      cubicCurve = new Curve(firstPoints);
      new Curve();
      float[] secondPoints = Curve.SECOND_POINTS;
      easeCurve = new Curve(secondPoints);
   }
}
