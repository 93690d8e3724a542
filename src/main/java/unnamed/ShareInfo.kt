package unnamed

/** What a share button shares: its content. */
class ShareInfo(private val content: SharedContent) {
    fun content(): SharedContent = content
}
