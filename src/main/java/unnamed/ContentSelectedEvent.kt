package unnamed

/** A content was picked on a pre-release page; its code is [contentCode]. */
data class ContentSelectedEvent(val contentCode: String) : PreReleaseEvent
