/*
 * Serializes Funding objects as a structure of two string elements, platform at index 0 and url at
 * index 1, through one shared instance. The descriptor is built once in the static block,
 * childSerializers supplies a string serializer per element, and deserialize and serialize walk
 * the same indices so both directions agree.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
public final class FundingSerializer implements ObjectSerializer {
    public static final FundingSerializer INSTANCE = new FundingSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // Element count 2 matches the two addElement calls, and their order fixes the indices used
        // below.
        GeneratedDescriptor generatedDescriptor = new GeneratedDescriptor("com.mikepenz.aboutlibraries.entity.Funding", INSTANCE, 2);
        generatedDescriptor.addElement("platform", false);
        generatedDescriptor.addElement("url", false);
        descriptor = generatedDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializers stringSerializer = StringSerializers.INSTANCE;
        return new KSerializer[]{stringSerializer, stringSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        boolean decoding = true;
        // mask records which elements arrived: bit 1 for platform, bit 2 for url. Reading both
        // gives 3; if only url appears, mask is 2 and platform stays null, and both values go to
        // Funding's constructor.
        int mask = 0;
        String platform = null;
        String url = null;
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                // The decoder returns -1 when no elements remain.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    platform = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    mask |= 1;
                    break;
                case 1:
                    url = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    mask |= 2;
                    break;
                default:
                    // Any other index is passed to throwUnknownIndex.
                    CoroutineErrors.throwUnknownIndex(index);
                    return null;
            }
        }
        // endStructure runs only after the loop ends through the -1 case.
        compositeDecoder.endStructure(serialDescriptor);
        return new Funding(mask, platform, url);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Funding funding = (Funding) obj;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Elements are written through a PurchaseHistoryScreens cast of the composite encoder, so
        // encoders of another type fail here.
        PurchaseHistoryScreens writer = (PurchaseHistoryScreens) compositeEncoder;
        writer.encodeStringElement(serialDescriptor, 0, funding.platform);
        writer.encodeStringElement(serialDescriptor, 1, funding.url);
        compositeEncoder.endStructure(serialDescriptor);
    }
}
