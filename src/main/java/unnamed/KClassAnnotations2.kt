package unnamed

/** Takes each value handed to it. */
fun interface KClassAnnotations2 {
    fun accept(value: Any?)
}
