package unnamed

/** Marks the host started (kind 16, the routes' flagOn) or not started (kind 17, flagOff). */
class StartedFlag(private val kind: Int, private val started: androidx.compose.runtime.MutableState<Any?>) : () -> Unit {
    override fun invoke() {
        started.value = kind == 16
    }
}
