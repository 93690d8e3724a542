/*
 * Describes a JSON object to kotlinx.serialization as a map of String keys to JsonElement values
 * under a fixed serial name. Kind, element descriptors, element annotations, optional flags and
 * name lookup delegate to a String-to-JsonElement MapSerializer descriptor. Nullability, inline
 * status, class annotations and element count are fixed values.
 */
package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.json.JsonElement

@OptIn(ExperimentalSerializationApi::class, kotlinx.serialization.SealedSerializationApi::class)
public object JsonObjectDescriptor : SerialDescriptor
{
    private val descriptor: SerialDescriptor =
        MapSerializer(String.serializer(), JsonElement.serializer()).descriptor
    override val serialName: String = "kotlinx.serialization.json.JsonObject"
    override val isNullable: Boolean
        get() = false
    override val kind: SerialKind
        get() = descriptor.kind
    override val annotations: List<Annotation>
        get() = emptyList()
    override val isInline: Boolean
        get() = false
    // Two elements, matching the key and value slots of the delegated map descriptor.
    override val elementsCount: Int
        get() = 2
    override fun getElementAnnotations(index: Int): List<Annotation> =
        descriptor.getElementAnnotations(index)
    override fun getElementDescriptor(index: Int): SerialDescriptor =
        descriptor.getElementDescriptor(index)
    // Names are the index as text, so index 0 is "0" and index 1 is "1".
    override fun getElementName(index: Int): String = index.toString()
    override fun getElementIndex(name: String): Int =
        descriptor.getElementIndex(name)
    override fun isElementOptional(index: Int): Boolean =
        descriptor.isElementOptional(index)
}
