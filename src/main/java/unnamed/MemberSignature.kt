/*
 * Wraps a single signature string in a data class with value equality.
 */
package unnamed

data class MemberSignature(
    val signature: String
)
