package unnamed;

/** The companion object of the chat SDK's internal log level enum (LogLevel2); it holds no members that the code reads. */
public final class LogLevelCompanion {
}
