package unnamed

/** A type argument of the reflection type checker: a type with its projection, or a star. */
interface TypeProjectionSource : TypeMarker {
    val type: ContentType
    val isStarProjection: Boolean
}
