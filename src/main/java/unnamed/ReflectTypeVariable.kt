/*
 * Wraps a reflected TypeVariable and serves its declared annotations through SerializerFactory2.
 * Equality and hashing delegate to the wrapped variable, so two wrappers of one variable are
 * interchangeable as keys.
 */
package unnamed

import java.lang.reflect.AnnotatedElement
import java.lang.reflect.TypeVariable

public class ReflectTypeVariable(private val typeVariable: TypeVariable<*>) : ReflectTypeBase(), AnnotatedElementResolver, AnnotationOwner {
    override val annotations: Collection<AnnotationInstance?>
        get() {
            // A type variable that is not an AnnotatedElement yields an empty list here.
            val annotatedElement = typeVariable as? AnnotatedElement
            return annotatedElement?.declaredAnnotations?.let {
                SerializerFactory2.annotationsOf(it)
            } ?: emptyList()
        }

    override fun equals(other: Any?): Boolean {
        return other is ReflectTypeVariable && typeVariable == other.typeVariable
    }

    override fun findAnnotationFor(clz: ConditionTarget): AnnotationInstance? {
        // Returns null when the variable is not an AnnotatedElement. Otherwise the result is
        // whatever annotationFor finds for clz.
        val annotatedElement = typeVariable as? AnnotatedElement
        return annotatedElement?.declaredAnnotations?.let {
            SerializerFactory2.annotationFor(it, clz)
        }
    }

    override fun hashCode(): Int {
        return typeVariable.hashCode()
    }

    override fun toString(): String {
        return ReflectTypeVariable::class.java.name + ": " + typeVariable
    }
}
