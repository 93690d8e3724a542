package unnamed

/** Called when a gesture asks to dismiss; dispatch is the same call under another name. */
interface DismissCallback : (Any?) -> Any? {
    fun dispatch(value: Any?): Any? = invoke(value)
}
