package unnamed

/** The store of a request-keeping ApiClient (kind 14: its first part), as SuspendTaskLambda5 kind 15 registers keys in it. */
val ApiClient.store: Any? get() = first
