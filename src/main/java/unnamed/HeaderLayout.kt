package unnamed

/** The header layouts. */
enum class HeaderLayout { COMPACT }
