/*
 * Encodes an assignments holder by casting it to its implementation and writing its assignments
 * list to the object writer under the single "assignments" key.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public final class AssignmentsWriter implements FieldEncoder {
    public static final AssignmentsWriter INSTANCE = new AssignmentsWriter();

    public static final FieldName ASSIGNMENTS_KEY = FieldName.of("assignments");

    @Override
    public void write(Object obj, Object obj2) throws IOException {
        AssignmentsHolder holder = (AssignmentsHolder) obj;
        ObjectWriter objectWriter = (ObjectWriter) obj2;
        List list = ((AssignmentsImpl) holder).assignments;
        objectWriter.add(ASSIGNMENTS_KEY, list);
    }
}
