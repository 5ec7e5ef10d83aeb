/*
 * Measures a CharSequence with a TextPaint lazily and keeps each result in a field. getWidth uses
 * the BoringLayout metrics from getMetrics when they exist, and otherwise Layout.getDesiredWidth
 * over getDisplayText, then adds half a pixel for letter spacing.
 */
package unnamed;

import android.os.Build;
import android.text.BoringLayout;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;

/**
 * Utility class for measuring text dimensions without creating a layout,
 * with caching and special handling for spanned text with metric-affecting spans.
 */
public final class TextMeasurer {

    public final CharSequence text;
    public final TextPaint paint;
    public final byte textDirection;

    public BoringLayout.Metrics metrics;
    /**
     * Kept apart from metrics because null is a valid stored result, meaning the text is not
     * boring.
     */
    public boolean metricsComputed;
    public CharSequence cachedDisplayText;
    public float cachedWidth;
    public float cachedMaxWidth;

    public TextMeasurer(CharSequence text, TextPaint paint, int textDirection) {
        this.text = text;
        this.paint = paint;
        this.textDirection = (byte) textDirection;
        // NaN marks the width as not yet computed; getWidth tests for it with isNaN.
        cachedWidth = Float.NaN;
        cachedMaxWidth = Float.NaN;
    }

    /**
     * Returns the BoringLayout metrics of the text, or null if the text is not boring; computed once.
     */
    public final BoringLayout.Metrics getMetrics() {
        if (!metricsComputed) {
            TextDirectionHeuristic heuristic = TextDirections.heuristic(textDirection);
            // Below API 33, RTL text gets null metrics without BoringLayout.isBoring being called.
            // From API 33 the heuristic goes to the helper instead.
            metrics = Build.VERSION.SDK_INT >= 33
                    ? BoringLayoutApi33.isBoring(text, paint, heuristic)
                    : !heuristic.isRtl(text, 0, text.length()) ? BoringLayout.isBoring(text, paint, null) : null;
            metricsComputed = true;
        }
        return metrics;
    }

    /** Returns CharSequence with non-metric affecting spans (e.g., color, shader) removed. */
    public final CharSequence getDisplayText() {
        CharSequence display = cachedDisplayText;
        if (display == null) {
            CharSequence textSpanned = text;
            // Only CharacterStyle spans are checked. The copy into a SpannableString is made at
            // the first non-metric span, so text whose spans all affect metrics is kept as is.
            if (textSpanned instanceof Spanned v && TimestampUtil.hasSpan(v, CharacterStyle.class)) {
                Object[] spans = v.getSpans(0, textSpanned.length(), CharacterStyle.class);
                if (spans != null && spans.length != 0) {
                    int length = spans.length;
                    SpannableString spannable = null;
                    for (int i = 0; i < length; i++) {
                        Object span = spans[i];
                        if ((span instanceof MetricAffectingSpan) == false) {
                            if (spannable == null) {
                                spannable = new SpannableString(text);
                            }
                            spannable.removeSpan(span);
                        }
                    }
                    if (spannable != null) {
                        textSpanned = spannable;
                    }
                }
            }
            this.cachedDisplayText = textSpanned;
            return textSpanned;
        }
        return display;
    }

    /** Returns measured text width, caching the result. */
    public final float getWidth() {
        if (!Float.isNaN(cachedWidth)) {
            return cachedWidth;
        }

        BoringLayout.Metrics metrics = getMetrics();
        // The -1 marker for null metrics sends measurement to getDesiredWidth, whose result is
        // rounded up, so 41.2 becomes 42.
        float width = metrics != null ? metrics.width : -1;
        if (width < 0.0f) {
            CharSequence displayText = getDisplayText();
            int length = displayText.length();
            width = (float) Math.ceil(Layout.getDesiredWidth(displayText, 0, length, paint));
        }

        // A zero width gets no padding. Otherwise 0.5 is added once when either spacing span is
        // present or the paint's letter spacing is non-zero, so 42 becomes 42.5.
        if (width != 0.0f) {
            if (text instanceof Spanned spanned
                    && (TimestampUtil.hasSpan(spanned, PixelSpacingSpan.class) || TimestampUtil.hasSpan(spanned, EmSpacingSpan.class))) {
                width += 0.5f;
            } else if (paint.getLetterSpacing() != 0.0f) {
                width += 0.5f;
            }
        }

        cachedWidth = width;
        return width;
    }
}
