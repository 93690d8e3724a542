package unnamed

/** A captured type of the reflection type checker: kotlin-reflect's own marker. */
typealias CapturedTypeMarker = kotlin.reflect.jvm.internal.impl.types.model.CapturedTypeMarker
