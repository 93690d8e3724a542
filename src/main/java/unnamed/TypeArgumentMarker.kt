package unnamed

/** Marks a type argument of the reflection type checker. */
interface TypeArgumentMarker
