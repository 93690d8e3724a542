package unnamed

/** A link into the app; [url] may be missing (DeferredAction kind 8). */
class DeepLink(val url: String?)
