package unnamed

/** A type of the reflection type checker: kotlin-reflect's own marker. */
typealias TypeMarker = kotlin.reflect.jvm.internal.impl.types.model.KotlinTypeMarker
