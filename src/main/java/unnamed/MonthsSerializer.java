/*
 * Serializes a Months value as a structure with one int element at index 0 named months. A single
 * shared INSTANCE is used for both directions, and the descriptor is read from a holder object
 * each time getDescriptor runs.
 */
package unnamed;

public final class MonthsSerializer implements ValueSerializer {

    public static final InputMethodProvider descriptor;
    public static final MonthsSerializer INSTANCE;

    static {
        MonthsSerializer monthsSerializer = new MonthsSerializer();
        INSTANCE = monthsSerializer;
        descriptor = RankingUtils.lazy(LazyMode.PUBLICATION, new RouteDefaultsProvider((byte) 24));
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return (SerialDescriptor) descriptor.getValue();
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor2);
        int found = 0;
        int months = 0;
        // Reads element indices until the decoder reports -1. Index 0 stores the int, so a
        // repeated field keeps its last value. Any other index ends decoding with an exception.
        while (true) {
            MonthsSerializer serializer = INSTANCE;
            int index = compositeDecoder.decodeElementIndex(serializer.getDescriptor());
            if (index == -1) {
                break;
            }
            if (index != 0) {
                ComposableLambdas.unknownField(index);
                throw null;
            }
            months = compositeDecoder.decodeIntElement(serializer.getDescriptor(), 0);
            found = 1;
        }
        compositeDecoder.endStructure(descriptor2);
        // A structure with no months element, such as an empty object, is rejected here rather
        // than defaulting to 0.
        if (found == 0) {
            throw new MissingFieldException("months", getDescriptor().getSerialName());
        }
        return new Months(months);
    }

    @Override
    public final void serialize(Coroutines encoder, Object value) {
        Months months = (Months) value;
        // Throws NullPointerException on a null value before any structure is begun.
        months.getClass();
        SerialDescriptor descriptor2 = getDescriptor();
        Coroutines structureEncoder = encoder.beginStructure(descriptor2);
        structureEncoder.encodeIntElement(0, months.months, INSTANCE.getDescriptor());
        structureEncoder.endStructure(descriptor2);
    }
}
