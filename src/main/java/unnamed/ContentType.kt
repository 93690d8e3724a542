package unnamed

/** A type of the reflection type checker: its arguments, its member scope, and its unwrapped form. */
abstract class ContentType : TypeMarker {
    abstract fun arguments(): List<TypeProjectionSource>
    abstract fun messageBuilder(): Any
    abstract fun self(): ContentType
}
