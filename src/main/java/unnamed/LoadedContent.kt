package unnamed

/** What a successful content load carries: the content itself. */
data class LoadedContent(val content: Any?)
