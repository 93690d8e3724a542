package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer

/** kotlinx-serialization's serializers of the primitive types, as the compiled callers name them. */
object BuiltinSerializers {
    @JvmStatic fun stringSerializer(type: String.Companion): KSerializer<String> = String.serializer()
    @JvmStatic fun floatSerializer(type: Float.Companion): KSerializer<Float> = Float.serializer()
    @JvmStatic fun serializer(type: Double.Companion): KSerializer<Double> = Double.serializer()
}
