/*
 * Builds fixed Dp constants from 4 to 48 through Dps.dp once, when the class initializes, plus a
 * zero DpValue; each constant is computed independently, so the order of the static block has no
 * effect on the values.
 */
package unnamed;

public abstract class Dimens {
   public static final Dp DP_4;
   public static final Dp DP_8;
   public static final Dp DP_12;
   public static final Dp DP_16;
   public static final Dp DP_20;
   public static final Dp DP_28;
   public static final Dp DP_32;
   public static final Dp DP_48;
   public static final DpValue ZERO;

   static {
      DP_48 = Dps.dp(48.0F);
      DP_28 = Dps.dp(28.0F);
      DP_32 = Dps.dp(32.0F);
      DP_4 = Dps.dp(4.0F);
      DP_16 = Dps.dp(16.0F);
      DP_20 = Dps.dp(20.0F);
      DP_12 = Dps.dp(12.0F);
      DP_8 = Dps.dp(8.0F);
      new DpValue(48.0F);
      new DpValue(28.0F);
      new DpValue(32.0F);
      new DpValue(4.0F);
      new DpValue(16.0F);
      new DpValue(20.0F);
      new DpValue(12.0F);
      ZERO = new DpValue(0.0F);
      new DpValue(8.0F);
   }
}
