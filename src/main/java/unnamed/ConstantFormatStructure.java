/*
 * Represents a fixed piece of text in a format and builds a parser for it by splitting the text
 * into a leading run of digits, a literal middle and a trailing run of digits. Each digit run
 * becomes a FixedDigitsPart wrapped in a FieldPart2, and the remaining text becomes a LiteralPart.
 * The parts are collected in pattern order into a ParserStructure. formatter returns a new
 * FormatterStructure, and equals and hashCode depend only on the pattern string.
 */
package unnamed;

import java.util.List;

public final class ConstantFormatStructure implements SingleItem {
    public final String pattern;

    public ConstantFormatStructure(String str) {
        this.pattern = str;
    }

    @Override // unnamed.SingleItem
    public final FormatterStructure formatter() {
        return new FormatterStructure();
    }

    @Override // unnamed.SingleItem
    public final ParserStructure parser() {
        String str = this.pattern;
        NoItems empty = NoItems.instance;
        // An empty pattern yields a structure with no parts.
        if (str.length() == 0) {
            return new ParserStructure(empty, empty);
        }
        MutableList parts = IndexOverflow.newListBuilder();
        // The leading-digit prefix ends at the first non-digit, or covers the whole pattern if
        // every character is a digit; for "12ab" the prefix is "12" and str becomes "ab".
        if (CharSequences.isDigit(str.charAt(0))) {
            int length = str.length();
            String prefix = str;
            int i2 = 0;
            while (true) {
                if (i2 >= length) {
                    break;
                }
                if (!CharSequences.isDigit(str.charAt(i2))) {
                    prefix = str.substring(0, i2);
                    break;
                }
                i2++;
            }
            FixedDigitsPart digitsPart = new FixedDigitsPart(prefix);
            FieldPart2 fieldPart2 = new FieldPart2(IndexOverflow.singletonList(digitsPart));
            parts.add(fieldPart2);
            int length2 = str.length();
            trimLeading:
            {
                for (int i3 = 0; i3 < length2; i3++) {
                    if (!CharSequences.isDigit(str.charAt(i3))) {
                        str = str.substring(i3);
                        break trimLeading;
                    }
                }
                // When the pattern is all digits nothing remains, so the trailing-digit branch
                // below is skipped.
                str = "";
            }
        }
        if (str.length() > 0) {
            // For a remainder "ab34", text is "ab" and str becomes "34", so a literal and then a
            // digit field are added. A remainder that does not end in a digit is added whole as
            // one literal.
            if (CharSequences.isDigit(str.charAt(str.length() - 1))) {
                String text = "";
                int length3 = str.length() - 1;
                while (true) {
                    if (-1 >= length3) {
                        break;
                    }
                    if (!CharSequences.isDigit(str.charAt(length3))) {
                        text = str.substring(0, length3 + 1);
                        break;
                    }
                    length3--;
                }
                LiteralPart literalPart = new LiteralPart(text);
                int length4 = str.length() - 1;
                while (true) {
                    if (-1 >= length4) {
                        break;
                    }
                    if (!CharSequences.isDigit(str.charAt(length4))) {
                        str = str.substring(length4 + 1);
                        break;
                    }
                    length4--;
                }
                FixedDigitsPart digitsPart2 = new FixedDigitsPart(str);
                FieldPart2 fieldPart22 = new FieldPart2(IndexOverflow.singletonList(digitsPart2));
                parts.add(literalPart);
                parts.add(fieldPart22);
            } else {
                LiteralPart literalPart2 = new LiteralPart(str);
                parts.add(literalPart2);
            }
        }
        // Parts keep pattern order, so "12ab34" gives digits 12, literal ab, digits 34.
        return new ParserStructure(IndexOverflow.build(parts), empty);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ConstantFormatStructure)) {
            return false;
        }
        String str = ((ConstantFormatStructure) obj).pattern;
        return this.pattern.equals(str);
    }

    public final int hashCode() {
        return this.pattern.hashCode();
    }

    public final String toString() {
        return "ConstantFormatStructure(" + this.pattern + ")";
    }
}
