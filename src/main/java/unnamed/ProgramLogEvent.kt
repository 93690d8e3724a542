package unnamed

/** A custom event about a program: [program] is the content it is about. */
open class ProgramLogEvent(val program: EventContent)
