/*
 * Converts LineDetailRoute to and from a two-element structure. Element 0 is the int lineId, and
 * element 1 is the presentation, handled by the serializer at index 1 of
 * LineDetailRoute.serializers. The shared INSTANCE and its class descriptor are built once in the
 * static initializer, and both directions use that descriptor.
 */
package unnamed;

public final class LineDetailRouteSerializer implements GeneratedSerializer {
    public static final LineDetailRouteSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = LineDetailRouteSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        InputMethodProvider[] serializers = LineDetailRoute.serializers;
        Object presentation = null;
        int lineId = 0;
        // Bit 0 is set once lineId is read and bit 1 once presentation is read. For example, input
        // holding only lineId gives mask 1, and input holding both gives 3. The mask is passed to
        // the LineDetailRoute constructor.
        int mask = 0;
        boolean reading = true;
        while (reading) {
            int index = composite.decodeElementIndex(descriptor);
            // -1 marks the end of the elements. Any index other than 0, 1 or -1 throws
            // UnknownFieldException.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                lineId = composite.decodeIntElement(descriptor, 0);
                mask |= 1;
            } else if (index == 1) {
                // The value read so far is passed back in, so a repeated element is decoded with
                // the earlier value as its starting point.
                presentation = composite.decodeSerializableElement(descriptor, 1, (PlanSerializer)serializers[1].getValue(), presentation);
                mask |= 2;
            } else {
                throw new UnknownFieldException(index);
            }
        }
        composite.endStructure(descriptor);
        return new LineDetailRoute(mask, lineId, (RoutePresentation)presentation);
    }

    @Override
    public final void serialize(Coroutines encoder, Object value) {
        LineDetailRoute route = (LineDetailRoute)value;
        route.getClass();
        SerialDescriptor descriptor = LineDetailRouteSerializer.descriptor;
        Coroutines composite = encoder.beginStructure(descriptor);
        InputMethodProvider[] serializers = LineDetailRoute.serializers;
        int lineId = route.lineId;
        RoutePresentation presentation = route.presentation;
        composite.encodeIntElement(0, lineId, descriptor);
        // presentation is left out when it equals DETAIL, unless the encoder asks for default
        // values to be written.
        if (composite.shouldEncodeElementDefault(descriptor) || presentation != RoutePresentation.DETAIL) {
            composite.encodeSerializableElement(descriptor, 1, (PlanSerializer)serializers[1].getValue(), presentation);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final PlanSerializer[] childSerializers() {
        InputMethodProvider[] serializers = LineDetailRoute.serializers;
        return new PlanSerializer[]{IntSerializer.INSTANCE, (PlanSerializer)serializers[1].getValue()};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    static {
        LineDetailRouteSerializer serializer = new LineDetailRouteSerializer();
        INSTANCE = serializer;
        // lineId is added as required and presentation as optional, which fits serialize sometimes
        // skipping presentation.
        ClassSerialDescriptor classDescriptor = new ClassSerialDescriptor("cn.sytevan.sytevan.ui.navigation.LineDetailRoute", serializer, 2);
        classDescriptor.addElement("lineId", false);
        classDescriptor.addElement("presentation", true);
        descriptor = (SerialDescriptor)classDescriptor;
    }
}
