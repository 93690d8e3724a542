/*
 * Event selecting related content by code and title, optionally flagged isMore.
 */
package unnamed

data class SelectRelatedContent(
    val contentCode: String,
    val title: String,
    val isMore: Boolean = false,
) : AuthGateEvent
