package unnamed

/** The main screen's top-level tab that an event may switch to. */
enum class MainTabCategory { HOME, LIVE, SHORTS, MY }
