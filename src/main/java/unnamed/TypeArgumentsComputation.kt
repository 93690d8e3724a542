/*
 * Zero-argument lambda whose kind picks one of three lookups. Kinds 0 and 1 come from the
 * MemberReader constructor. They load annotations for the index-th parameter when the reader finds
 * an inline class for the declaration's container, and give an empty list otherwise. Kind 2 comes
 * from the TypeReference2 constructor and returns the Java Type of the index-th type argument of
 * owner.javaType.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import kotlin.jvm.internal.Lambda

/**
 * owner and source are stored as Any and cast in invoke according to kind, so a mismatched kind
 * fails with ClassCastException.
 */
internal class TypeArgumentsComputation private constructor(
    private val kind: Int,
    private val owner: Any,
    private val source: Any,
    private val index: Int
) : Lambda<Any?>(0), Function0<Any?> {
    // TypeReference case
    constructor(owner: TypeReference2, index: Int, source: Lazy<*>) : this(2, owner, source, index)

    // Parameter case
    constructor(owner: MemberReader, source: Handle, index: Int, kind: Int) : this(kind, owner, source, index)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val reader = owner as MemberReader
                val constructor = reader.context
                // Kinds 0 and 1 differ only in calling collectAnnotations, copied into a List,
                // versus loadAnnotations.
                val inlineClass = reader.getInlineClass(constructor.containingDeclaration as DeclarationContainer)
                val parameters =
                    if (inlineClass != null) {
                        val source = source as Handle
                        val descriptor = constructor.components as ReaderComponents
                        descriptor.annotationLoader.collectAnnotations(inlineClass, source, index).toList()
                    } else {
                        null
                    }
                return parameters ?: emptyList<Any?>()
            }

            1 -> {
                val reader = owner as MemberReader
                val constructor = reader.context
                val macroImplArgType =
                    reader.getInlineClass(constructor.containingDeclaration as DeclarationContainer)
                        ?.let {
                            val source = source as Handle
                            val descriptor = constructor.components as ReaderComponents
                            descriptor.annotationLoader.loadAnnotations(it, source, index)
                        }
                return macroImplArgType ?: emptyList<Any?>()
            }

            else -> {
                val owner = owner as TypeReference2
                val javaType = owner.javaType
                // For a plain Class, an array gives its component type (String[] gives String) and
                // any other class gives Object.
                return when (javaType) {
                    is Class<*> ->
                        (if (javaType.isArray) javaType.componentType else Any::class.java)

                    is GenericArrayType ->
                        if (index == 0) {
                            // A generic array has a single argument, its component type, so only
                            // index 0 is accepted.
                            javaType.genericComponentType
                        } else {
                            GuardedAdapter.fail(owner, "Array type has been queried for a non-0th argument: ")
                        }

                    is ParameterizedType ->
                        (source as Lazy<List<Type>>).value[index].let { type ->
                            if (type is WildcardType) {
                                // index picks from the lazily computed argument list in source.
                                // Wildcards resolve to their first lower bound, else their first
                                // upper bound: ? super Integer gives Integer, ? extends Number
                                // gives Number, a bare ? gives Object.
                                type.lowerBounds.firstOrNull()
                                    ?: type.upperBounds.first()
                            } else {
                                type
                            }
                        }

                    else -> GuardedAdapter.fail(owner, "Non-generic type has been queried for arguments: ")
                }
            }
        }
    }
}
