/*
 * A wrapper around one key string whose equality, hash and text all come from that string alone.
 */
package unnamed

class OpaqueKey(
    val key: String,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OpaqueKey) return false
    return key == other.key
  }

  override fun hashCode(): Int = key.hashCode()

  override fun toString(): String {
    return "OpaqueKey(key=$key)"
  }
}
