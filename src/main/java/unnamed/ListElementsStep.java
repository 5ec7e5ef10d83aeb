/*
 * Writes a list of values to the sink at consecutive positions, starting at the index in the first
 * argument. Each value goes through both put and set. For example, start 3 with values [a, b]
 * writes positions 3 and 4.
 */
package unnamed;

import java.util.List;

public final class ListElementsStep extends StepBase {
    public static final ListElementsStep DEFAULT = new ListElementsStep(0, 2, 1);

    @Override
    public void execute(ArgList args, Sink sink, Writer writer, ViewportState viewportState, State state) {
        var startIdx = ((IntValue) args.get(0)).value;
        var values = (List<?>) args.get(1);
        for (var i = 0; i < values.size(); i++) {
            var value = values.get(i);
            sink.put(startIdx + i, value);
            sink.set(startIdx + i, value);
        }
    }

    public ListElementsStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
