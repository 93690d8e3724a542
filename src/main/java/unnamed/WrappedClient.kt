package unnamed

/** The client that DelegatingWrapper kind 22 wraps. */
interface WrappedClient
