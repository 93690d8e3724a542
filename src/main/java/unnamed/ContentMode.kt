package unnamed

/** How the screen shows content: default, portrait, landscape or wide. */
enum class ContentMode { DEFAULT, PORTRAIT, LANDSCAPE, WIDE }
