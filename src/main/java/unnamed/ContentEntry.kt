package unnamed

/** A picked content entry: [second] is its key and [first] its value (DispatchAction 20 makes a ContentSelection of it). */
data class ContentEntry(val second: Any?, private val value: Any?) {
    fun first(): Any? = value
}
