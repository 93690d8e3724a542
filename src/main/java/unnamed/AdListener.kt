package unnamed

/** Told of an ad player's events. */
interface AdListener
