package unnamed

/** Marks a type, type constructor or argument of the reflection type checker. */
interface TypeMarker
