package unnamed

/** The web view page's loading state: before any load, loading, shown, or failed. */
enum class WebLoadState { IDLE, LOADING, LOADED, ERROR }
