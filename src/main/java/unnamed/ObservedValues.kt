package unnamed

/** A value that a [ValueObserver] is told of. */
interface ObservedValue

/**
 * Keeps the last value it was told of and hands each new one on to [onUpdate], after storing it
 * (SwitchLambda6 kind 12).
 */
class ValueObserver(var onUpdate: ((ObservedValue) -> Unit)? = null) {
    var value: ObservedValue? = null
        private set

    fun update(newValue: ObservedValue) {
        value = newValue
    }
}

/** Looks up what belongs at an index (SwitchLambda6 kind 18). */
fun interface IndexResolver {
    fun resolve(index: Int): Any?
}

/** Says which events a listener takes; with no map every event passes (SwitchLambda6 kind 25). */
fun interface EventMap {
    fun accepts(event: Any?): Boolean
}
