package unnamed

/** Singletons the main screen only holds. */
class DialogStore
