/*
 * Pairs a Handler2 name with a signature string as a value object.
 */
package unnamed

data class NameAndSignature(
    val name: Handler2,
    val signature: String
)
