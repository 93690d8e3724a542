package unnamed

/** Told about the work that a scheduled worker runs. */
interface WorkListener
