package unnamed

/** The content may not be shown; [blockedMessage] says why. */
class ContentBlockedException(val blockedMessage: String?) : Exception(blockedMessage)
