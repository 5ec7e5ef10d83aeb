/*
 * Measures three children, computes vertical offsets for them from their heights and the label's
 * text extent, and passes those offsets to TimelinePlacer.
 */
package unnamed;

import java.util.List;

public final class TimelineMeasurePolicy implements MeasurePolicy {
    public final TextLayoutMeasurer textMeasurer;
    public final String label;
    public final TextStyle textStyle;

    public TimelineMeasurePolicy(TextLayoutMeasurer textMeasurer, String label, TextStyle textStyle) {
        this.textMeasurer = textMeasurer;
        this.label = label;
        this.textStyle = textStyle;
    }

    @Override
    public final MeasureResult measure(Measurer measurer, List list, long constraints) {
        list.getClass();
        // The list needs at least three measurables, and all three are measured with the same
        // constraints from Constraints.copy.
        long j = Constraints.copy(0, 0, 0, 0, 10, constraints);
        Placeable placeable = ((Measurable) list.get(0)).measure(j);
        Placeable placeable2 = ((Measurable) list.get(1)).measure(j);
        Placeable placeable3 = ((Measurable) list.get(2)).measure(j);
        AnnotatedText richText = new AnnotatedText(label);
        int i = placeable3.width;
        long j2 = ConstraintUtils.create(0, i, 0, 0, 13);
        // The label is measured against limits built from the third child's width. The low 32 bits
        // of the packed size become the text extent i2.
        int i2 = (int) (TextLayoutMeasurer.measureText(textMeasurer, richText, textStyle, false, 0, j2, null, null, null, 1980).size & 4294967295L);
        Alignment2 alignment2 = AlignmentHolder.current;
        int i3 = measurer.roundToPx(18.0f);
        // Suppose roundToPx returns its input, and the heights are 10, 20 and 40 with i2 = 16.
        // Then i3 = 18, firstBaseline = 30, firstBaseline2 = 58, i4 = 58 - 12 = 46, and the height
        // is max(95, 86) = 95 before constrainHeight.
        int firstBaseline = measurer.roundToPx(2.0f) + i3 + placeable.height;
        int firstBaseline2 = measurer.roundToPx(8.0f) + firstBaseline + placeable2.height;
        int i4 = firstBaseline2 - ((placeable3.height - i2) / 2);
        int max = Math.max(firstBaseline2 + i2 + measurer.roundToPx(21.0f), i4 + placeable3.height);
        int h = Constraints.getMaxWidth(constraints);
        int f = ConstraintUtils.constrainHeight(max, constraints);
        TimelinePlacer placer = new TimelinePlacer(placeable, i3, placeable2, firstBaseline, placeable3, i4);

        return measurer.layout(h, f, Alignment.empty, placer);
    }
}
