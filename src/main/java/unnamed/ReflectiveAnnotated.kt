/*
 * Base for annotated elements described by a reflective Type. The annotation lookup matches each
 * annotation's type against a requested target. Equality, hashing and text all come from
 * javaType() alone.
 */
package unnamed

import java.lang.reflect.Type
import java.util.Objects

abstract class ReflectiveAnnotated() : AnnotatedElementResolver {
    override fun findAnnotationFor(conditionTarget: ConditionTarget): AnnotationInstance? {
        // Returns the first matching annotation in list order, or null when none maps to
        // conditionTarget.
        return annotations.firstOrNull { annotation ->
            TypeUtils.idOf(ColorUtils.javaClassOf(ColorUtils.annotationType(annotation.annotation))).toTarget() == conditionTarget
        }
    }
    
    abstract fun javaType(): Type
    
    final override fun equals(other: Any?): Boolean = other is ReflectiveAnnotated &&
            Objects.equals(javaType(), other.javaType())
    
    final override fun hashCode(): Int = javaType().hashCode()
    
    final override fun toString(): String = javaClass.name + ": " + javaType()
}
