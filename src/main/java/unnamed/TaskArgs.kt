package unnamed

/** What an event task does with each event. */
class TaskArgs(val onEvent: suspend (Event) -> Unit)
