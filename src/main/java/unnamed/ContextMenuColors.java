/*
 * Immutable value type holding five colors, each kept as a long. Equality, hashing and the
 * readable form are all defined over the five fields, so two instances with the same colors
 * compare and hash alike.
 */
package unnamed;

public final class ContextMenuColors {
  public final long backgroundColor;
  public final long textColor;
  public final long iconColor;
  public final long disabledTextColor;
  public final long disabledIconColor;

  public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
    this.backgroundColor = backgroundColor;
    this.textColor = textColor;
    this.iconColor = iconColor;
    this.disabledTextColor = disabledTextColor;
    this.disabledIconColor = disabledIconColor;
  }

  /**
   * Returns true at once for the same reference and false for any object of another type.
   * Otherwise it compares the five colors in declaration order through LongValues.areEqual,
   * stopping at the first mismatch.
   */
  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (!(other instanceof ContextMenuColors)) {
         return false;
      } else {
        ContextMenuColors that = (ContextMenuColors)other;
        if (!LongValues.areEqual(this.backgroundColor, that.backgroundColor)) {
          return false;
        } else if (!LongValues.areEqual(this.textColor, that.textColor)) {
          return false;
        } else if (!LongValues.areEqual(this.iconColor, that.iconColor)) {
          return false;
        } else if (!LongValues.areEqual(this.disabledTextColor, that.disabledTextColor)) {
          return false;
        } else {
          return LongValues.areEqual(this.disabledIconColor, that.disabledIconColor);
        }
      }
    } else {
      return true;
    }
  }

  /**
   * Folds the fields in the same order equals uses. The first hash is multiplied by 31, each
   * middle field goes through combineHash with the running value and 31, and the last field's hash
   * is added without another multiply.
   */
  @Override
  public int hashCode() {
    int hash = Long.hashCode(this.backgroundColor) * 31;
    hash = Formatter2.combineHash(hash, 31, this.textColor);
    hash = Formatter2.combineHash(hash, 31, this.iconColor);
    hash = Formatter2.combineHash(hash, 31, this.disabledTextColor);
    return hash + Long.hashCode(this.disabledIconColor);
  }

  /**
   * Each color is rendered through Alpha.format before being joined, in declaration order, into
   * the ContextMenuColors(field=value, ...) text.
   */
  @Override
  public String toString() {
    String background = Alpha.format(this.backgroundColor);
    String text = Alpha.format(this.textColor);
    String icon = Alpha.format(this.iconColor);
    String disabledText = Alpha.format(this.disabledTextColor);
    String disabledIcon = Alpha.format(this.disabledIconColor);
    StringBuilder builder = StringFormat.builderOf("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
    StringFormat.appendAll(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
    return StringFormat.finish(builder, disabledIcon, ")");
  }
}
