package unnamed

/**
 * Identifies the liked movie only by its code for the Braze event.
 */
data class SendBrazeLikeEvent(val movieCode: String) : BrazeEvent
