/*
 * Describes an object-shaped type by a property map, a list of required property names and an
 * optional qualified name, on top of the nullability and description handled by the parent type.
 * Equality and hashing defer to the parent first, then compare these three fields.
 */
package unnamed

class AppFunctionObjectTypeMetadata(
	val properties: Map<String, Any?>,
	val required: List<String>,
	val qualifiedName: String?,
	isNullable: Boolean,
	description: String
) : AppFunctionTypeMetadata(isNullable, description) {

	override fun equals(other: Any?): Boolean {
		// The parent's check runs before the type check, so an unequal parent part returns false
		// at once.
		if (!super.equals(other)) {
			return false
		}
		if (other !is AppFunctionObjectTypeMetadata) {
			return false
		}
		if (properties != other.properties) {
			return false
		}
		if (required != other.required) {
			return false
		}
		if (qualifiedName != other.qualifiedName) {
			return false
		}
		return true
	}

	/**
	 * A null qualifiedName skips the last step, so the result is not multiplied by 31 again in
	 * that case.
	 */
	override fun hashCode(): Int {
		var result = super.hashCode()
		result = (31 * (31 * result + properties.hashCode()) + required.hashCode())

		val name = qualifiedName
		if (name != null) {
			val nameHash = name.hashCode()
			return result * 31 + nameHash
		}

		return result
	}

	override fun toString(): String {
		return "AppFunctionObjectTypeMetadata(properties=$properties, required=$required, qualifiedName=$qualifiedName, isNullable=$isNullable,description=$description)"
	}
}
