/*
 * Writes a rollout entry as four named fields through an ObjectWriter, using one shared INSTANCE
 * and static field names.
 */
package unnamed;

import java.io.IOException;

public final class RolloutAssignmentEncoder implements Encoder {
    public static final RolloutAssignmentEncoder INSTANCE = new RolloutAssignmentEncoder();
    public static final FieldName rolloutVariantDescriptor = FieldName.of("rolloutVariant");
    public static final FieldName parameterKeyDescriptor = FieldName.of("parameterKey");
    public static final FieldName parameterValueDescriptor = FieldName.of("parameterValue");
    public static final FieldName templateVersionDescriptor = FieldName.of("templateVersion");

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The entry is cast to RolloutEntry, so any other NodeEntry throws ClassCastException.
        // Fields are written in the order rolloutVariant, parameterKey, parameterValue, then
        // templateVersion, which is the only one written with addLong.
        NodeEntry nodeEntry = (NodeEntry) obj;
        ObjectWriter objectWriter = (ObjectWriter) obj2;
        objectWriter.add(rolloutVariantDescriptor, ((RolloutEntry) nodeEntry).rolloutVariant);
        RolloutEntry rolloutEntry = (RolloutEntry) nodeEntry;
        objectWriter.add(parameterKeyDescriptor, rolloutEntry.parameterKey);
        objectWriter.add(parameterValueDescriptor, rolloutEntry.parameterValue);
        objectWriter.addLong(templateVersionDescriptor, rolloutEntry.templateVersion);
    }
}
