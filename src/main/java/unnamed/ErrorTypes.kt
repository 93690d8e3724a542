/*
 * Forwards to kotlin-reflect's ErrorUtils; create calls createErrorType, so both build the same
 * error type from a kind and its string arguments.
 */
package unnamed

/** Error types of the reflection type checker (kotlin-reflect's ErrorUtils). */
object ErrorTypes {
    @JvmStatic fun createErrorType(kind: kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind, vararg args: String) =
        kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.createErrorType(kind, *args)
    @JvmStatic fun create(kind: kotlin.reflect.jvm.internal.impl.types.error.ErrorTypeKind, vararg args: String) = createErrorType(kind, *args)
    /**
     * The nullable descriptor is handed to the library as it is.
     */
    @JvmStatic fun isError(descriptor: kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor?): Boolean =
        kotlin.reflect.jvm.internal.impl.types.error.ErrorUtils.isError(descriptor)
}
