// Board events (beside OnBoardListStateAvailable) that the out-stream ad fragment passes to its home host.
package unnamed

/** The board's position changed; the home host moves its background with it. */
data class PositionChangedEvent(val position: Long) : BoardEvent
/** The board's flag changed; the home host redraws its background. */
data class FlagChangedEvent(val flag: Boolean) : BoardEvent
/** The board asks the out-stream ad's player to reset. */
object ResetRequestedEvent : BoardEvent
