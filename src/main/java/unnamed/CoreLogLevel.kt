// The chat core's log levels, mapped from the SDK's LogLevel at initialisation.
package unnamed

enum class CoreLogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, NONE }
