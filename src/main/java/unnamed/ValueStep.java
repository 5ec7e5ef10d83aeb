/*
 * Step that passes its first argument to the writer and ignores the sink and states.
 */
package unnamed;

public final class ValueStep extends StepBase {
    public static final ValueStep DEFAULT = new ValueStep(0, 1, 1);

    @Override
    public void execute(ArgList args, Sink sink, Writer writer, ViewportState viewportState, State state) {
        writer.write(args.get(0));
    }

    public ValueStep(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
