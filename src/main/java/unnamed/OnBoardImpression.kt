/*
 * Wraps one impression event so it can be passed on as a BoardEvent.
 */
package unnamed

data class OnBoardImpression(val impressionEvent: ImpressionEvent) : BoardEvent
