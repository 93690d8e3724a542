package unnamed

/** Something that happened to the chat session. */
abstract class SessionEvent
