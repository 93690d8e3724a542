/*
 * Braze event carrying only a movie code string.
 */
package unnamed

data class SendBrazeLikeEvent2(val movieCode: String) : BrazeEvent
