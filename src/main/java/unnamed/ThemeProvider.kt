package unnamed

/** The settings screen's theme source (the DI builds it with kind 10). */
class ThemeProvider(@JvmField val kind: Int)
