package unnamed

/** The owner of the coroutine scope that a snapshot's sources run in. */
interface ScopeHolder {
    /** The observable state the scope's sources write to. */
    val state: androidx.compose.runtime.MutableState<Any?>
}
