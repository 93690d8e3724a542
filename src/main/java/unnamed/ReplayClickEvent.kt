package unnamed

/** Base of the click events of the replay schedule. */
abstract class ReplayClickEvent
