package unnamed

/** Reported when a list's position nears its end or returns to the top. */
sealed interface ListScrollEvent

object NearEndReached : ListScrollEvent

object TopReached : ListScrollEvent
