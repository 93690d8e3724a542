package unnamed

/** Marks a simple type of the reflection type checker. */
interface SimpleTypeMarker
