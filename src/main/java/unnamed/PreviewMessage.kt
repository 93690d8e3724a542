/*
 * Holds three optional text fields of a preview message.
 */
package unnamed

data class PreviewMessage(
    val message: String?,
    val subMessage: String?,
    val actionText: String?
)
