package unnamed

/** A key that an input field acts on (Enter, …); each one is a singleton. */
abstract class KeyAction
