package unnamed

/** One output of the loggers: they write each message to Logcat once per sink. */
class LogSink
