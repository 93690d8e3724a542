package unnamed

/** Marks a type constructor of the reflection type checker. */
interface TypeConstructorMarker
