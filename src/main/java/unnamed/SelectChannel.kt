/*
 * An auth gate event with a channel's media code, title and link URL.
 */
package unnamed

data class SelectChannel(
    val mediaCode: String,
    val title: String,
    val linkUrl: String
) : AuthGateEvent
