package unnamed

/** A span of [length] from [start], kept under [key]. */
data class Span(val key: Any?, val start: Long, val length: Long)
