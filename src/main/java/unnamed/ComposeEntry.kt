package unnamed

/** An entry of a composition's entry map, kept under its key. */
interface ComposeEntry
