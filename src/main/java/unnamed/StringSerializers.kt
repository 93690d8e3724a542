package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor

// kotlinx-serialization's built-in String and Double serializers under the names the compiled callers use.

object StringSerializers {
    @JvmField val INSTANCE: KSerializer<String> = String.serializer()
    @JvmField val instance: KSerializer<String> = INSTANCE
    @JvmField val descriptor: SerialDescriptor = INSTANCE.descriptor
}
