package unnamed

/** Where loading content on the receiver stands. */
enum class CastLoadState { LOADING, LOADED, FAILED }
