package unnamed

/** The header's title and, when it has one, the address its click opens. */
data class HeaderInfo(val title: String?, val linkUrl: String?)
