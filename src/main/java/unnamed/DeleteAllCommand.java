/*
 * Empties an editing buffer by replacing its text, from 0 to its length, with an empty string.
 */
package unnamed;

public final class DeleteAllCommand implements EditCommand {
    @Override
    public final void applyTo(EditingBuffer buffer) {
        buffer.replace(0, buffer.text.length(), "");
    }

    /**
     * Every instance equals every other, and hashCode comes from the class, which agrees with
     * that.
     */
    @Override
    public final boolean equals(Object other) {
        return other instanceof DeleteAllCommand;
    }

    @Override
    public final int hashCode() {
        return ClassReferences.of(DeleteAllCommand.class).hashCode();
    }

    @Override
    public final String toString() {
        return "DeleteAllCommand()";
    }
}
