/*
 * Implements ParameterizedType from a raw class, an optional owner and an argument list. It
 * compares by value against any ParameterizedType and renders a readable type name, which toString
 * reuses.
 */
package unnamed

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ParameterizedTypeImpl(
    private val rawType: Class<*>,
    private val ownerType: Type?,
    typeArguments: ArrayList<Type>,
) : ParameterizedType, Type {
    /**
     * Built once from the list; getActualTypeArguments returns this same array instance, not a
     * copy.
     */
    private val actualTypeArguments: Array<Type> = typeArguments.toTypedArray()

    override fun equals(other: Any?): Boolean {
        // Any ParameterizedType with equal raw type, owner and element-wise equal arguments counts
        // as equal, whatever its class.
        return other is ParameterizedType &&
            rawType == other.rawType &&
            ownerType == other.ownerType &&
            actualTypeArguments.contentEquals(other.actualTypeArguments)
    }

    override fun getActualTypeArguments(): Array<Type> = actualTypeArguments

    override fun getOwnerType(): Type? = ownerType

    override fun getRawType(): Type = rawType

    override fun hashCode(): Int {
        // A null owner contributes 0, since Kotlin's nullable hashCode returns 0 for null.
        return (rawType.hashCode() xor ownerType.hashCode()) xor actualTypeArguments.contentHashCode()
    }

    override fun getTypeName(): String {
        val sb = StringBuilder()
        val cls = rawType
        val type = ownerType
        // For a nested type, the rendered owner, a dollar sign and the raw class's simple name are
        // joined; for example, an owner rendered as Outer and a raw class named Inner give
        // Outer$Inner.
        if (type != null) {
            sb.append(TypeNames.render(type))
            sb.append("\$")
            sb.append(cls.simpleName)
        } else {
            sb.append(TypeNames.render(cls))
        }
        val array = actualTypeArguments
        if (array.isNotEmpty()) {
            // Arguments join as <A, B> with no length limit; with no arguments the angle brackets
            // are left out entirely.
            array.joinTo(sb, ", ", "<", ">", -1, "...") { TypeNames.render(it) }
        }
        return sb.toString()
    }

    override fun toString(): String = getTypeName()
}
