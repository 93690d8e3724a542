/*
 * Notification2 that holds a url and a title, both non-null strings.
 */
package unnamed

data class Share(
    val url: String,
    val title: String,
) : Notification2
