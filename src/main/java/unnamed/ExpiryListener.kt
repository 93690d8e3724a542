package unnamed

/** Told when what it waits for expires. */
interface ExpiryListener
