/*
 * Holds one authentication token string in a value-compared data class.
 */
package unnamed

data class BrazeAuthToken(
    val value: String,
)
