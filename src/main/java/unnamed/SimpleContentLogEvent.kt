package unnamed

/** A custom event about a content, with the short set of log properties. */
open class SimpleContentLogEvent(val properties: ContentProperties)
