package unnamed

/** The chat SDK's public log level, set in InitParams; LogLevel3 is the internal one. */
enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
