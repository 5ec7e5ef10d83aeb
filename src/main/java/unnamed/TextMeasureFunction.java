/*
 * Measures a string with a fixed measurer and style and returns the high 32 bits of the packed
 * result size as an Integer; both modes do the same.
 */
package unnamed;

public final class TextMeasureFunction implements ComposeFunction1 {
    public final byte mode;
    public final TextMeasureEngine measurer;
    public final TextStyleSpec style;

    public TextMeasureFunction(TextMeasureEngine measurer, TextStyleSpec style, byte mode) {
        this.mode = mode;
        this.measurer = measurer;
        this.style = style;
    }

    @Override
    public final Object invoke(Object obj) {
        String text = (String) obj;
        switch (this.mode) {
            case 0:
                // getClass throws NullPointerException for a null string before any measuring
                // happens.
                text.getClass();
                return Integer.valueOf((int) (TextMeasureEngine.measure(this.measurer, text, this.style, 0L, 1012).size >> 32));
            default:
                text.getClass();
                return Integer.valueOf((int) (TextMeasureEngine.measure(this.measurer, text, this.style, 0L, 1012).size >> 32));
        }
    }
}
