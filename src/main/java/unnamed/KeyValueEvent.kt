package unnamed

/** A key/value link the page is told about (ProfileUpdater.emitLinkOrElse). */
data class KeyValueEvent(val key: String, val value: String)
