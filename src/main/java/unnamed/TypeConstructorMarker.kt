package unnamed

/** A type constructor of the reflection type checker: kotlin-reflect's own marker. */
typealias TypeConstructorMarker = kotlin.reflect.jvm.internal.impl.types.model.TypeConstructorMarker
