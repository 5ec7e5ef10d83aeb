/*
 * Serializes a NanoDuration as a structure with one long element named nanoseconds at index 0,
 * using a shared, lazily created descriptor. Decoding loops over element indexes until it gets -1,
 * so a repeated field keeps its last value. An index other than 0 goes to invalidIndex. A
 * structure without the field throws MissingFieldError, after endStructure has run.
 */
package unnamed;

public final class DurationNanosSerializer implements PlanSerializer {
    public static final DurationNanosSerializer INSTANCE = new DurationNanosSerializer();
    /**
     * Built once through lazyOf with a DescriptorFactory, and getDescriptor returns its value on
     * every call.
     */
    public static final InputMethodProvider descriptor = RankingUtils.lazyOf(LazyMode.PUBLICATION, new DescriptorFactory((byte) 21));

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        TypeDescriptor descriptor2 = getDescriptor();
        CompositeReader reader = decoder.beginStructure(descriptor2);
        long nanoseconds = 0;
        boolean found = false;
        while (true) {
            DurationNanosSerializer durationNanosSerializer = INSTANCE;
            int index = reader.decodeElementIndex(durationNanosSerializer.getDescriptor());
            if (index == -1) {
                break;
            }
            if (index != 0) {
                ComposableLambdas.invalidIndex(index);
                throw null;
            }
            nanoseconds = reader.decodeLong(durationNanosSerializer.getDescriptor(), 0);
            found = true;
        }
        reader.endStructure(descriptor2);
        if (found) {
            return new NanoDuration(nanoseconds);
        }
        throw new MissingFieldError("nanoseconds", getDescriptor().serialName());
    }

    @Override
    public final void serialize(Coroutines encoder, Object obj) {
        NanoDuration value = (NanoDuration) obj;
        // The getClass call forces a null check before any encoding starts.
        value.getClass();
        TypeDescriptor descriptor2 = getDescriptor();
        Coroutines structure = encoder.beginStructure(descriptor2);
        structure.encodeLong(INSTANCE.getDescriptor(), 0, value.nanoseconds);
        structure.endStructure(descriptor2);
    }

    @Override
    public final TypeDescriptor getDescriptor() {
        return (TypeDescriptor) descriptor.getValue();
    }
}
