/*
 * Function object mapping any constructor descriptor to the fixed text "...".
 */
package unnamed

internal object PlaceholderTextProvider : (DeserializedConstructorDescriptor) -> String {
    override fun invoke(prevResult: DeserializedConstructorDescriptor): String = "..."
}
