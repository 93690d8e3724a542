package unnamed

/**
 * Whether an algorithm may run under the crypto mode in force. The app never turns on a FIPS-only
 * mode, so every algorithm kind is allowed.
 */
object SupportUtils {
    @JvmStatic
    fun isCompatible(@Suppress("UNUSED_PARAMETER") kind: Int): Boolean = true
}
