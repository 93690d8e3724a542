package unnamed

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor

/** Descriptors of inline value classes that wrap one primitive. */
@OptIn(ExperimentalSerializationApi::class)
object ChannelHelper {
    @JvmStatic
    fun inlinePrimitiveDescriptor(primitive: KSerializer<*>, name: String): SerialDescriptor = InlineDescriptor(name, primitive.descriptor)

    @JvmStatic
    fun inlineDescriptor(primitive: KSerializer<*>, name: String): SerialDescriptor = inlinePrimitiveDescriptor(primitive, name)

    @OptIn(SealedSerializationApi::class)
    private class InlineDescriptor(override val serialName: String, private val value: SerialDescriptor) : SerialDescriptor by value {
        override val isInline: Boolean get() = true
        override val elementsCount: Int get() = 1
        override fun getElementName(index: Int): String = "value"
        override fun getElementIndex(name: String): Int = if (name == "value") 0 else -3
        override fun getElementDescriptor(index: Int): SerialDescriptor = value
        override fun getElementAnnotations(index: Int): List<Annotation> = emptyList()
        override fun isElementOptional(index: Int): Boolean = false
        override fun equals(other: Any?): Boolean = other is InlineDescriptor && serialName == other.serialName && value == other.value
        override fun hashCode(): Int = serialName.hashCode() * 31 + value.hashCode()
        override fun toString(): String = "$serialName(value: ${value.serialName})"
    }
}
