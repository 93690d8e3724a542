package unnamed

/** The size a menu's text is drawn at (ComposeLambda4 kind 5): the type scale's 16, 14 or 12 sp style. */
enum class MenuTextSize { LARGE, MEDIUM, SMALL }
