/*
 * Cuts the span list of an AnnotatedText down to a character range [start, end). A span can be
 * kept only when its item passes a filter that returns a Boolean. sliceAnnotations walks the
 * source spans and uses overlaps to pick the ones that touch the range. It then rebases their
 * offsets so they are relative to the slice. When the range covers the whole text, the spans are
 * only filtered and never rebased.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class AnnotatedStringSlicer {
   public static final AnnotatedText EMPTY = new AnnotatedText("");

   public static final List sliceAnnotations(AnnotatedText source, int start, int end, UnaryFunction filter) {
      if (start != end) {
         List spans = source.spans;
         if (spans != null) {
            int index = 0;
            // A range covering the whole text needs no clamping or shifting, so spans are only
            // filtered. With no filter, the source's own list object is returned as is.
            if (start == 0 && end >= source.text.length()) {
               if (filter == null) {
                  return spans;
               }

               ArrayList filtered = new ArrayList<>(spans.size());
               int size = spans.size();

               for (; index < size; ++index) {
                  Object span = spans.get(index);
                  if ((Boolean) filter.apply(((SpanRecord) span).item)) {
                     filtered.add(span);
                  }
               }

               return filtered;
            }

            ArrayList sliced = new ArrayList<>(spans.size());
            int size = spans.size();

            for (; index < size; ++index) {
               SpanRecord span = (SpanRecord) spans.get(index);
               // A null filter keeps every span.
               if (filter != null ? ((Boolean) filter.apply(span.item)).booleanValue() : true) {
                  int spanStart = span.start;
                  int spanEnd = span.end;
                  if (overlaps(start, end, spanStart, spanEnd)) {
                     String tag = span.tag;
                     SpanItem item = (SpanItem) span.item;
                     // Example: range [2, 5) with span [4, 8) clamps to 4 and 5, which rebase to
                     // [2, 3).
                     int newStart = MathUtils.clamp(span.start, start, end) - start;
                     int newEnd = MathUtils.clamp(spanEnd, start, end) - start;
                     sliced.add(new SpanRecord(newStart, newEnd, item, tag));
                  }
               }
            }

            return sliced;
         }
      }

      // The result is null, not an empty list, for an empty range or a source without spans.
      return null;
   }

   public static final boolean overlaps(int start, int end, int spanStart, int spanEnd) {
      // & binds tighter than |. A span matches when it strictly intersects the range, or when
      // either side is empty and both start at the same offset, e.g. span [3, 3) with range [3,
      // 6). sliceAnnotations returns early on an empty range, so from there only the empty-span
      // case can reach the first term.
      return (start == end | spanStart == spanEnd) & start == spanStart | start < spanEnd & spanStart < end;
   }
}
