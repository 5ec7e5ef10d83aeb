/*
 * Holds the text, sizes, transform, alpha and spans of a text item, with defaults picked by a bit
 * mask, plus a children list that always starts empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class TextStyleParams {
    public final String text;
    public final float fontSizeSp;
    public final float letterSpacingEm;
    public final float lineHeightSp;
    public final float scaleX;
    public final float scaleY;
    public final float rotation;
    public final float alpha;
    public final List spanList;
    public final ArrayList children;

    /**
     * Example: mask 48 sets bits 16 and 32, so scaleX and scaleY become 1 and every other value
     * stays as passed; mask 0 keeps all arguments.
     */
    public TextStyleParams(String text, float fontSizeSp, float letterSpacingEm, float lineHeightSp, float scaleX, float scaleY, float rotation, float alpha, List spanList, int mask) {
        // Each set bit of mask selects the default for the matching parameter.
        if ((mask & 1) != 0) {
            text = "";
        }
        if ((mask & 2) != 0) {
            fontSizeSp = 0.0F;
        }
        if ((mask & 4) != 0) {
            letterSpacingEm = 0.0F;
        }
        if ((mask & 8) != 0) {
            lineHeightSp = 0.0F;
        }
        if ((mask & 16) != 0) {
            scaleX = 1.0f;
        }
        if ((mask & 32) != 0) {
            scaleY = 1.0f;
        }
        if ((mask & 64) != 0) {
            rotation = 0.0F;
        }
        if ((mask & 128) != 0) {
            alpha = 0.0F;
        }
        // Bit 256 replaces spanList with the shared empty list.
        if ((mask & 256) != 0) {
            int defaultFlag = StyleDefaults.flag;
            spanList = ListDefaults.empty;
        }
        // A new list per instance, so two objects never share the same children storage.
        ArrayList list = new ArrayList<>();
        this.text = text;
        this.fontSizeSp = fontSizeSp;
        this.letterSpacingEm = letterSpacingEm;
        this.lineHeightSp = lineHeightSp;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.rotation = rotation;
        this.alpha = alpha;
        this.spanList = spanList;
        this.children = list;
    }
}
