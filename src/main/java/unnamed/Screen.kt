package unnamed

/** A screen a [ScreenNavigator] moves to (EventDispatchReference kinds 24 and 26). */
sealed interface Screen
