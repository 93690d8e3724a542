package unnamed

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer

/**
 * kotlinx-serialization's @Serializable as the compiled classes keep it at run time: SerializerLookup
 * reads [with] to tell a polymorphic class from one with a generated serializer.
 */
@Target(AnnotationTarget.CLASS)
annotation class Serializable2(val with: KClass<out KSerializer<*>> = KSerializer::class)
