package unnamed

/** String checks in the compiled shape of the Kotlin text functions. */
object StringUtil {
    @JvmStatic fun isEmpty(value: CharSequence?): Boolean = value.isNullOrEmpty()
    @JvmStatic fun startsWith(value: String, prefix: String, ignoreCase: Boolean): Boolean = value.startsWith(prefix, ignoreCase)
    @JvmStatic fun endsWith(value: String, suffix: String, ignoreCase: Boolean): Boolean = value.endsWith(suffix, ignoreCase)
    @JvmStatic fun equalsValue(value: String?, other: String?): Boolean = value == other
}
