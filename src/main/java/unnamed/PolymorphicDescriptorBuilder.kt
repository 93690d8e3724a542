/*
 * Builds serial descriptors for a sealed polymorphic type in two passes selected by mode. Mode 0
 * describes the outer structure: a string "type" element and a "value" element whose contextual
 * descriptor is built by a new instance of this class in mode 1. Mode 1 adds one element for each
 * subclass serializer.
 */
package unnamed

class PolymorphicDescriptorBuilder(
    val source: PolymorphicSource,
    val mode: Int
) : Function1<ClassDescriptorBuilder, Unit> {
    override fun invoke(builder: ClassDescriptorBuilder): Unit {
        when (mode) {
            0 -> {
                with(builder) {
                    StringSerializers.getDescriptor(String.Companion)
                    element(
                        elementName = "type",
                        descriptor = StringSerializerImpl.descriptor
                    )
                    element(
                        elementName = "value",
                        descriptor = buildSerialDescriptor(
                            serialName = "kotlinx.serialization.Sealed<" + source.baseClass.simpleName + ">",
                            kind = SerialKindConstants.CONTEXTUAL,
                            typeParameters = emptyArray(),
                            builderAction = PolymorphicDescriptorBuilder(
                                source,
                                mode = 1
                            )
                        )
                    )
                    // The outer descriptor takes its annotations from the source, while the inner
                    // contextual descriptor gets none.
                    builder.annotations = source.annotations
                }
            }
            else -> {
                // Each element is named by its map key and takes that subclass serializer's
                // descriptor, so the order of the elements follows the map's iteration order.
                for (entry in source.subclassSerializers.entries) {
                    builder.element(
                        elementName = entry.key,
                        descriptor = entry.value.descriptor
                    )
                }
            }
        }
    }
}
