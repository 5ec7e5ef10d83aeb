/*
 * Trims raw input to the template's length and inserts the source's separator character at fixed
 * counts. It returns the new text together with one offset mapping, which is built once per
 * instance and reused on every call.
 */
package unnamed;

public final class GroupSeparatorTransformation implements InputTransformation {
    public final AnnotatedTextSource source;
    public final int separatorIndex;
    public final int lastSeparatorIndex;
    public final int maxLength;
    public final Buffer offsetMapping;

    public GroupSeparatorTransformation(AnnotatedTextSource transformation) {
        this.source = transformation;
        String str = transformation.pattern;
        char c = transformation.separator;
        // These are the separator positions in the pattern as StringSplitter reports them;
        // transform compares them against the running character count.
        this.separatorIndex = StringSplitter.indexOf(str, c, 0, 6);
        this.lastSeparatorIndex = StringSplitter.lastIndexOf(str, c, 0, 6);
        this.maxLength = transformation.template.length();
        this.offsetMapping = new Buffer(this, (byte) 13);
    }

    @Override
    public final TextResult transform(AnnotatedText annotatedString) {
        String str2 = annotatedString.text;
        // Longer text is cut using the range from MathUtils.until(0, maxLength), with end + 1
        // serving as substring's exclusive bound.
        if (str2.length() > this.maxLength) {
            IndexRange range = MathUtils.until(0, this.maxLength);
            str2 = str2.substring(range.start, range.end + 1);
        }
        String str3 = "";
        int i = 0;
        for (int i2 = 0; i2 < str2.length(); i2++) {
            char charAt = str2.charAt(i2);
            i++;
            StringBuilder sb = new StringBuilder(str3);
            sb.append(charAt);
            str3 = sb.toString();
            boolean z = true;
            // Take positions 2 and 5, as for a pattern like MM/dd/yyyy with '/'. The input
            // 12312024 gets a separator after 2 characters and again after 4, because 4 + 1 = 5
            // accounts for the first inserted separator; the result is 12/31/2024. A negative
            // position never matches, since i starts at 1.
            if (i != this.separatorIndex) {
                int i3 = i + 1;
                int i4 = this.lastSeparatorIndex;
                if (i3 != i4) {
                    z = false;
                }
            }
            if (z) {
                StringBuilder sb2 = new StringBuilder(str3);
                sb2.append(this.source.separator);
                str3 = sb2.toString();
            }
        }
        AnnotatedText annotatedString2 = new AnnotatedText(str3);
        Buffer offsetMapping = this.offsetMapping;
        return new TextResult(annotatedString2, offsetMapping);
    }
}
