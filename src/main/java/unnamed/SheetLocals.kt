package unnamed

/** The sheet request that the screen below provides, if any. */
object SheetLocals {
    @JvmField val request = androidx.compose.runtime.compositionLocalOf<SheetRequest?> { null }
}
