/*
 * Type metadata for a value that refers to another data type by its name, adding referenceDataType
 * to the equality, hashing and text of the base nullability and description metadata.
 */
package unnamed

class AppFunctionReferenceTypeMetadata(
    val referenceDataType: String,
    isNullable: Boolean,
    description: String?,
) : AppFunctionTypeMetadata(isNullable, description) {
  /**
   * Two objects are equal only when the base class's check passes and the other object is this
   * class with the same referenceDataType.
   */
  override fun equals(other: Any?): Boolean {
    if (!super.equals(other)) return false
    if (other !is AppFunctionReferenceTypeMetadata) return false
    return referenceDataType == other.referenceDataType
  }

  override fun hashCode(): Int {
    var result = super.hashCode()
    result = 31 * result + referenceDataType.hashCode()
    return result
  }

  override fun toString(): String =
      "AppFunctionReferenceTypeMetadata(" +
          "referenceDataType=$referenceDataType, " +
          "isNullable=$isNullable," +
          "description=$description" +
          ")"
}
