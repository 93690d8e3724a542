/*
 * Wraps another SerialDescriptor under a new serialName and forwards every other member to it
 * through Kotlin delegation; equality and hashing combine the name with the wrapped descriptor.
 */
package unnamed

@OptIn(kotlinx.serialization.SealedSerializationApi::class)
class SerialDescriptorDelegate(
    override val serialName: String,
    val delegate: SerialDescriptor,
) : SerialDescriptor by delegate {

    /**
     * A plain descriptor with the same contents is never equal to a wrapper.
     */
    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other is SerialDescriptorDelegate -> serialName == other.serialName && delegate == other.delegate
        else -> false
    }

    override fun hashCode(): Int {
        var result = serialName.hashCode()
        result = 31 * result + delegate.hashCode()
        return result
    }

    override fun toString(): String = DescriptorStrings.describe(this)

}
