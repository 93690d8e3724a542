package unnamed

/** How a dialog lays out its two buttons. */
enum class ButtonOrientation { Horizontal, Vertical }
