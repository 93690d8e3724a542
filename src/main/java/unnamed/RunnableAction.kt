package unnamed

/** Runs an action when posted to a handler (MainThreadLambda posts its function as kind 6). */
class RunnableAction(val kind: Int, private val action: () -> Unit) : Runnable {
    override fun run() {
        action()
    }
}
