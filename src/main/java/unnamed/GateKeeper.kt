/*
 * Immutable pairing of a name with a true-or-false value.
 */
package unnamed

data class GateKeeper(
  val name: String,
  val value: Boolean,
)
