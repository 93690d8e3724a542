package unnamed

import kotlinx.serialization.descriptors.SerialDescriptor

/** The common toString of serial descriptors: the serial name followed by each element's name and serial name. */
object DescriptorStrings {
    @JvmStatic
    fun describe(descriptor: SerialDescriptor): String =
        (0 until descriptor.elementsCount).joinToString(", ", "${descriptor.serialName}(", ")") {
            "${descriptor.getElementName(it)}: ${descriptor.getElementDescriptor(it).serialName}"
        }
}
