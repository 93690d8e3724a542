package unnamed

/** A function of two values. */
fun interface BiValueFunction {
    fun apply(a: Any?, b: Any?): Any?
}
