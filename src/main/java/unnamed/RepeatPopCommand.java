/*
 * Command that reads an int argument at index 0 and pops the writer that many times; zero or a
 * negative count pops nothing.
 */
package unnamed;

public final class RepeatPopCommand extends CommandBase {
    public static final RepeatPopCommand INSTANCE = new RepeatPopCommand(1, 0, 2);

    @Override
    public final void execute(Reader reader, Writer writer, Queue queue, ViewportState viewportState, Options options) {
        int readInt = reader.readInt(0);
        for (int i = 0; i < readInt; i++) {
            writer.pop();
        }
    }

    public RepeatPopCommand(int first, int second, int third) {
        super(first, second, third);
    }
}
