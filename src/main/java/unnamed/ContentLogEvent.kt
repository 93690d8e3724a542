package unnamed

/** A custom event about a content in a band or list: [properties] are its log properties. */
open class ContentLogEvent(val properties: ContentProperties)
