package unnamed

/** How a bottom sheet's function item is drawn (NONE: the plain row). */
enum class ButtonType { NONE }
