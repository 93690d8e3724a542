package unnamed

import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * A type formed from a wildcard type expression, which might be used as a type argument.
 */
internal class WildcardTypeImpl
/**
 * @param upperBound a single type, or null if this wildcard has no upper bound.
 * @param lowerBound a single type, or null.
 */
constructor(
  val upperBound: Type?,
  val lowerBound: Type?
) : WildcardType, Type {
  // A missing upper bound reports Object, as Java does for an unbounded wildcard.
  override fun getUpperBounds(): Array<Type> =
    arrayOf(upperBound ?: Any::class.java)

  override fun getLowerBounds(): Array<Type> =
    lowerBound?.let { arrayOf(it) } ?: emptyArray()

  override fun equals(other: Any?): Boolean {
    // Compares bounds, so this equals any WildcardType implementation with the same bounds.
    return other is WildcardType && upperBounds.contentEquals(other.upperBounds) && lowerBounds.contentEquals(other.lowerBounds)
  }

  override fun hashCode(): Int {
    return upperBounds.contentHashCode() xor lowerBounds.contentHashCode()
  }

  override fun toString(): String = getTypeName()

  override fun getTypeName(): String {
    return when {
      // A lower bound wins; an Object or absent upper bound prints as "?".
      lowerBound != null -> "? super ${lowerBound.typeName}"
      upperBound == null || upperBound == Any::class.java -> "?"
      else -> "? extends ${upperBound.typeName}"
    }
  }

  companion object {
    @JvmField
    val STAR = WildcardTypeImpl(null, null)
  }
}
