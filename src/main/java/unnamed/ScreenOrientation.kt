package unnamed

/** Which way the screen is turned. */
enum class ScreenOrientation { PORTRAIT, LANDSCAPE }
