/*
 * Span that, for kind 0, moves the baseline by the ceiling of the font ascent times amount, and
 * for any other kind adds amount to the text skew. Both draw and measure apply the same change, so
 * measured layout matches what is drawn.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextStyleSpan extends MetricAffectingSpan {
    public final float amount;
    public final byte kind;

    public TextStyleSpan(float f, byte b) {
        this.kind = b;
        this.amount = f;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        switch (this.kind) {
            case 0:
                // Ascent is negative, so a positive amount raises the text: an ascent of -20 and
                // an amount of 0.5 give ceil(-10) = -10.
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * this.amount);
                return;
            default:
                float amount = this.amount;
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                return;
        }
    }

    @Override
    public final void updateMeasureState(TextPaint tp) {
        switch (this.kind) {
            case 0:
                tp.baselineShift += (int) (float) Math.ceil(tp.ascent() * this.amount);
                return;
            default:
                float amount = this.amount;
                tp.setTextSkewX(tp.getTextSkewX() + amount);
                return;
        }
    }
}
