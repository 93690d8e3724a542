package unnamed

/** Marks a captured type of the reflection type checker. */
interface CapturedTypeMarker
