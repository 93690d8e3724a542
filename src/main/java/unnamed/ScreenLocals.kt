package unnamed

/** What EntryScreen provides to its content: the shown entry and the screen's holder. */
object ScreenLocals {
    @JvmField val entry = androidx.compose.runtime.staticCompositionLocalOf<ScreenEntry?> { null }
    @JvmField val holder = androidx.compose.runtime.staticCompositionLocalOf<ScreenHolder?> { null }
}
