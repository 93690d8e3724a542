package unnamed

/** A snapshot of [SnapshotParts] as their typed sources. */
data class SourceSnapshot(
    val primary: ValueSource,
    val secondary: ValueSource,
    val tertiary: ValueSource,
    val quaternary: ValueSource,
    val primaryEvents: EventSource,
    val secondaryEvents: EventSource,
    val scopeHolder: ScopeHolder,
)
