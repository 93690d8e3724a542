package unnamed;

/** The companion object of the chat SDK's internal log level enum (LogLevel3); it holds no members that the code reads. */
public final class LogLevel3Companion {
}
