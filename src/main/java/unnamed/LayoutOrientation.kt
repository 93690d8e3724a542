package unnamed

/** The main axis of a row or column layout. */
enum class LayoutOrientation { Horizontal, Vertical }
