package unnamed

/** How a settings list group is drawn. */
enum class ListGroupStyle { DEFAULT }
