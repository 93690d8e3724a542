package unnamed

/** The app's theme manager (the DI's singleton). */
class ThemeManager
