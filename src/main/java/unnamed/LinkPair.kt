package unnamed

/** A name/value pair that a web page is navigated with. */
data class LinkPair(val primary: String, val secondary: String)
