/*
 * Wraps a reflected wildcard type with no annotations and reduces it to a wrapper for its single
 * bound. The lower bound is used before the upper one, and the bound is classed as primitive,
 * array, wildcard or plain type.
 */
package unnamed

import java.lang.reflect.GenericArrayType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

class WildcardTypeWrapper(val wildcardType: WildcardType) : ReflectiveAnnotated() {
    override val annotations: Collection<Annotation> = emptyList()

    override fun getJavaType(): Type = wildcardType

    fun resolveBounds(): ReflectiveAnnotated? {
        val upper = wildcardType.upperBounds
        val lower = wildcardType.lowerBounds

        return when {
            // More than one bound on either side is reported through CoroutineErrors.unsupported
            // and, if that call returns, yields null.
            upper.size > 1 || lower.size > 1 -> {
                CoroutineErrors.unsupported(wildcardType, "Wildcard types with many bounds are not yet supported: ")
                null
            }
            // Checked before the upper bound because ? super X also reports Object as its upper
            // bound; ? super Integer yields a ClassTypeWrapper.
            lower.size == 1 -> {
                val bound = lower.first()
                when {
                    bound is Class<*> && bound.isPrimitive -> ReflectedClassType(bound)
                    bound is GenericArrayType || bound is Class<*> && bound.isArray -> ArrayTypeWrapper(bound)
                    bound is WildcardType -> WildcardTypeWrapper(bound)
                    else -> ClassTypeWrapper(bound)
                }
            }
            upper.size == 1 -> {
                val bound = upper.first()
                // An upper bound of Object, as in a bare ?, means no real bound, so the result is
                // null.
                if (bound == Any::class.java) {
                    return null
                }
                when {
                    bound is Class<*> && bound.isPrimitive -> ReflectedClassType(bound)
                    bound is GenericArrayType || bound is Class<*> && bound.isArray -> ArrayTypeWrapper(bound)
                    bound is WildcardType -> WildcardTypeWrapper(bound)
                    else -> ClassTypeWrapper(bound)
                }
            }
            else -> null
        }
    }
}
