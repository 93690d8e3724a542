package unnamed

/** An event that a page sends through [BrazeBridge] to its listener. */
interface BrazeBridgeEvent
