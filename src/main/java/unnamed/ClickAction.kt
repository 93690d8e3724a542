package unnamed

/** A click handler of the compiled composables: runs the captured action, if any; the kind tells the call sites apart. */
class ClickAction(val kind: Int, private val action: Function0<*>?) : () -> Unit {
    constructor(action: Function0<*>?, kind: Int) : this(kind, action)

    override fun invoke() {
        action?.invoke()
    }
}
