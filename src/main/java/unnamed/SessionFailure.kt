package unnamed

/** A failure of the chat session. */
abstract class SessionFailure
