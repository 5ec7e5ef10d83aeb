/*
 * Exposes three shared TextStyle constants, for title, body and label, assigned from TextStyle's
 * own fields when the class loads.
 */
package unnamed;

public abstract class TextStyleDefaults {
    public static final TextStyle bodyStyle;
    public static final TextStyle labelStyle;
    public static final TextStyle titleStyle;

    static {
        titleStyle = TextStyle.TITLE;
        bodyStyle = TextStyle.BODY;
        labelStyle = TextStyle.LABEL;
    }
}
