/*
 * A key's material kind, each paired with a number; UNKNOWN_KEYMATERIAL, 0, is KeyEntry's default.
 */
package unnamed

enum class KeyMaterialType(val number: Int) { UNKNOWN_KEYMATERIAL(0), SYMMETRIC(1), ASYMMETRIC_PRIVATE(2), ASYMMETRIC_PUBLIC(3), REMOTE(4) }
