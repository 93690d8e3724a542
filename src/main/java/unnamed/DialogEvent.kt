package unnamed

/** An event that asks the screen to show a dialog (an episode list, a purchase success notice, ...). */
abstract class DialogEvent
