/*
 * Static color helpers working on packed ARGB ints. They convert CIE XYZ to sRGB, composite one
 * color over another, and replace a color's alpha.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorUtils {
    /**
     * The XYZ inputs are on a 0 to 100 scale. They are divided by 100 after the matrix step, then
     * gamma-encoded with the sRGB curve: values at or below 0.0031308 are multiplied by 12.92, and
     * values above use 1.055·v^(1/2.4) − 0.055. Each channel is scaled to 0–255 and clamped, so
     * out-of-gamut inputs saturate rather than wrap.
     */
    public static int xyzToColor(double d, double d2, double d3) {
        double d7 = ((-0.4986d) * d3 + ((-1.5372d) * d2 + 3.2406d * d)) / 100.0d;
        double d8 = (0.0415d * d3 + (1.8758d * d2 + (-0.9689d) * d)) / 100.0d;
        double d9 = (1.057d * d3 + ((-0.204d) * d2 + 0.0557d * d)) / 100.0d;
        double pow = d7 > 0.0031308d ? (Math.pow(d7, 0.4166666666666667d) * 1.055d) - 0.055d : d7 * 12.92d;
        double pow2 = d8 > 0.0031308d ? (Math.pow(d8, 0.4166666666666667d) * 1.055d) - 0.055d : d8 * 12.92d;
        double pow3 = d9 > 0.0031308d ? (Math.pow(d9, 0.4166666666666667d) * 1.055d) - 0.055d : d9 * 12.92d;
        int round = (int) Math.round(pow * 255.0d);
        if (round < 0) {
            round = 0;
        } else {
            round = Math.min(round, 255);
        }
        int round2 = (int) Math.round(pow2 * 255.0d);
        if (round2 < 0) {
            round2 = 0;
        } else {
            round2 = Math.min(round2, 255);
        }
        int round3 = (int) Math.round(pow3 * 255.0d);
        if (round3 < 0) {
            round3 = 0;
        } else {
            round3 = Math.min(round3, 255);
        }
        return Color.rgb(round, round2, round3);
    }

    /**
     * The first argument is drawn over the second. The result alpha is 255 − (255 − aFg)(255 −
     * aBg)/255. For example, a foreground alpha of 128 over an opaque background gives 255, and a
     * fully transparent foreground leaves the background's alpha.
     */
    public static int compositeColors(int i, int i2) {
        int alpha = Color.alpha(i2);
        int alpha2 = Color.alpha(i);
        int i3 = 255 - (((255 - alpha2) * (255 - alpha)) / 255);
        return Color.argb(i3, blendChannel(Color.red(i), alpha2, Color.red(i2), alpha, i3), blendChannel(Color.green(i), alpha2, Color.green(i2), alpha, i3), blendChannel(Color.blue(i), alpha2, Color.blue(i2), alpha, i3));
    }

    public static int blendChannel(int i, int i2, int i3, int i4, int i5) {
        // A result alpha of zero would divide by zero below, so the channel is simply 0.
        if (i5 == 0) {
            return 0;
        }
        return (((255 - i2) * (i3 * i4)) + ((i * 255) * i2)) / (i5 * 255);
    }

    /**
     * Keeps the low 24 RGB bits and puts the new alpha in the top byte. For example, 0xFF112233
     * with alpha 0x80 gives 0x80112233. An alpha outside 0–255 goes to Failures.abort.
     */
    public static int withAlpha(int i, int i2) {
        if (i2 >= 0 && i2 <= 255) {
            return (i2 << 24) | (i & 16777215);
        }
        Failures.abort("alpha must be between 0 and 255.");
        return 0;
    }
}
