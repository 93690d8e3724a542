/*
 * One-character names pass through unchanged; longer ones are wrapped by FormatUtils.surround.
 */
package unnamed

object ToDescriptorFunction : (String) -> Any? {
    override operator fun invoke(name: String): Any? {
        return if (name.length > 1) FormatUtils.surround(';', "L", name) else name
    }
}
