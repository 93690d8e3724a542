package unnamed

/** An action that a screen performs. */
open class ScreenAction
