/*
 * kotlinx.serialization serializer for LoginEvent, a structure with one element, eventProperty, at
 * index 0. The static descriptor holds the serial name and that element and is shared by
 * getDescriptor, deserialize and serialize. childSerializers supplies the EntryEventProperty
 * serializer for the same index.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.KSerializer;
import com.ralromex.core.domain.analytics.model.EntryEventProperty;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

public final class LoginRouteSerializer implements ObjectSerializer {
    public static final LoginRouteSerializer INSTANCE = new LoginRouteSerializer();
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{EntryEventPropertySerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        boolean load = true;
        // Set to 1 once element 0 has been read and passed as the first LoginEvent constructor
        // argument; it stays 0 if the input carries no eventProperty.
        int i = 0;
        EntryEventProperty entryEventProperty = null;

        SerialDescriptor desc = descriptor;
        CompositeDecoder composite = decoder.beginStructure(desc);

        while (load) {
            // Reads element indexes until decodeElementIndex returns -1; any index other than 0
            // goes to CoroutineErrors.throwUnknownIndex instead of building an event.
            int elementIndex = composite.decodeElementIndex(desc);
            if (elementIndex != -1) {
                if (elementIndex == 0) {
                    entryEventProperty = (EntryEventProperty) composite.decodeSerializableElement(desc, 0, EntryEventPropertySerializer.INSTANCE, entryEventProperty);
                    i = 1;
                } else {
                    CoroutineErrors.throwUnknownIndex(elementIndex);
                    return null;
                }
            } else {
                load = false;
            }
        }

        composite.endStructure(desc);
        return new LoginEvent(i, entryEventProperty);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object payloadObject) {
        LoginEvent value = (LoginEvent) payloadObject;
        // getClass on a null value throws NullPointerException, so a null payload is rejected
        // before the structure is begun.
        value.getClass();

        SerialDescriptor desc = descriptor;
        CompositeEncoder composite = encoder.beginStructure(desc);

        PurchaseHistoryScreens purchaseHistoryScreens = (PurchaseHistoryScreens)composite;
        purchaseHistoryScreens.encodeSerializableElement(desc, 0, EntryEventPropertySerializer.INSTANCE, value.eventProperty);
        composite.endStructure(desc);
    }

    static {
        // INSTANCE is declared earlier, so it is initialised before this block runs and the
        // descriptor receives a non-null serializer reference.
        PluginDescriptor pluginDescriptor = new PluginDescriptor("com.ralromex.core.nav.TvingRoute.Login", INSTANCE, 1);
        pluginDescriptor.addElement("eventProperty", false);
        descriptor = pluginDescriptor;
    }
}
