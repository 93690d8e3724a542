package unnamed

/** The colour themes. */
enum class ColorTheme { DARK }
