/*
 * Thin serializer lookups over a SerializersModule, plus functions that only take primitive
 * companion objects.
 */
package unnamed

import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.serializerOrNull

// The serializer lookups of the serialization helpers (kotlinx.serialization's serializer-by-type).

object SerializerUtils {
    /**
     * Each use…Companion function only receives its companion and returns Unit.
     */
    @JvmStatic fun useStringCompanion(companion: String.Companion) = Unit
    @JvmStatic fun useDoubleCompanion(companion: Double.Companion) = Unit
    @JvmStatic fun useFloatCompanion(companion: Float.Companion) = Unit
    @JvmStatic fun useLongCompanion(companion: Long.Companion) = Unit
    @JvmStatic fun useIntCompanion(companion: Int.Companion) = Unit
    @JvmStatic fun useBooleanCompanion(companion: Boolean.Companion) = Unit

    /**
     * Returns null instead of throwing when the module has no serializer for the type; the result
     * is cast to Any? for untyped callers.
     */
    @JvmStatic
    fun useFor(module: SerializersModule, type: KType, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? =
        module.serializerOrNull(type)
}
