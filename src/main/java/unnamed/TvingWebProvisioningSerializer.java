/*
 * kotlinx.serialization serializer for a route with three elements: menu type, sports URL and anim
 * type. The static descriptor lists them in that order and marks only animType as optional;
 * childSerializers, deserialize and serialize use the same indexes. Decoding accepts elements in
 * any order and records each one it sees as a bit in a mask, which goes to the route constructor
 * together with the values.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import com.ralromex.core.domain.intro.model.provision.MenuType;

public final class TvingWebProvisioningSerializer implements ObjectSerializer {
    public static final TvingWebProvisioningSerializer INSTANCE = new TvingWebProvisioningSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name and element count of 3 must match the indexes used in every method
        // below.
        GeneratedSerialDescriptor generatedDescriptor = new GeneratedSerialDescriptor("com.ralromex.core.nav.TvingRoute.TvingWebProvisioning", INSTANCE, 3);
        generatedDescriptor.addElement("menuType", false);
        generatedDescriptor.addElement("sportsUrl", false);
        // true marks animType optional, so input without it still decodes.
        generatedDescriptor.addElement("animType", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The menu type serializer is taken from the route's lazy CHILD_SERIALIZERS; only index 0
        // is used.
        kotlin.Lazy[] serializers = TvingWebProvisioningRoute.CHILD_SERIALIZERS;
        Object[] result = new KSerializer[3];
        result[0] = serializers[0].getValue();
        StringSerializers stringSerializer = StringSerializers.INSTANCE;
        result[1] = stringSerializer;
        // animType may be null, so its string serializer is wrapped as nullable.
        result[2] = SerializerUtils.nullable(stringSerializer);
        return (KSerializer[]) result;
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);
        kotlin.Lazy[] serializers = TvingWebProvisioningRoute.CHILD_SERIALIZERS;
        boolean hasMore = true;
        MenuType menuType = null;
        // Presence mask: 1 for menuType, 2 for sportsUrl, 4 for animType. For example, input with
        // only menuType and sportsUrl gives 3.
        int i = 0;
        String sportsUrl = null;
        String animType = null;
        while (hasMore) {
            int index = composite.decodeElementIndex(desc);
            // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
            if (index == -1) {
                hasMore = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        // Any index other than 0, 1 or 2 is reported as an unknown field.
                        SerializerErrors.throwUnknownField(index);
                        return null;
                    }
                    // Passes the previous value as the old value, so a repeated key replaces it.
                    animType = (String) composite.decodeNullableSerializableElement(desc, 2, StringSerializers.INSTANCE, animType);
                    i |= 4;
                } else {
                    sportsUrl = composite.decodeStringElement(desc, 1);
                    i |= 2;
                }
            } else {
                menuType = (MenuType) composite.decodeSerializableElement(desc, 0, (KSerializer) serializers[0].getValue(), menuType);
                i |= 1;
            }
        }
        composite.endStructure(desc);
        // Absent elements stay null here; the loop itself does not reject any missing element.
        return new TvingWebProvisioningRoute(i, menuType, sportsUrl, animType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        TvingWebProvisioningRoute self = (TvingWebProvisioningRoute) obj;
        // A null route throws NullPointerException before any output is written.
        self.getClass();
        SerialDescriptor desc = descriptor;
        // menuType and sportsUrl are written on every call; only animType depends on the check
        // below.
        CompositeEncoder output = encoder.beginStructure(desc);
        ((PurchaseHistoryScreens) output).encodeSerializableElement(desc, 0, (KSerializer) TvingWebProvisioningRoute.CHILD_SERIALIZERS[0].getValue(), self.menuType);
        ((PurchaseHistoryScreens) output).encodeStringElement(desc, 1, self.sportsUrl);
        // animType is optional and only written when set or when defaults are requested
        if (((PurchaseHistoryScreens) output).shouldEncodeElementDefault(desc) || self.animType != null) {
            ((PurchaseHistoryScreens) output).encodeNullableSerializableElement(desc, 2, StringSerializers.INSTANCE, self.animType);
        }
        // Closes the structure opened above, so the encoder's nesting stays balanced.
        output.endStructure(desc);
    }
}
