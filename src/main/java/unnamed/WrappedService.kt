package unnamed

/** The service that DelegatingWrapper kind 27 wraps. */
interface WrappedService
