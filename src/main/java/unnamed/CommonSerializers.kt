/*
 * Shared serializer descriptors, built once on first access: two collection descriptors over int
 * and string element descriptors, six descriptors taken from array adapters and one from a String
 * array serializer.
 */
package unnamed

import kotlinx.serialization.builtins.CharArraySerializer

object CommonSerializers {
    val intSerializer: CollectionDescriptor = run {
        // The result of this call is discarded, and only the descriptor built on the next line
        // becomes the field's value.
        SerializerUtils.intSerializer(Int.Companion)
        CollectionDescriptor(IntSerializers.descriptor, 1)
    }
    val stringSerializer: CollectionDescriptor = run {
        SerializerUtils.stringSerializer(String.Companion)
        CollectionDescriptor(StringSerializers.descriptor, 1)
    }
    val adapterC: ElementDescriptor = AdapterHolderC.descriptor
    val adapterD: ElementDescriptor = CharArraySerializer().descriptor
    val adapterE: ElementDescriptor = AdapterHolderE.descriptor
    val adapterF: ElementDescriptor = FloatArrayCodec.descriptor
    val adapterG: ElementDescriptor = AdapterHolderG.descriptor
    val adapterH: ElementDescriptor = LongArrayAdapter.descriptor
    val stringClassAdapter: CollectionDescriptor = SerializerUtils.arraySerializer(String::class, StringSerializers).descriptor
}
