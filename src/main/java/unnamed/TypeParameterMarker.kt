package unnamed

/** Marks a type parameter of the reflection type checker. */
interface TypeParameterMarker
