package unnamed

/** Takes a converted value. */
fun interface ConversionTarget {
    fun accept(value: Any?): Any?
}
