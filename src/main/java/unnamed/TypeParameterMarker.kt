package unnamed

/** A type parameter of the reflection type checker: kotlin-reflect's own marker. */
typealias TypeParameterMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeParameterMarker
