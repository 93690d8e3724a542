package unnamed

/** A view's visibility as reported to session replay. */
enum class ViewVisibility { VISIBLE, INVISIBLE, GONE }
