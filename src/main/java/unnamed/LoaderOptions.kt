package unnamed

// The values that Counter's kinds use, with the members that Counter calls.

/** The options of a Counter of kind 6 (its loader). */
interface LoaderOptions
