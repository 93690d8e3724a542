package unnamed

/** The client configuration could not be loaded; [isFatal] says whether a retry can help. */
class NexaConfigLoadException(message: String?, val isFatal: Boolean) : Exception(message)
