/*
 * Carries a content code as a ContentKey compared by value.
 */
package unnamed

data class PrepareContent(
    val contentCode: String,
) : ContentKey
