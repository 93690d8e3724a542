package unnamed

/** The screen settings the live detail reads: whether the sections' items are enabled. */
class ScreenSettings(val isEnabled: Boolean)
