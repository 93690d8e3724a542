/*
 * Serializes SportsHomeRoute with a single required string element, url. INSTANCE and the
 * descriptor are built once in the static block. deserialize reads elements until the decoder
 * reports it is done, and serialize writes url at index 0.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class SportsHomeRouteSerializer implements ObjectSerializer {
    public static final SportsHomeRouteSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SportsHomeRouteSerializer serializer = new SportsHomeRouteSerializer();
        INSTANCE = serializer;
        SerialDescriptorBuilder serialDescriptorBuilder = new SerialDescriptorBuilder("com.ralromex.core.nav.TvingRoute.SportsHome", serializer, 1);
        // false marks url as not optional.
        serialDescriptorBuilder.addElement("url", false);
        descriptor = serialDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Supplies one serializer, matching element 0, url.
        return new KSerializer[]{StringSerializers.INSTANCE};
    }

    @Override
    public final Object deserialize(StructureDecoder decoder) {
        String string;
        SerialDescriptor serialDescriptor = descriptor;
        ElementDecoder elementDecoder = decoder.beginStructure(serialDescriptor);
        String url = null;
        // Bit 0 records that url was read. It is passed to the constructor together with url,
        // which stays null if the element never arrived.
        int seen = 0;
        boolean running = true;
        while (running) {
            int index = elementDecoder.decodeElementIndex(serialDescriptor);
            // -1 means the decoder has no more elements, which ends the loop; for example, input
            // with url yields index 0 and then -1, so seen ends as 1.
            if (index == -1) {
                running = false;
            } else {
                if (index != 0) {
                    // Any index other than 0 is reported as unknown.
                    CoroutineErrors.unknownIndex(index);
                    return null;
                }
                string = elementDecoder.decodeStringElement(serialDescriptor, 0);
                url = string;
                seen |= 1;
            }
        }
        elementDecoder.endStructure(serialDescriptor);
        return new SportsHomeRoute(seen, url);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(StructureEncoder encoder, Object obj) {
        SportsHomeRoute value = (SportsHomeRoute) obj;
        // Throws NullPointerException if the value is null, before anything is written.
        value.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        ElementEncoder elementEncoder = encoder.beginStructure(serialDescriptor);
        ((PurchaseHistoryScreens) elementEncoder).encodeStringElement(serialDescriptor, 0, value.url);
        elementEncoder.endStructure(serialDescriptor);
    }
}
