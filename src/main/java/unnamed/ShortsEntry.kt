package unnamed

// ComposeLambda4.

/** An entry of the shorts feed. */
interface ShortsEntry
