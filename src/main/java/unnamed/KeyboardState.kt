package unnamed

/** Soft keyboard state: open with a height, or closed. */
abstract class KeyboardState
