/*
 * Builds a string together with annotation ranges. Plain appends go only to the text buffer.
 * Annotated appends copy the text and shift each span by the buffer's length at that moment.
 * pushStyle and popTo open and close style ranges around the text added between them. Each pushed
 * range is stored in both styleStack and ranges, so closing it through the stack also sets the end
 * that ranges holds. toAnnotatedString turns every range, in insertion order, into a record next
 * to the finished text.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class AnnotatedStringBuilder implements Appendable {
    public final StringBuilder text = new StringBuilder(16);
    /**
     * Open style ranges in push order; the index that pushStyle returns is a position in this
     * list.
     */
    public final ArrayList styleStack;
    /**
     * Every range, pushed styles and copied spans alike, in the order it was added; the output
     * keeps this order.
     */
    public final ArrayList ranges;

    public AnnotatedStringBuilder() {
        this.styleStack = new ArrayList();
        this.ranges = new ArrayList();
    }

    public AnnotatedStringBuilder(final AnnotatedText annotatedText) {
        this();
        this.appendAnnotated(annotatedText);
    }

    @Override
    public final Appendable append(final char c) {
        this.text.append(c);
        return this;
    }

    @Override
    public final Appendable append(final CharSequence charSequence) {
        if (charSequence instanceof AnnotatedText) {
            this.appendAnnotated((AnnotatedText)charSequence);
        }
        else {
            this.text.append(charSequence);
        }
        return this;
    }

    @Override
    public final Appendable append(final CharSequence charSequence, final int n, final int n2) {
        if (charSequence instanceof AnnotatedText) {
            final AnnotatedText annotatedText = (AnnotatedText)charSequence;
            final StringBuilder text = this.text;
            // Offset at which the slice lands; every span the slicer returns is moved by it.
            final int length = text.length();
            text.append(annotatedText.text, n, n2);
            // The slicer may return null, and then only the text is copied.
            final List sliceAnnotations = AnnotatedStringSlicer.sliceAnnotations(annotatedText, n, n2, null);
            if (sliceAnnotations != null) {
                for (int size = sliceAnnotations.size(), i = 0; i < size; ++i) {
                    final SpanRecord spanRecord = (SpanRecord) sliceAnnotations.get(i);
                    this.ranges.add(new MutableRange(spanRecord.start + length, spanRecord.end + length, spanRecord.item, spanRecord.tag));
                }
            }
        }
        else {
            this.text.append(charSequence, n, n2);
        }
        return this;
    }

    public final void appendAnnotated(final AnnotatedText annotatedText) {
        final StringBuilder text = this.text;
        // Offset at which the copied text starts; for example a span at [0,3) appended after "ab"
        // becomes [2,5).
        final int length = text.length();
        text.append(annotatedText.text);
        final List spans = annotatedText.spans;
        if (spans != null) {
            for (int size = spans.size(), i = 0; i < size; ++i) {
                final SpanRecord spanRecord = (SpanRecord) spans.get(i);
                this.ranges.add(new MutableRange(spanRecord.start + length, spanRecord.end + length, spanRecord.item, spanRecord.tag));
            }
        }
    }

    public final void appendText(final String s) {
        this.text.append(s);
    }

    public final void popTo(final int n) {
        final ArrayList styleStack = this.styleStack;
        // n must be an index of an open style; asking for the current size or more goes to
        // Preconditions.fail before anything is popped.
        if (n >= styleStack.size()) {
            Preconditions.fail(n + " should be less than " + styleStack.size());
        }
        // Pops from the top down to index n inclusive and closes each range at the current text
        // length; with three open styles, popTo(1) closes indices 2 and 1 and leaves one open.
        while (styleStack.size() - 1 >= n) {
            if (styleStack.isEmpty()) {
                Preconditions.fail("Nothing to pop.");
            }
            ((MutableRange)styleStack.remove(styleStack.size() - 1)).end = this.text.length();
        }
    }

    public final int pushStyle(final TextSpanStyle spanStyle) {
        // Starts at the current text length with end 0; popTo fills in the real end when it pops
        // this range.
        final MutableRange mutableRange = new MutableRange(spanStyle, this.text.length(), 0, 12);
        final ArrayList styleStack = this.styleStack;
        styleStack.add(mutableRange);
        this.ranges.add(mutableRange);
        // Index of the new entry, to hand to popTo later.
        return styleStack.size() - 1;
    }

    public final AnnotatedText toAnnotatedString() {
        final StringBuilder text = this.text;
        final String string = text.toString();
        final ArrayList ranges = this.ranges;
        final ArrayList list = new ArrayList(ranges.size());
        for (int size = ranges.size(), i = 0; i < size; ++i) {
            // Each range gets the current text length, which is also the length of the finished
            // string.
            list.add(((MutableRange)ranges.get(i)).toRecord(text.length()));
        }
        return new AnnotatedText(string, list);
    }
}
