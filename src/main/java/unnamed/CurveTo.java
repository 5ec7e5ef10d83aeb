/*
 * Immutable value holding three x,y float pairs, passing 2 to its VerticalAnchor base, with
 * field-by-field equality, a matching hash and a readable toString.
 */
package unnamed;

public final class CurveTo extends VerticalAnchor {
   public final float x1;
   public final float y1;
   public final float x2;
   public final float y2;
   public final float x3;
   public final float y3;

   public CurveTo(final float x1, final float y1, final float x2, final float y2, final float x3, final float y3) {
      super(2);
      this.x1 = x1;
      this.y1 = y1;
      this.x2 = x2;
      this.y2 = y2;
      this.x3 = x3;
      this.y3 = y3;
   }

   public boolean equals(final Object other) {
      boolean result;
      // Fields are compared with Float.compare rather than ==, so NaN equals NaN and 0.0 differs
      // from -0.0; the first field that differs ends the check.
      if (this == other) {
         result = true;
      } else if (!(other instanceof CurveTo)) {
         result = false;
      } else {
         CurveTo curve = (CurveTo)other;
         if (Float.compare(this.x1, curve.x1) != 0) {
            result = false;
         } else if (Float.compare(this.y1, curve.y1) != 0) {
            result = false;
         } else if (Float.compare(this.x2, curve.x2) != 0) {
            result = false;
         } else if (Float.compare(this.y2, curve.y2) != 0) {
            result = false;
         } else if (Float.compare(this.x3, curve.x3) != 0) {
            result = false;
         } else if (Float.compare(this.y3, curve.y3) != 0) {
            result = false;
         } else {
            result = true;
         }
      }

      return result;
   }

   public int hashCode() {
      // Folds the six Float.hashCode values left to right with multiplier 31; Float.hashCode
      // agrees with Float.compare, so equal curves always hash alike.
      return ((((Float.hashCode(this.x1) * 31 + Float.hashCode(this.y1)) * 31 + Float.hashCode(this.x2)) * 31 + Float.hashCode(this.y2)) * 31 + Float.hashCode(this.x3)) * 31 + Float.hashCode(this.y3);
   }

   public String toString() {
      // For points (1,2), (3,4), (5,6) this yields CurveTo(x1=1.0, y1=2.0, x2=3.0, y2=4.0, x3=5.0,
      // y3=6.0).
      StringBuilder builder = new StringBuilder("CurveTo(x1=");
      builder.append(this.x1).append(", y1=").append(this.y1).append(", x2=").append(this.x2).append(", y2=").append(this.y2).append(", x3=").append(this.x3).append(", y3=").append(this.y3).append(')');
      return builder.toString();
   }
}
