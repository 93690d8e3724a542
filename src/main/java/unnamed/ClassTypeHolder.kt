/*
 * Wraps a Context2 as a ComponentMarker whose type, hash and equality all come from that object,
 * so two holders are equal when their wrapped objects are equal.
 */
package unnamed

internal class ClassTypeHolder(
	val classObject: Context2
) : ComponentMarker {

	override fun getType(): ContentType {
		return classObject.toType()
	}

	override fun hashCode(): Int = classObject.hashCode()

	override fun equals(other: Any?): Boolean = classObject == (other as? ClassTypeHolder)?.classObject

	override fun toString(): String {
		val type = classObject.toType()
		return "Class{$type}"
	}
}
