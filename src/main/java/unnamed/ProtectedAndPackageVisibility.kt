/*
 * Visibility that displays as protected and normalizes to PROTECTED, exposed as the shared
 * PROTECTED_AND_PACKAGE instance.
 */
package unnamed

internal class ProtectedAndPackageVisibility(
  name: String,
  isPublicApi: Boolean
) : Visibility(name, isPublicApi) {
  /**
   * Returns 0 for itself, null against LocalVisibility, 1 against StateCodeMap.stateCodes or
   * PRIVATE_TO_THIS, and -1 against any other visibility.
   */
  override fun compareAccess(whatDeclared: Visibility): Int? {
    return if (this == whatDeclared) {
      0
    } else if (whatDeclared === LocalVisibility) {
      null
    } else if (whatDeclared !== StateCodeMap.stateCodes && whatDeclared !== PrivateToThisFlag.PRIVATE_TO_THIS) -1 else 1
  }

  override fun getDisplayName(): String {
    return "protected/*protected and package*/"
  }

  override fun getNormalizedVisibility(): Visibility {
    return ProtectedModifier.PROTECTED
  }

  companion object {
    @JvmField
    val PROTECTED_AND_PACKAGE = ProtectedAndPackageVisibility("protected_and_package", true)
  }
}
