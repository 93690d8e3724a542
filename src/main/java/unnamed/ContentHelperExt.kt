package unnamed

/** Shared content helpers: the lowercase hex digits for byte-to-text encoding. */
object ContentHelperExt {
    @JvmField val HEX_CHARS: CharArray = "0123456789abcdef".toCharArray()
}
