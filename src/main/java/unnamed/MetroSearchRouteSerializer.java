/*
 * Serializes a route object whose single optional field, endpoint, is written with
 * EndpointSerializer. The static block builds the singleton and a descriptor with that one
 * element. deserialize reads element indices until the end marker and collects a seen-mask;
 * serialize writes the endpoint unless it is null and defaults may be omitted. Both open and close
 * a structure around the element.
 */
package unnamed;

public final class MetroSearchRouteSerializer implements RouteSerializer {
    public static final MetroSearchRouteSerializer INSTANCE;
    private static final RouteDescriptor descriptor;

    static {
        MetroSearchRouteSerializer metroSearchRouteSerializer = new MetroSearchRouteSerializer();
        INSTANCE = metroSearchRouteSerializer;
        DescriptorBuilder descriptorBuilder = new DescriptorBuilder("cn.sytevan.sytevan.ui.navigation.MetroSearchRoute", metroSearchRouteSerializer, 1);
        // The true flag marks endpoint as an optional element, so input may omit it.
        descriptorBuilder.addElement("endpoint", true);
        descriptor = descriptorBuilder;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        Endpoint endpoint;
        RouteDescriptor routeDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(routeDescriptor);
        int i = 0;
        Endpoint endpoint2 = null;
        while (true) {
            int decodeElementIndex = beginStructure.decodeElementIndex(routeDescriptor);
            // An index of -1 ends the loop; any index other than 0 is an unknown field and throws.
            if (decodeElementIndex == -1) {
                endpoint = endpoint2;
                break;
            } else if (decodeElementIndex != 0) {
                throw new UnknownFieldException(decodeElementIndex);
            } else {
                // The value read so far is passed in along with index 0 and the endpoint
                // serializer.
                endpoint = (Endpoint) beginStructure.decodeNullableSerializableElement(routeDescriptor, 0, EndpointSerializer.INSTANCE, endpoint2);
                // Bit 0 is set each time endpoint is read. With no endpoint in the input, the mask
                // stays 0 and endpoint stays null, and both are passed to SearchRouteData.
                i |= 1;
                endpoint2 = endpoint;
            }
        }
        beginStructure.endStructure(routeDescriptor);
        return new SearchRouteData(i, endpoint);
    }

    @Override
    public final void serialize(Coroutines coroutines, Object obj) {
        SearchRouteData searchRouteData = (SearchRouteData) obj;
        // Throws a NullPointerException if the value to encode is null.
        searchRouteData.getClass();
        Endpoint endpoint = searchRouteData.endpoint;
        RouteDescriptor routeDescriptor = descriptor;
        Coroutines beginStructure = coroutines.beginStructure(routeDescriptor);
        Object obj2 = endpoint;
        // When the encoder wants defaults, the endpoint is written even if null; otherwise a null
        // endpoint is left out, and only the structure is opened and closed.
        if (beginStructure.shouldEncodeDefault(routeDescriptor)) {
            obj2 = endpoint;
        } else if (endpoint == null) {
            beginStructure.endStructure(routeDescriptor);
            return;
        }
        beginStructure.encodeNullableElement(routeDescriptor, 0, EndpointSerializer.INSTANCE, obj2);
        beginStructure.endStructure(routeDescriptor);
    }

    @Override
    public final PlanSerializer[] childSerializers() {
        // Returns one child serializer, derived from EndpointSerializer, for the single element.
        return new PlanSerializer[]{MetroUiKt.asReadOnlyState(EndpointSerializer.INSTANCE)};
    }

    @Override
    public final RouteDescriptor getDescriptor() {
        return descriptor;
    }
}
