/*
 * Captures every argument of one TextBlock.draw call and replays it when invoked, taking the
 * composer as the first argument and ignoring the second. Before the replay, bit 0 is forced on in
 * the first changed mask and both changed masks pass through ComposeUtils.updateChangedFlags. The
 * default mask is passed on as stored.
 */
package unnamed;

public final class TextRenderer implements TwoArgFunction {
    public final int $$changed;
    public final int $$changed1;
    public final int $$default;
    public final long $backgroundColor;
    public final long $color;
    public final FontFamilyRef $fontFamily;
    public final long $letterSpacing;
    public final int $maxLines;
    public final UiModifier $modifier;
    public final byte $overflow;
    public final long $previousDurationMillis;
    public final boolean $singleLine;
    public final boolean $softWrap;
    public final TextAlignSpec $textAlign;
    public final TextStyleSpec $textStyle;
    public final String $text;

    public TextRenderer(String str, UiModifier modifier, long j, long j2, FontFamilyRef fontFamilyRef, long j3, TextAlignSpec textAlignSpec, long j4, int i, boolean z, int i2, int i3, TextStyleSpec textStyleSpec, int i4, int i5, int i6) {
        this.$text = str;
        this.$modifier = modifier;
        this.$color = j;
        this.$backgroundColor = j2;
        this.$fontFamily = fontFamilyRef;
        this.$letterSpacing = j3;
        this.$textAlign = textAlignSpec;
        this.$previousDurationMillis = j4;
        // Narrowed to a byte, so only the low 8 bits survive; for example, 300 would be stored as
        // 44.
        this.$overflow = (byte) i;
        this.$softWrap = z;
        this.$maxLines = i2;
        // Stored as a boolean and turned back into 1 or 0 in invoke, so any nonzero value, such as
        // 5, reaches draw as 1.
        this.$singleLine = i3 != 0;
        this.$textStyle = textStyleSpec;
        this.$$changed = i4;
        this.$$changed1 = i5;
        this.$$default = i6;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ComposeContext composer = (ComposeContext) obj;
        TextBlock.draw(this.$text, this.$modifier, this.$color, this.$backgroundColor, this.$fontFamily, this.$letterSpacing, this.$textAlign, this.$previousDurationMillis, this.$overflow, this.$softWrap, this.$maxLines, this.$singleLine ? 1 : 0, this.$textStyle, composer, ComposeUtils.updateChangedFlags(this.$$changed | 1), ComposeUtils.updateChangedFlags(this.$$changed1), this.$$default);
        return UnitValue.INSTANCE;
    }
}
