package unnamed

/** Follows [reader] through snapshot changes and runs [action] with each distinct value, until cancelled. */
suspend fun observeChanges(reader: () -> Any?, action: suspend (Any?) -> Unit) {
    androidx.compose.runtime.snapshotFlow(reader).collect { action(it) }
}
