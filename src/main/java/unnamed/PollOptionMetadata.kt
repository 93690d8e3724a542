/*
 * Holds three optional text values, compared field by field as a data class.
 */
package unnamed

data class PollOptionMetadata(
    val subtitle: String?,
    val accentColor: String?,
    val shortsCode: String?,
)
