/*
 * Resolves a KSerializer for a Java class by reflection, trying several lookup routes in turn and
 * returning the first result. Non-enum classes, and enums annotated with Serializable2 or
 * Polymorphic, go through the companion, object, named-companion and nested $serializer lookups,
 * then the polymorphic annotations. Other enums get a FlexibleSerializer over their constants.
 * invokeSerializer handles the companion and named-companion steps and passes along the given
 * type-argument serializers.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package unnamed

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Modifier
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer

object SerializerLookup {

    fun findSerializer(o: Class<*>, vararg oos: KSerializer<*>): KSerializer<*>? {
        if (!o.isEnum || o.getAnnotation(Serializable2::class.java) != null ||
            o.getAnnotation(kotlinx.serialization.Polymorphic::class.java) != null) {
            // Any failure reading the Companion field, including its absence, just skips this
            // step.
            val instance: Any? = try {
                val field = o.getDeclaredField("Companion")
                field.isAccessible = true
                field.get(null)
            } catch (e: Throwable) {
                null
            }
            if (instance != null) {
                val s = invokeSerializer(instance, *oos)
                if (s != null) {
                    return s
                }
            }

            val canonicalName = o.canonicalName
            if (canonicalName != null && !canonicalName.startsWith("java.") && !canonicalName.startsWith("kotlin.")) {
                // Because singleOrNull is used, an object needs exactly one static INSTANCE field
                // of its own type and exactly one public no-argument serializer() returning
                // KSerializer; a duplicate or a missing member skips this step.
                val instanceField = o.declaredFields.singleOrNull { field ->
                    field.name == "INSTANCE" && field.type == o && Modifier.isStatic(field.modifiers)
                }
                if (instanceField != null) {
                    val instance: Any? = instanceField.get(null)
                    val method = o.methods.singleOrNull { method ->
                        method.name == "serializer" &&
                            method.parameterTypes.isEmpty() &&
                            method.returnType == KSerializer::class.java
                    }
                    val serializer = method?.invoke(instance) as? KSerializer<*>
                    if (serializer != null) {
                        return serializer
                    }
                }
            }

            // Takes the first static field whose type carries NamedCompanion; read errors become
            // null and the step is skipped.
            val typeField = o.declaredFields.firstOrNull { field ->
                Modifier.isStatic(field.modifiers) &&
                    field.type.getAnnotation(kotlinx.serialization.internal.NamedCompanion::class.java) != null
            }
            val holder: Any? = typeField?.let { field ->
                runCatching {
                    field.isAccessible = true
                    field.get(null)
                }.getOrNull()
            }
            if (holder != null) {
                val s = invokeSerializer(holder, *oos)
                if (s != null) {
                    return s
                }
            }

            // Only a missing INSTANCE field is swallowed here; other reflection errors propagate
            // to the caller.
            try {
                val serializerClass = o.declaredClasses.singleOrNull { it.simpleName == "\$serializer" }
                if (serializerClass != null) {
                    val getField = serializerClass.getField("INSTANCE")
                    val obj = getField[null]
                    if (obj is KSerializer<*>) {
                        return obj as KSerializer<Any>
                    }
                }
            } catch (e: NoSuchFieldException) {
                // Falls through to the polymorphic check below.
            }

            val canBeEnum = o.getAnnotation(kotlinx.serialization.Polymorphic::class.java)
            if (canBeEnum != null) {
                return PolymorphicSerializer(o.kotlin)
            }
            val s = o.getAnnotation(Serializable2::class.java)
            if (s != null) {
                if (s.with == PolymorphicSerializer::class) {
                    return PolymorphicSerializer(o.kotlin)
                }
            }
            return null
        } else {
            val canonicalName = o.canonicalName
            val enumConstants = o.enumConstants
            return FlexibleSerializer(canonicalName, enumConstants as Array<Enum<*>>)
        }
    }

    fun invokeSerializer(o: Any, vararg serializers: KSerializer<*>): KSerializer<*>? {
        return try {
            // There is one KSerializer parameter per supplied serializer: for example, given two
            // serializers, the lookup matches serializer(KSerializer, KSerializer) declared on the
            // instance's own class.
            val paramTypes =
                Array(serializers.size) { KSerializer::class.java }
            val method = o.javaClass.getDeclaredMethod("serializer", *paramTypes)
            method.invoke(o, *serializers) as? KSerializer<Any?>
        } catch (e: NoSuchMethodException) {
            null
        } catch (e: InvocationTargetException) {
            // A missing method gives null. An exception thrown inside serializer() is rethrown as
            // a new InvocationTargetException carrying the underlying cause and its message, or
            // the original exception is rethrown when there is no cause.
            val th = e.cause ?: throw e
            throw InvocationTargetException(th, th.message ?: e.message)
        }
    }
}
