package unnamed

/** Gives a snapshot of the state it wraps (TaggedWrapper over [SnapshotParts]). */
interface SnapshotProvider {
    fun toSnapshot(): Any
}

/** The owner of the coroutine scope that a snapshot's sources run in. */
interface ScopeHolder {
    /** The observable state the scope's sources write to. */
    val state: androidx.compose.runtime.MutableState<Any?>
}

/** The parts a [SourceSnapshot] is taken from: four value sources, two event sources and the scope's holder. */
class SnapshotParts(
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val primaryEvents: Any?,
    val secondaryEvents: Any?,
    val scopeHolder: Any?,
)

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
