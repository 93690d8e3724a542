package unnamed

/** The pages the live detail's logs are sent from. */
enum class LogPage { LIVE_DETAIL }
