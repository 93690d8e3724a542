package unnamed

/** A state that its updates are applied to in order; [current] is the last one applied. */
class TargetState {
    var current: StateUpdate? = null
        private set

    fun update(update: StateUpdate) {
        current = update
    }
}
