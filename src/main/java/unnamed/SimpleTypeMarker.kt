package unnamed

/** A simple type of the reflection type checker: kotlin-reflect's own marker. */
typealias SimpleTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.SimpleTypeMarker
