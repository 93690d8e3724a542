package unnamed

/** A type argument of the reflection type checker: kotlin-reflect's own marker. */
typealias TypeArgumentMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeArgumentMarker
