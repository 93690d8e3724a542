/*
 * User and device identifiers plus user properties, all optional and defaulting empty.
 */
package unnamed

internal data class Identity(
    val userId: String? = null,
    val deviceId: String? = null,
    val userProperties: Map<String, String> = emptyMap(),
)
