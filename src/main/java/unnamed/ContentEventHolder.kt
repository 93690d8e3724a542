package unnamed

/** The content events holder that the DI makes for the player detail screen. */
class ContentEventHolder
