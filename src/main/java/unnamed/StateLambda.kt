package unnamed

/**
 * State readers and callbacks merged into one class: [kind] selects the body, [target] is the
 * captured state.
 */
@Suppress("UNCHECKED_CAST")
class StateLambda(private val kind: Int, private val target: Any?) : () -> Any?, (Any?) -> Any? {

    constructor(target: Any?, kind: Int) : this(kind, target)

    constructor(kind: Int) : this(kind, null)

    /** Kind 2 reads the surface's current state; kind 4 toggles a boolean state. */
    override fun invoke(): Any? = when (kind) {
        2 -> (target as Surface2).surfaceState
        4 -> {
            val state = target as androidx.compose.runtime.MutableState<Boolean>
            state.value = !state.value
            Unit
        }
        else -> throw IllegalStateException("StateLambda kind $kind takes an argument")
    }

    /** Kind 13 writes the argument into the captured state. */
    override fun invoke(value: Any?): Any? = when (kind) {
        13 -> {
            (target as androidx.compose.runtime.MutableState<Any?>).value = value
            Unit
        }
        else -> throw IllegalStateException("StateLambda kind $kind takes no argument")
    }
}
