/*
 * Serializes ProvisioningInfo for kotlinx.serialization, with a required string "type" and an
 * optional nullable string "bandType". The static block builds the descriptor with these two
 * elements, and both encoding and decoding use it. childSerializers lists a string serializer and
 * its nullable form in the same element order. Decoding records each element it meets in a bit
 * mask, which is passed to the ProvisioningInfo constructor.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class ProvisioningSerializer implements PluginGeneratedSerializer {
    public static final ProvisioningSerializer INSTANCE = new ProvisioningSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Declares two elements; the true flag on bandType marks it optional.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.ralromex.core.nav.TvingRoute.Provisioning", INSTANCE, 2);
        generatedDescriptor.addElement("type", false);
        generatedDescriptor.addElement("bandType", true);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializers stringSerializers = StringSerializers.INSTANCE;
        return new KSerializer[]{stringSerializers, SerializerUtils.nullable(stringSerializers)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        StructureDecoder structureDecoder = decoder.beginStructure(serialDescriptor);
        boolean reading = true;
        int seenMask = 0;
        String type = null;
        String bandType = null;
        while (reading) {
            // -1 ends the loop. Index 0 reads type and sets bit 1, and index 1 reads bandType and
            // sets bit 2, so a payload holding only type gives mask 1.
            int index = structureDecoder.decodeElementIndex(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index == 1) {
                        // The bandType read so far is passed as the previous value.
                        bandType = (String) structureDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializers.INSTANCE, bandType);
                        seenMask |= 2;
                        continue;
                    }
                    // Any other index goes to unknownIndex, and null is returned without ending
                    // the structure.
                    SerializerErrors.unknownIndex(index);
                    return null;
                }
                type = structureDecoder.decodeStringElement(serialDescriptor, 0);
                seenMask |= 1;
                continue;
            }
            reading = false;
        }
        structureDecoder.endStructure(serialDescriptor);
        return new ProvisioningInfo(seenMask, type, bandType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object obj) {
        ProvisioningInfo provisioningInfo = (ProvisioningInfo) obj;
        provisioningInfo.getClass();
        SerialDescriptor serialDescriptor = descriptor;
        StructureEncoder structureEncoder = encoder.beginStructure(serialDescriptor);
        String type = provisioningInfo.type;
        String bandType = provisioningInfo.bandType;
        // The encoder is cast to PurchaseHistoryScreens for its element writers; any other
        // StructureEncoder type throws ClassCastException here.
        PurchaseHistoryScreens purchaseHistoryScreens = (PurchaseHistoryScreens) structureEncoder;
        purchaseHistoryScreens.encodeStringElement(serialDescriptor, 0, type);
        // type is always written; bandType is written only when defaults must be encoded or it is
        // non-null.
        if (purchaseHistoryScreens.shouldEncodeDefaults(serialDescriptor) || bandType != null) {
            purchaseHistoryScreens.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializers.INSTANCE, bandType);
        }
        structureEncoder.endStructure(serialDescriptor);
    }
}
