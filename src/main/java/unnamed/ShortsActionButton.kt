package unnamed

/** A shorts action button: its icon, its label and the event that a tap sends. */
abstract class ShortsActionButton(val iconResId: Int, val labelResId: Int, val button: Any)
