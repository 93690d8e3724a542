package unnamed

/** A click lambda that runs the captured callback, if there is one; [kind] tells the compiled lambdas apart. */
class InvokeAction(private val kind: Int, private val callback: Function0<*>?) : () -> Unit {
    override fun invoke() {
        callback?.invoke()
    }
}
